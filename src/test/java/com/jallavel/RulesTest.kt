/*
 * Checks the arithmetic behind the screens against hand-worked numbers: BMR per formula and
 * gender, daily calories per activity level and goal, macro grams per diet plan, and water and
 * height conversions. Each case makes a user from the one fixture through copy(), so only the
 * field under test changes.
 */
package com.jallavel

import com.jallavel.db.entity.User
import com.jallavel.db.model.ActivityLevel
import com.jallavel.db.model.DietPlan
import com.jallavel.db.model.FitnessGoal
import com.jallavel.db.model.Formula
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.Units
import com.jallavel.db.model.WaterUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.ui.home.HomeFragment.Macro
import com.jallavel.utils.MacroHelperClass
import com.jallavel.utils.Utils
import com.jallavel.utils.WaterUtils
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the diary, dashboard and water screens rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /** 30 years old, 180 cm, 176 lb (80 kg), 20% body fat. */
    private val user = User(gender = Gender.Male, birthDay = OffsetDateTime.now().minusYears(30).minusDays(1),
        heightInCm = 180, userWeightInLb = 176.0, bodyFatPercent = 20.0, heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG)

    @Test
    fun bmrFollowsEachFormulaPerGender() {
        fun bmr(formula: Formula, gender: Gender) = Utils.calculateBmr(user.copy(formula = formula, gender = gender))
        // Mifflin-St Jeor: 10 W + 6.25 H - 5 A, +5 for men, -161 for women.
        assertEquals(1780.0, bmr(Formula.MifflinJeor, Gender.Male), 1e-6)
        // 800 + 1125 - 150 - 161 = 1614.
        assertEquals(1614.0, bmr(Formula.MifflinJeor, Gender.Female), 1e-6)
        // Harris-Benedict (1919): 66.5 + 13.75 W + 5.003 H - 6.755 A; 655.1 + 9.563 W + 1.850 H - 4.676 A.
        assertEquals(1864.39, bmr(Formula.HarrisBenedict, Gender.Male), 1e-6)
        // 655.1 + 765.04 + 333 - 140.28 = 1612.86.
        assertEquals(1612.86, bmr(Formula.HarrisBenedict, Gender.Female), 1e-6)
        // Katch-McArdle: 370 + 21.6 x lean mass (64 kg), whatever the gender.
        assertEquals(1752.4, bmr(Formula.KatchMcArdle, Gender.Male), 1e-6)
        assertEquals(1752.4, bmr(Formula.KatchMcArdle, Gender.Female), 1e-6)
    }

    /**
     * Lose and build start from the maintain figure: 1937 x 0.8 = 1549.6 and 1937 x 1.15 =
     * 2227.55, which come out as 1550 and 2228.
     */
    @Test
    fun dailyCaloriesScaleTheBmrByActivityAndGoal() {
        val woman = user.copy(gender = Gender.Female) // BMR 1614
        // The eight activity levels in declaration order; the first is 1614 x 1.2 = 1936.8, which
        // comes out as the Int 1937.
        assertEquals(listOf(1937, 2219, 2290, 2360, 2431, 2643, 2784, 3067),
            ActivityLevel.values().map { Utils.getMaintainCalories(woman.copy(exerciseLevel = it)) })
        // Maintain, lose (80%) and build (115%) from 1937.
        assertEquals(listOf(1937, 1550, 2228),
            FitnessGoal.values().map { MacroHelperClass.getDailyCalories(woman.copy(fitnessGoal = it)) })
    }

    /**
     * For the last case, 1780 x 1.2 = 2136, and 534 / 4 = 133.5 truncates to 133 g of protein.
     */
    @Test
    fun macroSplitFollowsTheDietPlan() {
        // A set caloriesPerDay wins over the goal's calories, so every plan here works from 2000.
        val at2000 = user.copy(caloriesPerDay = 2000)
        fun macro(plan: DietPlan, custom: Macro? = null) = MacroHelperClass.getMacro(at2000.copy(dietPlan = plan), custom)
        // Grams: carbs and protein at 4 kcal/g, fat at 9 kcal/g.
        assertEquals(Macro(carb = 250, fat = 55, protein = 125), macro(DietPlan.Balanced))
        // LowFat 60/25/15: 1200/4 = 300 g carb, 500/4 = 125 g protein, 300/9 = 33 g fat after
        // truncation.
        assertEquals(Macro(carb = 300, fat = 33, protein = 125), macro(DietPlan.LowFat))
        // LowCarb 25/40/35: 500/4, 800/4, and 700/9 = 77.8 truncated to 77.
        assertEquals(Macro(carb = 125, fat = 77, protein = 200), macro(DietPlan.LowCarb))
        // Ketogenic 5/30/65: 1300/9 = 144 g fat.
        assertEquals(Macro(carb = 25, fat = 144, protein = 150), macro(DietPlan.Ketogenic))
        assertEquals(Macro(carb = 175, fat = 55, protein = 200), macro(DietPlan.HighProtein))
        // The given Macro is read as percentages: 40% of 2000 = 800 kcal, so 200 g carb; 600/9 =
        // 66 g fat.
        assertEquals(Macro(carb = 200, fat = 66, protein = 150), macro(DietPlan.Custom, Macro(carb = 40, fat = 30, protein = 30)))
        // No saved percentages gives all zeros, not a default split.
        assertEquals(Macro(carb = 0, fat = 0, protein = 0), macro(DietPlan.Custom))
        // Without a set calorie target, the goal's calories: Mifflin, little exercise, maintain = 2136.
        assertEquals(Macro(carb = 267, fat = 59, protein = 133), MacroHelperClass.getMacro(user, null))
    }

    @Test
    fun unitConversions() {
        // 8 oz at about 29.57 ml each is 236.6, which comes out as 237.
        assertEquals(237, WaterUtils.toMl(8))
        assertEquals(8.4534, Utils.toOunce(250), 1e-4)
        // A round trip from ml to ounces and back gives 500 again.
        assertEquals(500, WaterUtils.toMl(Utils.toOunce(500)))
        // 176 lb: 116 oz a day, 3431 ml.
        assertEquals(3431, Utils.toMl(user))
        // 62 in x 2.54 = 157.48, so 157; 72 in gives 182.88, so 183.
        assertEquals(157, Utils.toCm(5, 2))
        assertEquals(183, Utils.toCm(6, 0))
        assertEquals(5 to 2, Utils.cmToFeet(158))
        // 182 cm is 5 ft 11.65 in: the rounded 12 inches carry into the next foot.
        assertEquals(6 to 0, Utils.cmToFeet(182))
        // 152 cm is 59.84 in, 4 ft 11.84; the rounded 12 inches carry into 5 ft 0, as with 182 cm.
        assertEquals(5 to 0, Utils.cmToFeet(152))
        val context = RuntimeEnvironment.getApplication()
        // Every Units value read back from the value made for it with the context is the same
        // value.
        assertEquals(Units.values().toList(), Units.values().map { Units.getUnits(Units.getUnitsValue(it, context), context) })
        assertEquals(WaterUnit.values().toList(),
            WaterUnit.values().map { WaterUnit.getWaterUnit(WaterUnit.getWaterUnitValue(it, context), context) })
    }
}
