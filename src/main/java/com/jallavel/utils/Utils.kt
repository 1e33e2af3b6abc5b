/*
 * Converts between pound, kilogram, centimetre, feet-and-inch, stone and water units, and derives
 * BMR, BMI, calorie and water targets from a User's weight in pounds, height in cm, birthday,
 * gender, formula, body fat and activity level. Calories chain from calculateBmr to
 * getMaintainCalories, which applies an activity multiplier, and then on to the bulking and
 * fat-loss figures. Every water target starts from calWaterIntakeInOunce. One shared toast field
 * lets each new toast cancel the one still showing.
 */
package com.jallavel.utils

import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.jallavel.db.entity.User
import com.jallavel.db.model.ActivityLevel
import com.jallavel.db.model.Formula
import com.jallavel.db.model.Gender
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

object Utils {

    /**
     * Holds the last toast shown so the next call can cancel it before showing its own.
     */
    var toast: Toast? = null

    val dateAndMonthFormatter: SimpleDateFormat = SimpleDateFormat("d MMM", Locale.getDefault())

    val simpleDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault())

    /**
     * Builds a new formatter on each call, giving day, abbreviated month name and four-digit year
     * in the default locale.
     */
    fun dateFormatter(date: Date): String {
        return SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(date)
    }

    fun convertPoundsToKg(weightInPounds: Double): Double {
        return weightInPounds / 2.2
    }

    /**
     * Uses 0.66 oz per pound and truncates, e.g. 150 lb gives 99 oz.
     */
    fun calWaterIntakeInOunce(weightInLb: Double): Int {
        return (weightInLb * .66).toInt()
    }

    fun toOunce(waterInMl: Int): Double {
        return waterInMl / 29.574
    }

    fun convertKgToPounds(weightInKg: Double): Double {
        return weightInKg * 2.2
    }

    /**
     * Returns the first digit after the decimal point once the value is rounded to two places,
     * e.g. 3.47 gives remainder 0.47, whose string "0.47" has '4' at index 2.
     */
    fun getDecimal(value: BigDecimal): Int {
        val roundOff: BigDecimal =
            value.setScale(2, BigDecimal.ROUND_HALF_UP)
        val lastDigitRemainder = roundOff.remainder(BigDecimal.ONE)
        //only decimals will be displayed
        val doubleValue: Double = lastDigitRemainder.toDouble()
        return doubleValue.toString()[2].toString().toInt()
    }

    fun getDecimalTwoPoint(value: Double): Double {
        // Building from the string keeps the decimal digits as printed, so 2.345 rounds half-up to
        // 2.35.
        return BigDecimal(value.toString())
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .toDouble()
    }


    fun calculateBmr(user: User): Double {
        // Age in whole completed years, as of the device's current date.
        val age: Int = Period.between(
            user.birthDay.toLocalDate(),
            OffsetDateTime.now().toLocalDate()
        ).years
        val weight = convertPoundsToKg(user.userWeightInLb)
        return when (user.formula) {
            Formula.MifflinJeor -> {
                if (user.gender == Gender.Male) {
                    (10 * weight + (user.heightInCm * 6.25) - (age * 5)) + 5
                } else {
                    10 * weight + (user.heightInCm * 6.25) - (age * 5) - 161
                }
            }
            Formula.HarrisBenedict -> {
                if (user.gender == Gender.Male) {
                    66.5 + (13.75 * weight) + (5.003 * user.heightInCm) - (6.755 * age)
                } else {
                    655.1 + (9.563 * weight) + (1.850 * user.heightInCm) - (4.676 * age)
                }
            }
            else -> {
                // Uses lean mass only, e.g. 80 kg at 20% body fat leaves 64 kg, giving 370 + 21.6
                // × 64 = 1752.4.
                370 + 21.6 * (weight - (weight * user.bodyFatPercent) / 100)
            }
        }
    }

    //BMI calculated in Metric system
    fun calculateBmi(user: User): Double {
        val weightInKg = convertPoundsToKg(user.userWeightInLb)
        val heightInMeter = user.heightInCm / 100.0
        // Rounds to two decimals, e.g. 70 kg at 175 cm is 70 / 3.0625 = 22.857, giving 22.86.
        return ((weightInKg / (heightInMeter * heightInMeter)) * 100.0).roundToInt() / 100.0
    }


    internal fun Fragment.toast(message: CharSequence) {
        toast?.cancel()
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
        toast?.show()
    }

    fun toast(fragment: Fragment, message: CharSequence) = fragment.toast(message)

    /**
     * Multiplier applied to BMR for each activity level; the when covers every level, with no
     * default branch.
     */
    private fun getActivityLevelValue(activityLevel: ActivityLevel): Double {
        return when (activityLevel) {
            ActivityLevel.LittleOrNoExercise -> 1.2
            ActivityLevel.ThreeTimesPerWeek -> 1.375
            ActivityLevel.FourTimesPerWeek -> 1.4187
            ActivityLevel.FiveTimesPerWeek -> 1.4625
            ActivityLevel.SixTimesPerWeek -> 1.5063
            ActivityLevel.EveryDay -> 1.6375
            ActivityLevel.DailyPlusJob -> 1.9
            ActivityLevel.TwiceDaily -> 1.725
        }
    }

    fun getMaintainCalories(user: User): Int {
        // E.g. a BMR of 1600 at 1.2 gives 1920.
        val result = calculateBmr(user) * getActivityLevelValue(user.exerciseLevel)
        return result.roundToInt()
    }

    fun waterIntakeInLitre(user: User): Int {
        val ounce = calWaterIntakeInOunce(user.userWeightInLb)
        // Divides by 33.814 oz per litre and rounds, so 99 oz gives 2.93, then 3.
        return (ounce / 33.814).roundToInt()
    }

    fun getBulkingCalories(user: User): Int {
        // Adds 15%, e.g. 1920 gives 2208.
        val result = getMaintainCalories(user) * 1.15
        return result.roundToInt()
    }

    fun toMl(user: User): Int {
        val ounce = calWaterIntakeInOunce(user.userWeightInLb)
        return (ounce * 29.574).roundToInt()
    }

    fun waterInCups(user: User): Int {
        val ounce = calWaterIntakeInOunce(user.userWeightInLb)
        // Integer division by 8 oz per cup drops the remainder, so 99 oz gives 12 cups.
        return ounce / 8
    }

    fun getFatLossCalories(user: User): Int {
        val number = getMaintainCalories(user).toDouble()
        // Takes 20% off, e.g. 1920 gives 1536.
        val subtractValue = 0.2 * number
        val result = number - subtractValue
        return result.roundToInt()
    }


    fun toCm(feet: Int, inches: Int): Int {
        // E.g. 5 ft 2 in is 62 in, which is 157.48 cm and rounds to 157.
        val totalInches = feet * 12 + inches
        val totalcm = BigDecimal(totalInches * 2.54)
        return totalcm.setScale(0, RoundingMode.HALF_UP).toInt()
    }

    /**
     * 1 cm = 0.3937 inch
     * @param 158 cm
     * @return 5 ft 2 inch(s)
     */
    fun cmToFeet(cm: Int): Pair<Int, Int> {
        val inch = cm / 2.54
        val feet = BigDecimal(inch / 12).setScale(0, RoundingMode.FLOOR).toInt()
        // Feet are floored but leftover inches are rounded, e.g. 158 cm is 62.2 in, giving 5 ft
        // and 2 in.
        val remainingInches = BigDecimal(inch % 12).setScale(0, RoundingMode.HALF_UP).toInt()
        // Rounding can reach 12 inches, e.g. 182 cm is 71.65 in, or 5 ft with 11.65 rounding to
        // 12, so this carries it over to 6 ft 0 in.
        if (remainingInches == 12) {
            return Pair(feet + 1, 0)
        }
        return Pair(feet, remainingInches)
    }

    /**
     * @param weightInKg
     * @return Pair of whole stones and the first digit after the decimal point of the stone value
     */
    fun KgToStones(weightInKg: Double): Pair<Int, Int> {
        // The stone value is rounded to one decimal before it is split, so the fraction is a
        // single digit; e.g. 70 kg is 11.02 stones, giving 11 and 0.
        val tempList: List<String> =
            String.format(Locale.US, "%.1f", weightInKg / 6.35029318).split(".")
        val stones = tempList[0].toInt()
        val pounds = tempList[1].toInt()
        return Pair(stones, pounds)
    }
}
