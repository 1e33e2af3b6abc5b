/*
 * Renders the home dashboard for the user profile: daily calorie goal, BMR and BMI, heart-rate
 * zones, water intake, and macro pie charts for the whole day and for a single meal. onViewCreated
 * builds the view model and label lists, wires listeners and dropdowns, then subscribes to the
 * user. Each successful user delivery goes to setUpData, which stores it in mUser and redraws
 * every card from it. Dropdown choices and the custom macro dialog result are written back through
 * the view model, while custom macro percentages are kept as JSON in default shared preferences
 * under "Custom_Macro". A RevenueCat entitlement check sets plusStatus, which decides whether
 * meals per day may be changed.
 */
package com.jallavel.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.jallavel.R
import com.jallavel.adapter.CommonDietAdapter
import com.jallavel.adapter.SpinnerAdapter
import com.jallavel.databinding.FragmentHomeBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.User
import com.jallavel.db.model.ActivityLevel
import com.jallavel.db.model.DietPlan
import com.jallavel.db.model.FitnessGoal
import com.jallavel.db.model.Gender
import com.jallavel.db.model.MealPerDay
import com.jallavel.db.model.WaterUnit
import com.jallavel.repository.UserRepository
import com.jallavel.ui.dialog.CustomCalorieIntakeDialog
import com.jallavel.ui.dialog.CustomMacroBottomDialog
import com.jallavel.ui.dialog.CustomWaterIntake
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.EventObserver
import com.jallavel.utils.MacroHelperClass
import com.jallavel.utils.Result
import com.jallavel.utils.Utils
import com.jallavel.utils.WaterUtils
import com.google.gson.GsonBuilder
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getPurchaserInfoWith
import io.material.rally_pie.RallyPieAnimation
import io.material.rally_pie.RallyPieData
import io.material.rally_pie.RallyPiePortion
import java.io.Serializable
import java.time.Instant
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneId
import kotlin.math.roundToInt

/**
 * Also acts as the click listener for the three "about" popup menus that showPopup builds.
 */
class HomeFragment : Fragment(), PopupMenu.OnMenuItemClickListener {
    /**
     * Localized labels built by initVariables in enum declaration order; setUpDietAdapter reads
     * mDietPlanList by position, so these must be filled before the dropdowns are set up.
     */
    private lateinit var mDietPlanList: List<String>
    private lateinit var mMealPerDayList: List<String>
    private lateinit var mFitnessGoalList: List<String>
    private lateinit var mExerciseLevelList: List<String>
    private var mGenderList: List<String> = emptyList()
    private lateinit var mFitnessGoal: FitnessGoal
    /**
     * Null until the observer delivers a user; every profile-dependent action checks it and either
     * does nothing or shows a toast while it is null.
     */
    private var mUser: User? = null
    /**
     * Assigned only in the diet dropdown click handler, so reading it earlier would throw.
     */
    private lateinit var mSelectedDiet: String
    /**
     * Starts false and is only ever set to true, by observePlusStatus when an active entitlement
     * is found.
     */
    private var plusStatus = false
    private lateinit var viewModel: DiaryViewModel

    private var _binding: FragmentHomeBinding? = null

    /**
     * Non-null only after onCreateView has inflated the layout; reading binding before that
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Carries carb, fat and protein values: amounts when produced by getMacro, percentages when
     * read from the custom macro preference. It is Serializable so it can travel in an Intent
     * extra, and Gson uses its field names as the stored JSON keys.
     */
    data class Macro(val carb: Int, val fat: Int, val protein: Int) : Serializable

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar gets its own copy of the setting menu, and its clicks are handled by
        // setUpToolbarClickListener rather than onOptionsItemSelected.
        binding.statToolbar.inflateMenu(R.menu.setting)
        AnalyticHelpar.logScreen(ScreenName)

        //init function
        init()
        //set click listener
        setUpClickListener()
        //set up spinner
        setUpSpinner()
        // set up dummy data
        setDummyData()
        observeUser()

        observePlusStatus()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Receives the result of CustomMacroBottomDialog, which showCustomMacroDialog registers
        // with this request code as its target.
        if (requestCode == CUSTOM_DIALOG_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        // The extra must hold a Macro; any other type makes this cast throw.
                        val macro = extras.get("Custom_Macro") as Macro
                        mUser?.let { user ->
                            val sharedPref: SharedPreferences? =
                                    PreferenceManager.getDefaultSharedPreferences(requireContext())

                            with(sharedPref!!.edit()) {
                                // Gson writes the field names, so Macro(40, 30, 30) is stored as
                                // {"carb":40,"fat":30,"protein":30}, the same key that
                                // getCustomMacroPercentageFromPref reads back.
                                val macroString = GsonBuilder().create().toJson(macro)
                                putString("Custom_Macro", macroString)
                                // Switching the plan to Custom sends setDietPercent to its
                                // fallback branch, which shows the stored percentages.
                                updateUser(user.copy(dietPlan = DietPlan.Custom))
                                apply()
                            }
                        } ?: run {
                            // With no user loaded, the chosen macro is dropped and nothing is
                            // stored.
                            Toast.makeText(requireContext(), "Profile is not set", Toast.LENGTH_SHORT)
                                    .show()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.setting, menu)

    }

    /**
     * Path for the activity options menu: it logs an analytics event and navigates with a
     * different navigation id than the toolbar listener uses.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when(item.itemId){
            R.id.setting -> {
                AnalyticHelpar.logButtonClickedEvent("Setting")
                findNavController().navigate(R.id.open_settings_fragment)

                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    }

    /**
     * Gives both pies zeroed data, so the cards are not blank while no profile is loaded.
     */
    private fun setDummyData(){
        if (mUser==null){
            setUpPieView()
            setMealPerDayPieView(Macro(0,0,0))
        }
    }

    private fun init() {
        // The provider is scoped to this fragment, so the same DiaryViewModel is returned across
        // view recreations and the factory is only used the first time.
        viewModel = ViewModelProvider(this, getFactory(requireContext()))
                .get(DiaryViewModel::class.java)
        initVariables()
    }

    /**
     * Every card either opens an explanatory popup or a dialog that edits part of the profile; the
     * edit dialogs need mUser, the macro dialog does not.
     */
    private fun setUpClickListener() {
        binding.viewHeartRate.aboutHeartRate.setOnClickListener { view ->
            showPopup(view,R.menu.heart_about_menu)
        }

        binding.bmrAbout.setOnClickListener { view ->
            showPopup(view,R.menu.bmr_about_menu)
        }

        binding.viewWaterIntake.aboutWaterIntake.setOnClickListener { view ->
            showPopup(view,R.menu.menu_about_water_intake)
        }

        binding.tdeeContainer.setOnClickListener {
            showCustomCalorieDialog()
        }

        binding.viewWaterIntake.waterIntakeCard.setOnClickListener {
            showCustomWaterDialog()
        }

        binding.dietView.customMacro.setOnClickListener {
            AnalyticHelpar.logButtonClickedEvent("show_custom_macro")
            showCustomMacroDialog()
        }

        setUpToolbarClickListener()
    }

    private fun setUpToolbarClickListener() {
        // Unlike onOptionsItemSelected this path logs no analytics; returning false for other ids
        // leaves them unhandled.
        binding.statToolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            return@setOnMenuItemClickListener when (menuItem.itemId) {
                R.id.setting -> {
                    findNavController().navigate(R.id.action_homeFragment_to_settingFragment)
                    true
                }
                else -> false
            }
        }
    }


    private fun observeUser() {
        //set observer for User
        viewModel.getObserveUser()
        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed. A
        // Success carrying null data is ignored, an Error is only logged and Loading changes
        // nothing.
        viewModel.userEvent.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is Result.Success -> {
                    it.data?.let { user ->
                        setUpData(user)
                    }
                }
                is Result.Error -> {
                    Log.d("observeUser", ": ${it.exception}")
                }
                Result.Loading -> {}
            }
        })
    }
    /**
     * Central redraw for a new user; it runs on every user delivery, including updates caused by
     * this screen's own dropdowns.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpData(user: User) {
        // Must be set before the calls below, because setUpPieView, setBmrAndBmi and getMacro all
        // read mUser instead of taking the user as a parameter.
        mUser = user
        setFitnessGoal(user)
        setUpPieView()
        setBmrAndBmi()
        binding.dietView.dietPlan.setText(
                DietPlan.getDietPlanValue(
                        user.dietPlan,
                        requireContext()
                )
        )
        // The false argument stops AutoCompleteTextView from filtering and popping up its dropdown
        // when the text is set in code.
        binding.spinnerMealPerDay.setText(
            MealPerDay.getMealPerDayValue(
                user.mealPerDay,
                requireContext()
            ), false
        )
        calculateHeartRate(user.birthDay)
        calculateWaterIntake(user)

    }

    /**
     * A positive stored ounce amount counts as a user-chosen override. Otherwise the amount is
     * computed from the profile, and the result is shown in the user's chosen unit.
     */
    private fun calculateWaterIntake(user: User) {
        when (user.waterUnit) {
            WaterUnit.Millilitre -> {
                if (user.waterAmountInOunce > 0) {
                    val volumeInMl = WaterUtils.toMl(user.waterAmountInOunce)
                    binding.viewWaterIntake.waterIntakeValue.text =
                            getString(R.string.ml_format, volumeInMl)
                } else {
                    val volumeInMl = Utils.toMl(user)
                    binding.viewWaterIntake.waterIntakeValue.text =
                            getString(R.string.ml_format, volumeInMl)
                }
            }
            WaterUnit.Ounce -> {
                if (user.waterAmountInOunce > 0) {
                    // The override is stored in ounces and shown as a whole number through toInt.
                    binding.viewWaterIntake.waterIntakeValue.text =
                            getString(R.string.oz_format, user.waterAmountInOunce.toInt())
                } else {
                    val volumeInOz = Utils.calWaterIntakeInOunce(user.userWeightInLb)
                    binding.viewWaterIntake.waterIntakeValue.text =
                            getString(R.string.oz_format, volumeInOz)
                }

            }
        }
    }

    /**
     * Derives heart-rate zones from age alone, using whole years between the birthday and today.
     */
    @SuppressLint("SetTextI18n")
    private fun calculateHeartRate(birthDay: OffsetDateTime) {
        // The birthday is moved to the device time zone before its date is taken, so the age
        // follows the local calendar rather than the stored offset.
        val start = OffsetDateTime
                .ofInstant(Instant.ofEpochSecond(birthDay.toEpochSecond()), ZoneId.systemDefault())
                .toLocalDate()
        val end = OffsetDateTime.now().toLocalDate()
        // Period.years counts only completed years, so someone whose birthday is tomorrow is still
        // counted as one year younger.
        val period = Period.between(start, end)
        // Example for age 30: max = 208 - 21 = 187, then 0.9, 0.8, 0.7 and 0.6 of 187 round to
        // 168, 150, 131 and 112.
        val maxHrRate = (208 - (0.7 * period.years)).roundToInt()
        val anaerobicRate = (0.9 * maxHrRate).roundToInt()
        val intervalRate = (0.8 * maxHrRate).roundToInt()
        val aerobicRate = (0.7 * maxHrRate).roundToInt()
        val lightStartRate = (0.6 * maxHrRate).roundToInt()
        binding.viewHeartRate.maxHeartValue.text = maxHrRate.toString()
        binding.viewHeartRate.anaerobicHeartValue.text = anaerobicRate.toString()
        binding.viewHeartRate.intervalHeartValue.text = intervalRate.toString()
        binding.viewHeartRate.aerobicHeartValue.text = aerobicRate.toString()
        binding.viewHeartRate.lightHeartValue.text = lightStartRate.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun setBmrAndBmi() {
        mUser?.let {
            // toInt drops any fraction, so a BMR of 1650.8 is shown as 1650; BMI is shown through
            // toString without formatting.
            val bmr = Utils.calculateBmr(it).toInt()
            binding.bmrValueText.text =
                    getString(R.string.calorie_round, bmr)
            binding.bmiValueText.text = Utils.calculateBmi(it).toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setFitnessGoal(user: User) {
        mFitnessGoal = user.fitnessGoal
        //set daily calories
        setDailyCalories(user)
    }

    @SuppressLint("SetTextI18n")
    private fun setDailyCalories(user: User) {
        when {
            user.caloriesPerDay > 0 -> {
                binding.dailyCaloriesGoal.text =
                        getString(R.string.calorie_round, user.caloriesPerDay)
            }
            else -> {
                when (user.fitnessGoal) {
                    FitnessGoal.Lose -> {
                        val dailyCalories = Utils.getFatLossCalories(user)
                        binding.dailyCaloriesGoal.text =
                            getString(R.string.calorie_round, dailyCalories)
                    }
                    FitnessGoal.Build -> {
                        val dailyCalories = Utils.getBulkingCalories(user)
                        binding.dailyCaloriesGoal.text =
                            getString(R.string.calorie_round, dailyCalories)
                    }
                    FitnessGoal.Maintain -> {
                        val dailyCalories = Utils.getMaintainCalories(user)
                        binding.dailyCaloriesGoal.text =
                            getString(R.string.calorie_round, dailyCalories)
                    }
                }
            }
        }

    }


    /**
     * Asynchronous RevenueCat lookup. On error plusStatus stays false, so the meal-per-day
     * dropdown keeps sending the user to the premium screen.
     */
    private fun observePlusStatus() {
        Purchases.sharedInstance.getPurchaserInfoWith(
                onError = {
                    // errors are ignored
                },
                onSuccess = { purchaserInfo ->
                    Log.d("purchaserInfo", ": $purchaserInfo")
                    if (purchaserInfo.entitlements.active.isNotEmpty()) {
                        plusStatus = true
                        binding.ribbonPlus.visibility = View.GONE
                    }
                }
        )
    }

    /**
     * Each list maps every enum value to its localized label, so list index equals enum
     * declaration order.
     */
    private fun initVariables() {
        mGenderList = Gender.values().map { type ->
            Gender.getGender(type, requireContext())
        }
        mFitnessGoalList = FitnessGoal.values().map { type ->
            FitnessGoal.getFitnessGoalValue(type, requireContext())
        }
        mExerciseLevelList = ActivityLevel.values().map { type ->
            ActivityLevel.getActivityLevelValue(type, requireContext())
        }
        mDietPlanList = DietPlan.values().map { type ->
            DietPlan.getDietPlanValue(type, requireContext())
        }

        mMealPerDayList = MealPerDay.values().map { type ->
            MealPerDay.getMealPerDayValue(type, requireContext())
        }
    }

    private fun setUpSpinner() {
        //set up diet spinner
        setUpDietAdapter()
        //set up meal per day
        setMealPerDayAdapter()
    }

    private fun updateUser(user: User) {
        viewModel.updateUser(user)
    }

    /**
     * Pairs each diet label with its percentage description. Choosing one maps the label back to a
     * DietPlan and saves it to the user.
     */
    private fun setUpDietAdapter() {
        val dietPlanList = arrayListOf<CommonDietModal>()

        // Positions 0 to 4 must line up with the percentage strings beside them, so DietPlan needs
        // at least five values declared in this order.
        dietPlanList.add(CommonDietModal(mDietPlanList[0], getString(R.string.moderate_percentages)))
        dietPlanList.add(CommonDietModal(mDietPlanList[1], getString(R.string.low_fat_percentages)))
        dietPlanList.add(CommonDietModal(mDietPlanList[2], getString(R.string.low_carb_percentages)))
        dietPlanList.add(CommonDietModal(mDietPlanList[3], getString(R.string.ketogenic_percentages)))
        dietPlanList.add(
                CommonDietModal(
                        mDietPlanList[4],
                        getString(R.string.high_protein_percentages)
                )
        )


        val dietAdapter = CommonDietAdapter(
                requireContext(),
                R.layout.common_diet_item,
                dietPlanList
        )

        binding.dietView.dietPlan.setAdapter(dietAdapter)
        binding.dietView.dietPlan.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    val selectedItem = dietAdapter.getItem(position)
                    mSelectedDiet = selectedItem.title
                    binding.dietView.dietPlan.setText(mSelectedDiet)

                    // The label is turned back into a DietPlan, so titles must be the same
                    // localized text that initVariables produced.
                    val dietPlan = DietPlan.getDietPlan(mSelectedDiet, requireContext())
                    mUser?.let {
                        // The handler does not redraw macros itself; the pies and percentages
                        // change only when setUpData runs again.
                        updateUser(it.copy(dietPlan = dietPlan))
                    }
                    AnalyticHelpar.logButtonClickedEvent(mSelectedDiet)
                }
    }

    /**
     * All popups send clicks back to this fragment's onMenuItemClick, which decides by item id.
     */
    private fun showPopup(v: View, menuResId: Int) {
        val popup = PopupMenu(requireContext(), v)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(menuResId, popup.menu)
        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    /**
     * Shared by the heart-rate, BMR and water popups; an unknown or null item returns false so it
     * stays unhandled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.heart_about -> {
                showHeartRateDialog()
                true
            }
            R.id.bmr_about -> {
                showBmrRateDialog()
                true
            }
            R.id.water_intake_about -> {
                showAboutWaterIntakeDialog()
                true
            }
            else -> false
        }
    }


    /**
     * Hands the whole user to the water dialog as a Serializable argument; without a profile only
     * a toast is shown.
     */
    private fun showCustomWaterDialog() {
        mUser?.let {
            val customWaterIntake = CustomWaterIntake()
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_WATER_USER", it)
            customWaterIntake.arguments = bundle
            customWaterIntake.show(parentFragmentManager, "customWaterIntake")
        }
                ?: run {
                    Utils.toast(this, "Profile is not complete")
                }


    }

    private fun showCustomCalorieDialog() {
        mUser?.let { user ->
            val calorieIntakeDialog = CustomCalorieIntakeDialog()
            val bundle = Bundle()
            // Uses the same argument key as the water dialog, so CustomCalorieIntakeDialog has to
            // read it under that name.
            bundle.putSerializable("EXTRA_WATER_USER", user)
            calorieIntakeDialog.arguments = bundle
            calorieIntakeDialog.show(parentFragmentManager, "customCalorieIntake")
        }
                ?: run {
                    Utils.toast(this, "Profile is not complete")
                }

    }

    /**
     * Html.fromHtml renders markup from the string resource. If the fragment is detached, activity
     * is null and no dialog is shown.
     */
    private fun showHeartRateDialog() {
        val alertDialog: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setMessage(Html.fromHtml(getString(R.string.about_heartRate)))
                setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.cancel()
                }
            }
            // Create the AlertDialog
            builder.create()
        }
        alertDialog?.show()

    }

    private fun showBmrRateDialog() {
        val alertDialog: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setMessage(Html.fromHtml(getString(R.string.about_bmiandbmr)))
                setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.cancel()
                }
            }
            // Create the AlertDialog
            builder.create()
        }
        alertDialog?.show()

    }

    private fun showAboutWaterIntakeDialog() {
        val alertDialog: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setMessage(Html.fromHtml(getString(R.string.about_water_intake)))
                setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.cancel()
                }
            }
            // Create the AlertDialog
            builder.create()
        }
        alertDialog?.show()
    }

    private fun showCustomMacroDialog() {
        val customMacroBottomDialog = CustomMacroBottomDialog()
        // The target fragment and request code are what route the dialog's result into
        // onActivityResult above.
        customMacroBottomDialog.setTargetFragment(this, CUSTOM_DIALOG_REQUEST)
        customMacroBottomDialog.show(parentFragmentManager, "customMacro")
    }

    /**
     * Meal-per-day choices are only saved for subscribers; everyone else is sent to the premium
     * screen and the profile is left unchanged.
     */
    private fun setMealPerDayAdapter() {
        val mealAdapter =
                SpinnerAdapter(
                        requireContext(),
                        R.layout.common_diet_item,
                        mMealPerDayList
                )
        binding.spinnerMealPerDay.setAdapter(mealAdapter)
        binding.spinnerMealPerDay.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    val selectedItem = mealAdapter.getItem(position)
                    if (plusStatus) {
                        val mealPerDay =
                            selectedItem?.let {
                                MealPerDay.getMealPerDay(
                                    it,
                                    requireContext()
                                )
                            }
                        mUser?.let { user ->
                            val updateUser = mealPerDay?.let { user.copy(mealPerDay = it) }
                            updateUser?.let { updateUser(it) }
                        }
                    } else {
                        findNavController().navigate(R.id.premiumFragment)
                    }
                }
    }

    /**
     * Draws the daily macro pie and its labels. The pie is always reset to empty first and only
     * refilled when a user is loaded.
     */
    private fun setUpPieView() {
        var totalMacro: Int
        val caloriePortions = listOf(
                RallyPiePortion(
                        "carb",
                        0f,
                        ContextCompat.getColor(requireContext(), R.color.rally_orange)
                ),
                RallyPiePortion(
                        "protein",
                        240f,
                        ContextCompat.getColor(requireContext(), R.color.rally_blue_100)
                ),
                RallyPiePortion(
                        "fat",
                        244f,
                        ContextCompat.getColor(requireContext(), R.color.rally_green_700)
                )
        )

        // Resetting to empty data first means that with no user the pie is left blank rather than
        // showing a previous user's slices.
        val emptyPieData =
                RallyPieData(listOf(), 0f)
        binding.dietView.dietPlanPie.setPieData(emptyPieData, RallyPieAnimation(binding.dietView.dietPlanPie).apply {
            duration = 600L
        })
        if (mUser != null) {
            val macro = getMacro()
            // The sum is used as the pie total, so each slice is drawn as its share of it.
            totalMacro = macro.carb + macro.protein + macro.fat
            val carb = RallyPiePortion(
                    "carb",
                    macro.carb.toFloat(),
                    ContextCompat.getColor(requireContext(), R.color.rally_blue_700)
            )
            val protein = RallyPiePortion(
                    "protein",
                    macro.protein.toFloat(),
                    ContextCompat.getColor(requireContext(), R.color.rally_yellow)
            )
            val fat = RallyPiePortion(
                    "fat",
                    macro.fat.toFloat(),
                    ContextCompat.getColor(requireContext(), R.color.red)
            )

            caloriePortions.apply {
                listOf(carb, protein, fat).also {
                    // Example: carb 200, protein 150 and fat 50 give a total of 400, so carb takes
                    // half the pie and fat an eighth.
                    val caloriePieData = RallyPieData(it, totalMacro.toFloat())

                    binding.dietView.dietPlanPie.setPieData(caloriePieData, RallyPieAnimation(binding.dietView.dietPlanPie).apply {
                        duration = 600L
                    })
                }
            }
            //setup text color here
            binding.dietView.carbDiet.setTextColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.rally_blue_700
                    )
            )
            binding.dietView.proteinDiet.setTextColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.rally_yellow
                    )
            )
            binding.dietView.fatDiet.setTextColor(

                    ContextCompat.getColor(
                            requireContext(),
                            R.color.red
                    )
            )

            binding.dietView.cResult.text = getString(R.string.macro_format, macro.carb)
            binding.dietView.pResult.text = getString(R.string.macro_format, macro.protein)
            binding.dietView.fResult.text = getString(R.string.macro_format, macro.fat)

            //setUp macro percent here
            setDietPercent()
            //set up diet macro by meal per day
            calculateMacroByMeal()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setDietPercent() {
        mUser?.let { user ->

            when (user.dietPlan) {
                DietPlan.Balanced -> {
                    setDietPercentText(50, 25, 25)
                }
                DietPlan.Ketogenic -> {
                    setDietPercentText(5, 30, 65)
                }
                DietPlan.LowCarb -> {
                    setDietPercentText(25, 40, 35)
                }
                DietPlan.LowFat -> {
                    setDietPercentText(60, 25, 15)
                }
                DietPlan.HighProtein -> {
                    setDietPercentText(35, 40, 25)
                }
                else -> {
                    // Any other plan, such as the Custom plan set by onActivityResult, uses the
                    // stored percentages; if none can be parsed, the labels keep their previous
                    // text.
                    getCustomMacroPercentageFromPref()?.let {
                        setDietPercentText(it.carb, it.protein, it.fat)
                    }
                }
            }
        }

    }

    /**
     * Reads back the JSON written in onActivityResult; the result can be null, which callers have
     * to handle.
     */
    private fun getCustomMacroPercentageFromPref(): Macro? {
        val sharedPref: SharedPreferences? =
                PreferenceManager.getDefaultSharedPreferences(requireContext())
        val macroString = sharedPref!!.getString("Custom_Macro", "")
        return GsonBuilder().create().fromJson(macroString, Macro::class.java)
    }

    @SuppressLint("SetTextI18n")
    private fun setDietPercentText(carbPer: Int, proteinPer: Int, fatPer: Int) {
        binding.dietView.carbPer.text = getString(R.string.diet_percent, carbPer)
        binding.dietView.proteinPer.text = getString(R.string.diet_percent, proteinPer)
        binding.dietView.fatPer.text = getString(R.string.diet_percent, fatPer)
    }

    /**
     * Passes MacroHelperClass the stored custom percentages (possibly null) together with the
     * user, so custom plans get their amounts from preferences.
     */
    private fun getMacro(): Macro {
        // Reached with no user only before observeUser delivers one, so callers always get a Macro.
        return mUser?.let { MacroHelperClass.getMacro(it, getCustomMacroPercentageFromPref()) }
            ?: Macro(carb = 0, fat = 0, protein = 0)
    }

    /**
     * Splits the daily macro evenly across the user's meal count and draws it in the per-meal pie.
     */
    private fun calculateMacroByMeal() {
        val dietMacro = getMacro()
        mUser?.let { user ->
            when (user.mealPerDay) {
                MealPerDay.OneMealPerDay -> {
                    setMealPerDayPieView(dietMacro)
                }
                MealPerDay.TowMealPerDay -> {
                    // Integer division truncates, so 250 g carbs over three meals shows 83 per
                    // meal, and the meals add up to 249.
                    val carb = dietMacro.carb.div(2)
                    val fat = dietMacro.fat.div(2)
                    val protein = dietMacro.protein.div(2)
                    setMealPerDayPieView(dietMacro.copy(carb = carb, fat = fat, protein = protein))
                }
                MealPerDay.ThreeMealPerDay -> {
                    val carb = dietMacro.carb.div(3)
                    val fat = dietMacro.fat.div(3)
                    val protein = dietMacro.protein.div(3)
                    setMealPerDayPieView(dietMacro.copy(carb = carb, fat = fat, protein = protein))
                }
                MealPerDay.FourMealPerDay -> {
                    val carb = dietMacro.carb.div(4)
                    val fat = dietMacro.fat.div(4)
                    val protein = dietMacro.protein.div(4)
                    setMealPerDayPieView(dietMacro.copy(carb = carb, fat = fat, protein = protein))
                }
                MealPerDay.FiveMealPerDay -> {
                    val carb = dietMacro.carb.div(5)
                    val fat = dietMacro.fat.div(5)
                    val protein = dietMacro.protein.div(5)
                    setMealPerDayPieView(dietMacro.copy(carb = carb, fat = fat, protein = protein))
                }
                MealPerDay.SixMealPerDay -> {
                    val carb = dietMacro.carb.div(6)
                    val fat = dietMacro.fat.div(6)
                    val protein = dietMacro.protein.div(6)
                    setMealPerDayPieView(dietMacro.copy(carb = carb, fat = fat, protein = protein))
                }
                MealPerDay.SevenMealPerDay -> {
                    val carb = dietMacro.carb.div(7)
                    val fat = dietMacro.fat.div(7)
                    val protein = dietMacro.protein.div(7)
                    setMealPerDayPieView(dietMacro.copy(carb = carb, fat = fat, protein = protein))
                }
            }
        }
    }

    /**
     * Draws the per-meal pie, colors the legend bars to match the slices, and writes the per-meal
     * labels.
     */
    private fun setMealPerDayPieView(macro: Macro) {
        var totalMacro = macro.carb + macro.protein + macro.fat

        val caloriePortions = listOf(
                RallyPiePortion(
                        "carbs",
                        macro.carb.toFloat(),
                        ContextCompat.getColor(requireContext(), R.color.rally_blue_700)
                ),
                RallyPiePortion(
                        "protein",
                        macro.protein.toFloat(),
                        ContextCompat.getColor(requireContext(), R.color.rally_yellow)
                ),
                RallyPiePortion(
                        "fat",
                        macro.fat.toFloat(),
                        ContextCompat.getColor(requireContext(), R.color.red)
                )
        )

        binding.barCarbPerMeal.setBackgroundColor(
                ContextCompat.getColor(
                        requireContext(),
                        R.color.rally_blue_700
                )
        )
        binding.barProteinPerMeal.setBackgroundColor(
                ContextCompat.getColor(
                        requireContext(),
                        R.color.rally_yellow
                )
        )
        binding.barFatPerMeal.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
        // An all-zero macro would give a pie with no visible slices, so a single white portion is
        // drawn instead as a blank placeholder.
        if (totalMacro == 0) {
            val emptyPieData =
                    RallyPieData(
                            listOf(
                                    RallyPiePortion(
                                            "fat",
                                            macro.fat.toFloat(),
                                            ContextCompat.getColor(requireContext(), R.color.white)
                                    )
                            ), totalMacro.toFloat()
                    )
            binding.mealPerDayPie.setPieData(
                    emptyPieData,
                    RallyPieAnimation(binding.mealPerDayPie).apply {
                        duration = 600L
                    })
        } else {
            val caloriePieData = RallyPieData(caloriePortions, totalMacro.toFloat())

            binding.mealPerDayPie.setPieData(caloriePieData, RallyPieAnimation(binding.mealPerDayPie).apply {
                duration = 600L
            })
        }
        // Labels are written for both the empty and the filled case, so zero values show as zero.
        binding.textCarbPerMeal.text = getString(R.string.label_meal_per_day, macro.carb)
        binding.textProteinPerMeal.text = getString(R.string.label_meal_per_day, macro.protein)
        binding.textFatPerMeal.text = getString(R.string.label_meal_per_day, macro.fat)

    }

    /**
     * Dropdown row for a diet: title is the localized plan name that is mapped back to DietPlan,
     * and dietPercentage is the descriptive text shown beside it.
     */
    class CommonDietModal(val title: String, val dietPercentage: String)

    /**
     * Builds the chain from the database user DAO to UserRepository to DiaryViewModelFactory,
     * taking the database from the application context.
     */
    private fun getFactory(context: Context): DiaryViewModelFactory {
        val app = requireActivity().application
        val source =
                AppDatabase.getInstance(context.applicationContext).userDao()
        val repository =
                UserRepository(
                        source
                )

        return DiaryViewModelFactory(
                app,
                repository
        )
    }


    companion object {
        /**
         * Links showCustomMacroDialog to onActivityResult; both must use the same value.
         */
        const val CUSTOM_DIALOG_REQUEST = 678
        const val ScreenName = "HomeFragment"
    }

}
