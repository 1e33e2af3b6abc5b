/*
 * Shows one day's food diary: calorie, macro and water budgets against what was eaten, plus
 * per-meal food lists, with controls to move between days and to log food or water. Loading starts
 * only after the purchase entitlement check returns, so the pro flag is settled before the first
 * render. Each load asks the view model for one day's window, and the LiveData observer pushes the
 * result into the budget cards and the four meal sections. Results from other destinations come
 * back through saved-state flags on the back stack entry; these trigger a showcase tip, a
 * thank-you toast and confetti, and each flag is reset after use.
 */
package com.jallavel.ui.mydiary

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.abhinav.progress_view.ProgressData
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.jallavel.MainActivity
import com.jallavel.R
import com.jallavel.databinding.FragmentDiaryBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.entity.User
import com.jallavel.db.entity.Water
import com.jallavel.db.model.MealType
import com.jallavel.db.model.WaterUnit
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.ui.adapter.DiaryFoodListAdapter
import com.jallavel.ui.dialog.WaterIntakeDialog
import com.jallavel.ui.home.HomeFragment
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.MacroHelperClass
import com.jallavel.utils.Result
import com.jallavel.utils.Utils
import com.jallavel.utils.WaterUtils
import com.jallavel.utils.gone
import com.jallavel.utils.visible
import com.google.gson.GsonBuilder
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getPurchaserInfoWith
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class DiaryFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentDiaryBinding? = null

    private val binding get() = _binding!!

    lateinit var diaryViewModel: DiaryViewModel

    /**
     * Midnight-to-end-of-day window source for every load; set by setDate before any load and then
     * moved by the calendar controls.
     */
    lateinit var currentDate: LocalDateTime

    /**
     * Last user delivered by the observer; stays null until the first successful result that
     * carries a user, in which case the water dialog gets no unit argument.
     */
    private var user: User? = null

    /**
     * Stays false until purchaser info loads with at least one active entitlement; an error leaves
     * it false, so the water card and water logging stay locked.
     */
    private var isProUser = false

    /**
     * Once a true up-sell flag arrives it stays true for this fragment instance, so every later
     * showcase dismissal repeats the thank-you.
     */
    private var isUpSellPurchase = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiaryBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Order matters: setDate must run before anything calls getTodayFood because currentDate is
     * lateinit, and setUpViewModel must run before the observers and the purchase check use
     * diaryViewModel. Onboarding navigation does not stop the remaining setup from running.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.diaryToolbar.inflateMenu(R.menu.setting)
        shouldShowOnBoarding()
        setDate()
        setUpViewModel()
        observeUserData()
        observePlusStatus()
        setUpFab()
        setUpClickListener()
        observeUpSellPurchase()
        processFirstRun()
        processPurchase()
    }

    private fun observePlusStatus() {
        // Both callbacks end in getTodayFood, so the first data load waits for this check, and
        // setWater then sees the right pro flag whether the check succeeds or fails.
        Purchases.sharedInstance.getPurchaserInfoWith(
            onError = { error ->
                Log.d("purchaserInfo error", ": $error")
                getTodayFood()
            },
            onSuccess = { purchaserInfo ->
                Log.d("purchaserInfo", ": $purchaserInfo")
                isProUser = !purchaserInfo.entitlements.active.isEmpty()
                if (isProUser) {
                    // The callback can arrive after the view is destroyed, so the binding is
                    // checked before it is touched.
                    if (_binding != null)
                        binding.ribbonPlus.gone()
                }
                getTodayFood()
            }
        )
    }

    /**
     * Builds a full-day window around currentDate, e.g. 2024-03-05T14:30 gives 00:00 to
     * 23:59:59.999999999 on the same day.
     */
    private fun getTodayFood() {
        val startDate = currentDate.with(LocalTime.MIN)
        val endDate = currentDate.with(LocalTime.MAX)
        diaryViewModel.getFoodBetweenDate(startDate, endDate)
    }

    private fun setDate() {
        currentDate = LocalDateTime.now()
        binding.btnCalendar.text = if (isToday(currentDate)) {
            getString(R.string.today)
        } else {
            getDateFormat(currentDate)
        }
    }

    /**
     * set Up [DiaryViewModel] for [DiaryFragment]
     */
    private fun setUpViewModel() {
        diaryViewModel = ViewModelProvider(this, getFactory(requireContext())).get(DiaryViewModel::class.java)
    }

    /**
     * Sends the user to onboarding until the preference flag is true; the analytics event is
     * logged only for users who have already finished onboarding.
     */
    private fun shouldShowOnBoarding() {
        if (!PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("COMPLETED_ONBOARDING_PREF_NAME", false))
            findNavController().navigate(R.id.action_diaryFragment_to_onBoardFragment)
        else
            trackEvent("DiaryFragment")
    }

    private fun observeUserData() {
        // Only Success is handled; any other result leaves the screen showing its previous values.
        // A success with no user renders nothing at all, not even the meal lists.
        diaryViewModel.todayFood.observe(viewLifecycleOwner, object : Observer<Result<DiaryViewModel.UserAndMeal>> {
            override fun onChanged(result: Result<DiaryViewModel.UserAndMeal>) {
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        data.user?.let {
                            user = it
                            setMacro(it, data.usdaFood, data.customFood)
                            setUpTodayMeal(data.usdaFood, data.customFood)
                            setWater(it, data.usdaFood, data.water)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Budget uses the user's saved amount when it is positive, otherwise a value derived from body
     * weight. Intake is the water from eaten food plus every water log. Users without pro see zero
     * consumed and the whole budget remaining, and the progress indicator is not updated. Units
     * other than the two handled branches leave the card untouched.
     */
    private fun setWater(user: User, usdaList: List<UsdaFood>, waterList: List<Water>) {
        when (user.waterUnit) {
            WaterUnit.Ounce -> {
                // A saved ounce amount is truncated, e.g. 64.9 oz becomes a 64 oz budget.
                val totalWaterBudgetAmount = if (user.waterAmountInOunce > 0) {
                    user.waterAmountInOunce.toInt()
                } else {
                    Utils.calWaterIntakeInOunce(user.userWeightInLb)
                }
                // Food water is converted to ounces before the logged amounts, which are already
                // stored in ounces, are added.
                val eatenFoodWaterAmount = FoodHelperClass.getUsdaTotalEatenMacro(usdaList, "255")
                var totalWaterIntakeAmount = Utils.toOunce(eatenFoodWaterAmount)
                waterList.forEach {
                    totalWaterIntakeAmount += it.waterAmountInOunce
                }
                if (isProUser) {
                    binding.viewWaterBudget.waterBudgetValue.text =
                        getString(R.string.oz_format, totalWaterIntakeAmount.roundToInt())
                    binding.viewWaterBudget.waterIndicator.setData(ProgressData("water", totalWaterIntakeAmount.toFloat(), totalWaterBudgetAmount, R.color.rally_blue_700))
                    // Example: budget 64, intake 70.4 gives remain -6.4, which rounds to -6; the
                    // unary minus then shows "6 above".
                    val remain = totalWaterBudgetAmount.toDouble() - totalWaterIntakeAmount
                    if (totalWaterIntakeAmount > totalWaterBudgetAmount)
                        binding.viewWaterBudget.waterBudgetRemain.text = getString(R.string.oz_above, -remain.roundToInt())
                    else
                        binding.viewWaterBudget.waterBudgetRemain.text = getString(R.string.oz_remaining, remain.roundToInt())
                } else {
                    binding.viewWaterBudget.waterBudgetValue.text =
                        getString(R.string.oz_format, 0)
                    binding.viewWaterBudget.waterBudgetRemain.text = getString(R.string.oz_remaining, totalWaterBudgetAmount)
                }
            }
            WaterUnit.Millilitre -> {
                // Logs are stored in ounces, so each one is converted to millilitres. The food
                // water amount is added as returned, with no conversion.
                val totalWaterBudgetAmount = if (user.waterAmountInOunce > 0) {
                    WaterUtils.toMl(user.waterAmountInOunce)
                } else {
                    Utils.toMl(user)
                }
                val eatenFoodWaterAmount = FoodHelperClass.getUsdaTotalEatenMacro(usdaList, "255")
                var totalWaterIntakeAmount = eatenFoodWaterAmount
                waterList.forEach {
                    totalWaterIntakeAmount += WaterUtils.toMl(it.waterAmountInOunce)
                }
                if (isProUser) {
                    binding.viewWaterBudget.waterBudgetValue.text =
                        getString(R.string.ml_format, totalWaterIntakeAmount)
                    binding.viewWaterBudget.waterIndicator.setData(ProgressData("", totalWaterIntakeAmount, totalWaterBudgetAmount, R.color.rally_blue_700))
                    val remain = totalWaterBudgetAmount - totalWaterIntakeAmount
                    if (totalWaterIntakeAmount > totalWaterBudgetAmount)
                        // When over budget, remain is negative, so it is negated to show a
                        // positive "above" amount.
                        binding.viewWaterBudget.waterBudgetRemain.text = getString(R.string.ml_above, -remain)
                    else
                        binding.viewWaterBudget.waterBudgetRemain.text = getString(R.string.ml_remaining, remain)
                } else {
                    binding.viewWaterBudget.waterBudgetValue.text =
                        getString(R.string.ml_format, 0)
                    binding.viewWaterBudget.waterBudgetRemain.text = getString(R.string.ml_remaining, totalWaterBudgetAmount)
                }
            }
            else -> {}
        }
    }

    /**
     * All four cards are computed from the same food lists; water is handled separately in
     * setWater.
     */
    private fun setMacro(user: User, usdaList: List<UsdaFood>, customFoods: List<CustomFood>) {
        setCalories(user, usdaList, customFoods)
        setProtein(user, usdaList, customFoods)
        setCarb(user, usdaList, customFoods)
        setFat(user, usdaList, customFoods)
    }

    private fun setCalories(user: User, usdaList: List<UsdaFood>, customFoods: List<CustomFood>) {
        // A positive saved calorie goal wins; zero or less falls back to a value computed from the
        // user's profile.
        val totalCalBudget = if (user.caloriesPerDay > 0) {
            user.caloriesPerDay
        } else {
            MacroHelperClass.getDailyCalories(user)
        }
        // Intake is truncated to a whole number, e.g. 2150.8 becomes 2150; with a 2000 budget,
        // remain is -150 and the card shows "150 above".
        val totalCalIntake = FoodHelperClass.getTotalCalories(usdaList, customFoods).toInt()
        binding.viewCaloriesBudget.caloriesBudgetValue.text = getString(R.string.cal, totalCalIntake)
        binding.viewCaloriesBudget.calorieIndicator.setData(ProgressData("", totalCalIntake, totalCalBudget, R.color.colorPrimary))
        val remain = totalCalBudget - totalCalIntake
        if (totalCalIntake > totalCalBudget)
            binding.viewCaloriesBudget.caloriesBudgetRemain.text = getString(R.string.cal_above, -remain)
        else
            binding.viewCaloriesBudget.caloriesBudgetRemain.text = getString(R.string.cal_remaining, remain)
    }

    private fun setProtein(user: User, usdaFoods: List<UsdaFood>, customFoods: List<CustomFood>) {
        // The macro budget is recomputed, and the preference re-parsed, separately in each of the
        // three macro setters.
        val macroBudget = MacroHelperClass.getMacro(user, getCustomMacroPercentageFromPref())
        val totalProteinIntake = FoodHelperClass.getTotalProtein(usdaFoods, customFoods)
        binding.viewProteinBudget.proteinBudgetValue.text = getString(R.string.gram, totalProteinIntake)
        binding.viewProteinBudget.proteinIndicator.setData(ProgressData("", totalProteinIntake, macroBudget.protein, R.color.rally_green_700))
        val remain = macroBudget.protein - totalProteinIntake
        if (totalProteinIntake > macroBudget.protein)
            binding.viewProteinBudget.proteinBudgetRemain.text = getString(R.string.gram_above, -remain)
        else
            binding.viewProteinBudget.proteinBudgetRemain.text = getString(R.string.gram_remaining, remain)
    }

    private fun setCarb(user: User, usdaFoods: List<UsdaFood>, customFoods: List<CustomFood>) {
        val macroBudget = MacroHelperClass.getMacro(user, getCustomMacroPercentageFromPref())
        val totalCarbIntake = FoodHelperClass.getTotalCarbs(usdaFoods, customFoods)
        binding.viewCarbBudget.carbBudgetValue.text = getString(R.string.gram, totalCarbIntake)
        binding.viewCarbBudget.carbIndicator.setData(ProgressData("", totalCarbIntake, macroBudget.carb, R.color.rally_yellow_500))
        val remain = macroBudget.carb - totalCarbIntake
        if (totalCarbIntake > macroBudget.carb)
            binding.viewCarbBudget.carbBudgetRemain.text = getString(R.string.gram_above, -remain)
        else
            binding.viewCarbBudget.carbBudgetRemain.text = getString(R.string.gram_remaining, remain)
    }

    private fun setFat(user: User, usdaFoods: List<UsdaFood>, customFoods: List<CustomFood>) {
        val macroBudget = MacroHelperClass.getMacro(user, getCustomMacroPercentageFromPref())
        val totalFatIntake = FoodHelperClass.getTotalFat(usdaFoods, customFoods)
        binding.viewFatBudget.fatBudgetValue.text = getString(R.string.gram, totalFatIntake)
        binding.viewFatBudget.fatIndicator.setData(ProgressData("", totalFatIntake, macroBudget.fat, R.color.rally_blue_700))
        val remain = macroBudget.fat - totalFatIntake
        if (totalFatIntake > macroBudget.fat)
            binding.viewFatBudget.fatBudgetRemain.text = getString(R.string.gram_above, -remain)
        else
            binding.viewFatBudget.fatBudgetRemain.text = getString(R.string.gram_remaining, macroBudget.fat - totalFatIntake)
    }

    /**
     * With no saved custom macro the default is an empty string, for which Gson returns null, so
     * getMacro receives null in that case.
     */
    private fun getCustomMacroPercentageFromPref(): HomeFragment.Macro? {
        val value = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("Custom_Macro", "")
        return GsonBuilder().create().fromJson<HomeFragment.Macro>(value, HomeFragment.Macro::class.java)
    }

    /**
     * Foods are split by meal type into four sections; any food whose type is not one of these
     * four appears in none of them.
     */
    private fun setUpTodayMeal(usdaFoods: List<UsdaFood>, customFoods: List<CustomFood>) {
        val breakFastUsdaFoods = usdaFoods.filter { it.mealType == MealType.Breakfast }
        val breakFastCustomFoods = customFoods.filter { it.mealType == MealType.Breakfast }
        setUpBreakFast(breakFastUsdaFoods, breakFastCustomFoods)
        val lunchUsdaFoods = usdaFoods.filter { it.mealType == MealType.Lunch }
        val lunchCustomFoods = customFoods.filter { it.mealType == MealType.Lunch }
        updateLunch(lunchUsdaFoods, lunchCustomFoods)
        val snackUsdaFoods = usdaFoods.filter { it.mealType == MealType.Snack }
        val snackCustomFoods = customFoods.filter { it.mealType == MealType.Snack }
        updateSnack(snackUsdaFoods, snackCustomFoods)
        val dinnerUsdaFoods = usdaFoods.filter { it.mealType == MealType.Dinner }
        val dinnerCustomFoods = customFoods.filter { it.mealType == MealType.Dinner }
        updateDinner(dinnerUsdaFoods, dinnerCustomFoods)
    }

    /**
     * Setup BreakFast for this fragment
     */
    private fun setUpBreakFast(usdaFoods: List<UsdaFood>, customFoods: List<CustomFood>) {
        // A meal with no foods of either kind hides its whole section and skips the adapter and
        // total updates.
        if (usdaFoods.isEmpty() && customFoods.isEmpty()) {
            binding.layoutBreakfastToday.root.gone()
            return
        } else
            binding.layoutBreakfastToday.root.visible()
        // Database foods come first, followed by custom foods, in one untyped list; a new adapter
        // is built on every update.
        val foods: MutableList<Any> = mutableListOf()
        foods.addAll(usdaFoods)
        foods.addAll(customFoods)
        binding.layoutBreakfastToday.breakfastRecyclerView.adapter = DiaryFoodListAdapter(this, foods)
        binding.layoutBreakfastToday.breakfastRecyclerView.adapter?.notifyDataSetChanged()
        // The section total is truncated to a whole calorie before display.
        val totalCalorie = FoodHelperClass.getTotalCalories(usdaFoods, customFoods).toInt().toString()
        binding.layoutBreakfastToday.totalBreakfastCalories.text = totalCalorie
    }

    /**
     * Update UI for lunch food
     *
     */
    private fun updateLunch(usdaFoods: List<UsdaFood>, customFoods: List<CustomFood>) {
        if (usdaFoods.isEmpty() && customFoods.isEmpty()) {
            binding.layoutLunchToday.root.gone()
            return
        } else
            binding.layoutLunchToday.root.visible()

        val foods: MutableList<Any> = mutableListOf()
        foods.addAll(usdaFoods)
        foods.addAll(customFoods)
        binding.layoutLunchToday.lunchRecyclerView.adapter = DiaryFoodListAdapter(this, foods)
        binding.layoutLunchToday.lunchRecyclerView.adapter?.notifyDataSetChanged()
        val totalCalorie = FoodHelperClass.getTotalCalories(usdaFoods, customFoods).toInt()
        binding.layoutLunchToday.textTotalLunchCalories.text = totalCalorie.toString()
    }

    /**
     * Update UI for snack food
     *
     */
    private fun updateSnack(usdaFoods: List<UsdaFood>, customFoods: List<CustomFood>) {
        if (usdaFoods.isEmpty() && customFoods.isEmpty()) {
            binding.layoutSnackToday.root.gone()
            return
        } else
            binding.layoutSnackToday.root.visible()

        val foods: MutableList<Any> = mutableListOf()
        foods.addAll(usdaFoods)
        foods.addAll(customFoods)
        binding.layoutSnackToday.snackRecyclerView.adapter = DiaryFoodListAdapter(this, foods)
        binding.layoutSnackToday.snackRecyclerView.adapter?.notifyDataSetChanged()
        val totalCalorie = FoodHelperClass.getTotalCalories(usdaFoods, customFoods).toInt()
        binding.layoutSnackToday.textTotalSnackCalories.text = totalCalorie.toString()
    }

    /**
     * Update UI for dinner food
     *
     */
    private fun updateDinner(usdaFoods: List<UsdaFood>, customFoods: List<CustomFood>) {
        if (usdaFoods.isEmpty() && customFoods.isEmpty()) {
            binding.layoutDinnerToday.root.gone()
            return
        } else
            binding.layoutDinnerToday.root.visible()

        val foods: MutableList<Any> = mutableListOf()
        foods.addAll(usdaFoods)
        foods.addAll(customFoods)
        binding.layoutDinnerToday.dinnerRecyclerView.adapter = DiaryFoodListAdapter(this, foods)
        binding.layoutDinnerToday.dinnerRecyclerView.adapter?.notifyDataSetChanged()
        val totalCalorie = FoodHelperClass.getTotalCalories(usdaFoods, customFoods).toInt()
        binding.layoutDinnerToday.textTotalDinnerCalories.text = totalCalorie.toString()
    }

    /**
     * Adds two speed-dial actions; their ids are the keys matched in the selection listener below.
     */
    private fun setUpFab() {
        binding.fabAdd.addActionItem(
            SpeedDialActionItem.Builder(R.id.fab_search_food, R.drawable.ic_avocado)
                .setFabImageTintColor(ResourcesCompat.getColor(resources, R.color.white, requireActivity().theme))
                .setLabel(getString(R.string.log_food))
                .create())

        binding.fabAdd.addActionItem(
            SpeedDialActionItem.Builder(R.id.fab_log_water, R.drawable.ic_drop)
                .setFabImageTintColor(ResourcesCompat.getColor(resources, R.color.white, requireActivity().theme))
                .setLabel(getString(R.string.log_water))
                .create())

        binding.fabAdd.setOnActionSelectedListener(object : SpeedDialView.OnActionSelectedListener {
            override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
                // The menu is closed before navigating. Water logging opens the dialog only for
                // pro users; everyone else is sent to the premium screen.
                when (actionItem.id) {
                    R.id.fab_search_food -> {
                        trackEvent("fab_search_food")
                        binding.fabAdd.close()
                        findNavController().navigate(R.id.action_diaryFragment_to_searchFoodFragment)
                        return true
                    }
                    R.id.fab_log_water -> {
                        trackEvent("fab_log_water")
                        binding.fabAdd.close()
                        if (isProUser)
                            showWaterDialog()
                        else findNavController().navigate(R.id.action_diaryFragment_to_premiumFragment)
                        return true
                    }
                }
                // Any other action id is reported as not handled.
                return false
            }
        })
    }

    private fun showWaterDialog() {
        // The unit argument is added only when a user has loaded; otherwise the dialog is shown
        // without arguments.
        WaterIntakeDialog().apply {
            user?.let {
                arguments = bundleOf("EXTRA_WATER_UNIT" to it.waterUnit)
            }
        }.show(parentFragmentManager, "WaterIntakeDialog")
    }

    private fun setUpClickListener() {
        setUpCalendarClickListener()
        setUpToolbarClickListener()
        binding.viewCaloriesBudget.calCard.setOnClickListener {
            trackEvent("calCard")
            findNavController().navigate(R.id.action_diaryFragment_to_calStatFragment)
        }

        // The protein, fat and carb cards all go to the same destination by id rather than through
        // a diary action.
        binding.viewProteinBudget.proteinCard.setOnClickListener {
            trackEvent("proteinCard")
            findNavController().navigate(R.id.homeFragment)
        }

        binding.viewFatBudget.fatCard.setOnClickListener {
            trackEvent("fatCard")
            findNavController().navigate(R.id.homeFragment)
        }

        binding.viewCarbBudget.carbCard.setOnClickListener {
            trackEvent("carbCard")
            findNavController().navigate(R.id.homeFragment)
        }

        // The water card is pro-gated the same way as water logging from the menu.
        binding.viewWaterBudget.waterCard.setOnClickListener {
            trackEvent("waterCard")
            if (isProUser) {
                findNavController().navigate(R.id.action_diaryFragment_to_waterFragment)
            } else {
                findNavController().navigate(R.id.action_diaryFragment_to_premiumFragment)
            }
        }
    }

    private fun setUpToolbarClickListener() {
        binding.diaryToolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                when (item?.itemId) {
                    R.id.setting -> {
                        trackEvent("setting")
                        findNavController().navigate(R.id.action_diaryFragment_to_settingFragment)
                        return true
                    }
                }
                return false
            }
        })
    }

    private fun setUpCalendarClickListener() {
        // Moving back or forward one day reloads that day's full window and refreshes the label.
        // These buttons log only through AnalyticHelpar, not through trackEvent, so they do not
        // reach mixpanel.
        binding.btnCalendarPrev.setOnClickListener {
            AnalyticHelpar.logButtonClickedEvent("btnCalendarPrev")
            currentDate = currentDate.minusDays(1)

            val startDate = currentDate.with(LocalTime.MIN)
            val endDate = currentDate.with(LocalTime.MAX)

            diaryViewModel.getFoodBetweenDate(startDate, endDate)
            setDateText()
        }

        binding.btnCalendarForw.setOnClickListener {
            AnalyticHelpar.logButtonClickedEvent("btnCalendarForw")
            currentDate = currentDate.plusDays(1)

            val startDate = currentDate.with(LocalTime.MIN)
            val endDate = currentDate.with(LocalTime.MAX)

            diaryViewModel.getFoodBetweenDate(startDate, endDate)
            setDateText()
        }

        binding.btnCalendar.setOnClickListener {
            trackEvent("btnCalendar")
            MaterialDialog(requireContext()).show {
                // The picked date replaces the date part of the current moment. The picker's month
                // is zero-based, as with Calendar.MONTH, so it is shifted by one for
                // LocalDateTime. For example, picking March gives month 2, which becomes 3.
                datePicker { _, date ->
                    currentDate = LocalDateTime.now()
                        .withYear(date.year)
                        .withMonth(date.month + 1)
                        .withDayOfMonth(date.dayOfMonth)
                    val startDate = currentDate.with(LocalTime.MIN)
                    val endDate = currentDate.with(LocalTime.MAX)

                    diaryViewModel.getFoodBetweenDate(startDate, endDate)
                    setDateText()
                }
            }
        }
    }

    /**
     * Same label rule as setDate: "today" when the date matches the current day, otherwise a short
     * day-month label.
     */
    fun setDateText() {
        binding.btnCalendar.text = if (isToday(currentDate)) {
            getString(R.string.today)
        } else {
            getDateFormat(currentDate)
        }
    }

    /**
     * Both repositories are built from the same AppDatabase.getInstance call on the application
     * context.
     */
    private fun getFactory(context: Context): DiaryViewModelFactory {
        return DiaryViewModelFactory(
            UserRepository(
                AppDatabase.getInstance(context.applicationContext).userDao()
            ),
            UsdaLocalRepository(
                AppDatabase.getInstance(context.applicationContext).usdaFoodDao()
            )
        )
    }

    private fun processFirstRun() {
        val navController = findNavController()
        // Reads a result flag stored on this destination's back stack entry. Because LiveData
        // redelivers its last value to a new observer, the flag is reset to false after use so the
        // showcase does not reappear when the view is recreated.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("first_run")?.observe(
            viewLifecycleOwner,
            { firstRun ->
                if (firstRun) {
                    // Show FancyShowCaseView
                    FancyShowCaseView.Builder(requireActivity())
                        .focusOn(binding.fabAdd)
                        .title("Log your first food or water")
                        .dismissListener(object : DismissListener {
                            // Dismissing or skipping the showcase both lead to the up-sell
                            // thank-you, so that thank-you waits until the tip is closed.
                            override fun onDismiss(id: String) {
                                processUpSellPurchase()
                            }

                            override fun onSkipped(id: String) {
                                processUpSellPurchase()
                            }
                        })
                        .build()
                        .show()
                    navController.currentBackStackEntry?.savedStateHandle?.set("first_run", false)
                }
            }
        )
    }

    private fun observeUpSellPurchase() {
        val navController = findNavController()
        // Only records the flag for processUpSellPurchase to use later; resetting the saved value
        // stops it from being delivered again.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("up_sell_purchase")
            ?.observe(
                viewLifecycleOwner,
                { isUpSellPurchase ->
                    if (isUpSellPurchase) {
                        this.isUpSellPurchase = isUpSellPurchase
                        navController.currentBackStackEntry?.savedStateHandle?.set("up_sell_purchase", false)
                    }
                }
            )
    }

    /**
     * Called when the first-run showcase closes; does nothing unless an up-sell purchase flag has
     * been seen.
     */
    fun processUpSellPurchase() {
        if (isUpSellPurchase) {
            Toast.makeText(requireContext(), "Thank you for the Support!", Toast.LENGTH_SHORT).show()
            showKonfetti()
        }
    }

    private fun processPurchase() {
        val navController = findNavController()
        // Unlike the up-sell path, a direct purchase thanks the user right away and then clears
        // the flag so it is not handled twice.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("purchase")
            ?.observe(
                viewLifecycleOwner,
                { isPurchase ->
                    if (isPurchase) {
                        Toast.makeText(requireContext(), "Thank you for the Support!", Toast.LENGTH_SHORT).show()
                        showKonfetti()
                        navController.currentBackStackEntry?.savedStateHandle?.set("purchase", false)
                    }
                }
            )
    }

    private fun showKonfetti() {
        // Fires 1200 particles once from the top centre of the confetti view, in any direction
        // from 0 to 359 degrees, each fading out over 2000 ms.
        binding.viewKonfetti.build()
            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 20f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12), Size(16, 6f))
            .setPosition(binding.viewKonfetti.width.toFloat() / 2, 0f)
            .burst(1200)
    }

    /**
     * Day and abbreviated month in the device locale, e.g. "5 Mar"; the year is left out.
     */
    private fun getDateFormat(dateTime: LocalDateTime): String {
        return dateTime.format(DateTimeFormatter.ofPattern("d MMM", Locale.getDefault()))
    }

    /**
     * Compares formatted day, month and year strings, so the time of day is ignored:
     * 2024-03-05T23:00 and 2024-03-05T01:00 both count as the same day.
     */
    private fun isToday(dateTime: LocalDateTime): Boolean {
        val now = LocalDateTime.now()
        return dateTime.format(DateTimeFormatter.ofPattern("d MMM yyy", Locale.getDefault())) ==
            now.format(DateTimeFormatter.ofPattern("d MMM yyy", Locale.getDefault()))
    }

    /**
     * Clears the binding so the fragment does not hold views after they are destroyed; late
     * callbacks must check _binding first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sends the event to both AnalyticHelpar and mixpanel; the cast requires the fragment to be
     * attached to a MainActivity.
     */
    fun trackEvent(name: String) {
        AnalyticHelpar.logButtonClickedEvent(name)
        (activity as MainActivity).mixpanel.track(name)
    }

    companion object {
        const val MEAL_TYPE = "com.meal.type"

        val WATER_DIALOG_REQUEST = 35856
    }
}
