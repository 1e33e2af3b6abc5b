/*
 * Lets the user view and edit a stored profile (birth day, gender, height, weight, activity level
 * and fitness goal, plus an advanced section with formula, body fat, calories and water) and save
 * it through DiaryViewModel. When the view is created, it builds localized option lists, wires up
 * the dropdowns, asks the view model to load the user, and fills every field through setUpData
 * once a user arrives. Height and weight come back from target-fragment dialogs through
 * onActivityResult, the birth day comes from a date picker, and each dropdown writes straight into
 * the fragment's member fields. Pressing calculate validates those fields in order, then updates
 * the loaded user or inserts a new one, and a successful save event pops the back stack.
 */
package com.jallavel.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.jallavel.R
import com.jallavel.databinding.FragmentProfileBottomBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.User
import com.jallavel.db.model.ActivityLevel
import com.jallavel.db.model.FitnessGoal
import com.jallavel.db.model.Formula
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WaterUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.repository.UserRepository
import com.jallavel.ui.dialog.CustomCalorieIntakeDialog
import com.jallavel.ui.dialog.CustomWaterIntake
import com.jallavel.ui.dialog.HeightDialogOnBoard
import com.jallavel.ui.dialog.WeightDialog2
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.EventObserver
import com.jallavel.utils.Result
import com.jallavel.utils.Utils
import com.jallavel.utils.WaterUtils
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlin.math.roundToInt

class ProfileFragment : Fragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView
     * so the fragment does not hold the view hierarchy after its view is gone.
     */
    private var _binding: FragmentProfileBottomBinding? = null
    /**
     * Non-null accessor that throws before onCreateView or after onDestroyView, so it may only be
     * used while the view exists.
     */
    private val binding get() = _binding!!
    private var mFormulaList: List<String> = emptyList()
    /**
     * Starts as MifflinJeor until a loaded user or a dropdown pick replaces it, so saveUser always
     * has a formula to check.
     */
    private var mFormula: Formula = Formula.MifflinJeor
    /**
     * Null until the first successful load; saveUser uses this to decide between updating and
     * inserting.
     */
    private var mUser: User? = null
    private lateinit var viewModel: DiaryViewModel
    private var mGenderList: List<String> = emptyList()
    /**
     * Stays uninitialized until a user loads or a gender is picked; saveUser checks isInitialized
     * to flag the gender field as required.
     */
    private lateinit var mGender: Gender
    /**
     * Set together with the height text by setHeight or by the height dialog result, so a
     * non-empty height text in saveUser implies this is initialized.
     */
    private lateinit var mHeightUnit: HeightUnit
    private lateinit var mWeightUnit: WeightUnit
    /**
     * Height is kept in centimetres whatever unit is displayed; the unit only affects formatting.
     */
    private var mHeightInCm: Int = 0
    /**
     * Weight is kept in pounds whatever unit is displayed; kilograms are derived only for the text
     * field.
     */
    private var weightInLb: Double = 0.0
    /**
     * Cached result of Utils.cmToFeet; first and second are passed as the two arguments of the
     * feet display format.
     */
    private lateinit var feet: Pair<Int, Int>
    private lateinit var fitnessGoalAdapter: ArrayAdapter<String>
    /**
     * Like mGender, checked with isInitialized in saveUser before it is read.
     */
    private lateinit var mFitnessGoal: FitnessGoal
    /**
     * Like mGender, checked with isInitialized in saveUser before it is read.
     */
    private lateinit var mExerciseLevel: ActivityLevel
    private lateinit var mExerciseLevelList: List<String>
    private lateinit var mExerciseAdapter: ArrayAdapter<String>
    private lateinit var mFitnessGoalList: List<String>
    private lateinit var genderAdapter: ArrayAdapter<String>
    /**
     * Set by setBirthDay or by the date picker; saveUser's non-empty birth-day text check is what
     * guarantees it is initialized before createUser or updateUser reads it.
     */
    private lateinit var mUserBirthDay: OffsetDateTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the host activity to portrait as soon as this fragment is created.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opts in so onCreateOptionsMenu and onOptionsItemSelected are called for the activity's
        // options menu.
        setHasOptionsMenu(true)
        _binding = FragmentProfileBottomBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items of this toolbar menu are handled by setUpToolbarClickListener, not by
        // onOptionsItemSelected.
        binding.profileToolbar.inflateMenu(R.menu.setting)
        AnalyticHelpar.logScreen(ScreenName)
        // The order matters: setupSpinner builds adapters from the lists made here, and the view
        // model must exist before observeUser and observeEvent register on it.
        initVariables()
        setupSpinner()
        viewModel = ViewModelProvider(this, requireContext().getFactory())
            .get(DiaryViewModel::class.java)
        observeUser()
        observeEvent()
        setUpClickListener()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.setting, menu)
    }

    /**
     * The activity menu's setting item navigates with open_settings_fragment, while the toolbar's
     * item uses a different navigation action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.setting -> {
                findNavController().navigate(R.id.open_settings_fragment)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reacts to the outcome of insertUser or updateUser. Success leaves the screen by popping the
     * back stack, an error shows a toast and logs the exception, and any other state is ignored.
     */
    private fun observeEvent() {
        viewModel.event.observe(viewLifecycleOwner, {
            when (it) {
                is Result.Success -> {
                    findNavController().popBackStack()
                    return@observe
                }
                is Result.Error -> {
                    Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                    Log.d(TAG, "onViewCreated: event", it.exception)
                }
                else -> {}
            }
        })
    }

    /**
     * Triggers the load and then listens through EventObserver. A Success with null data and an
     * Error both leave the form as it is.
     */
    private fun observeUser() {
        viewModel.getObserveUser()
        viewModel.userEvent.observe(viewLifecycleOwner, EventObserver {
            if (it is Result.Success) {
                it.data?.let { user ->
                    setUpData(user)
                }
            } else if (it is Result.Error) {

            }

        })
    }

    /**
     * Only results with RESULT_OK and a known request code are handled, so cancelling a dialog
     * keeps the current height or weight.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            HEIGHT_DIALOG_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    heightDialogRequest(data)
                }
            }
            WEIGHT_DIALOG_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    weightDialogRequest(data)
                }
            }


        }

    }

    /**
     * The height always comes back in centimetres, and the unit extra only chooses the display. CM
     * shows the number directly, while any other value, including a missing extra, is treated as
     * feet and split with Utils.cmToFeet.
     */
    private fun heightDialogRequest(data: Intent?) {
        if (data?.extras?.get(EXTRA_HEIGHT_UNIT) == HeightUnit.CM) {
            mHeightUnit = HeightUnit.CM
            mHeightInCm = data.extras?.get(EXTRA_HEIGHT_IN_CM) as Int
            binding.heightEditText.setText(
                getString(
                    R.string.height_cm_format,
                    mHeightInCm
                )
            )
            // Clears a "required" error that saveUser may have set on this field.
            binding.profileHeightTextInput.isErrorEnabled = false
        } else {
            mHeightUnit = HeightUnit.Feet
            mHeightInCm = data?.extras?.get(EXTRA_HEIGHT_IN_CM) as Int
            val feet = Utils.cmToFeet(mHeightInCm)
            binding.heightEditText.setText(
                getString(
                    R.string.height_feet_for, feet.first,
                    feet.second
                )
            )
            binding.profileHeightTextInput.isErrorEnabled = false
        }


    }

    /**
     * The weight always comes back in pounds. LB shows it directly, and anything else is treated
     * as KG and converted only for display, so weightInLb stays in pounds.
     */
    private fun weightDialogRequest(data: Intent?) {
        if (data?.extras?.get(EXTRA_WEIGHT_UNIT) == WeightUnit.LB) {
            mWeightUnit = WeightUnit.LB
            weightInLb = data.extras?.get(EXTRA_WEIGHT_IN_LB) as Double
            binding.weightEditText.setText(
                getString(
                    R.string.weight_lb_format,
                    weightInLb
                )
            )
            binding.profileWeightTextInput.isErrorEnabled = false
        } else {
            mWeightUnit = WeightUnit.KG
            weightInLb = data?.extras?.get(EXTRA_WEIGHT_IN_LB) as Double
            binding.weightEditText.setText(
                getString(R.string.weight_kg_format, Utils.convertPoundsToKg(weightInLb))
            )
            binding.profileWeightTextInput.isErrorEnabled = false
        }

    }

    /**
     * Fills the form from a loaded user and mirrors each value into the member fields that
     * saveUser reads. Keeping the user in mUser makes later saves update it rather than insert a
     * new one.
     */
    private fun setUpData(user: User) {
        mUser = user
        setHeight(user)
        setWeight(user)
        setBirthDay(user)
        setGender(user)
        setActivityLevel(user.exerciseLevel)
        setFitnessGoal(user.fitnessGoal)
        setCalories(user)
        setUserFormula(user)
        setUserWaterAmount(user)

    }

    private fun setBirthDay(user: User) {
        val date = user.birthDay
        mUserBirthDay = date
        // The pattern gives a two-digit day, an abbreviated month name and a four-digit year; the
        // date picker callbacks use the same pattern.
        val formatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy")
        binding.birthDay.setText(date.format(formatter))
    }

    private fun setGender(user: User) {
        mGender = user.gender
        // Passing false stops AutoCompleteTextView from filtering and opening its list when the
        // text is set from code.
        binding.profileGenderDropdown.setText(user.gender.name, false)
    }

    private fun setCalories(user: User) {
        // A value above zero means a custom calorie target was saved, so the advanced section is
        // opened to show it; zero is still written to the field as "0".
        if (user.caloriesPerDay > 0) {
            binding.advancedLayout.root.visibility = View.VISIBLE
        }
        binding.advancedLayout.customCalorieValue.setText(user.caloriesPerDay.toString())
    }

    private fun setUserFormula(user: User) {
        mFormula = user.formula
        val formula = Formula.getFormulaValue(user.formula, requireContext())
        binding.advancedLayout.formulaDropdown.setText(formula, false)
        // KatchMcArdle needs body fat, so the advanced section and the body fat field are both
        // shown and filled.
        if (user.formula == Formula.KatchMcArdle) {
            binding.advancedLayout.root.visibility = View.VISIBLE
            binding.advancedLayout.bodyFatLayout.visibility = View.VISIBLE
            binding.advancedLayout.bodyFatPerText.setText(user.bodyFatPercent.toString())
        }
    }

    private fun setUserWaterAmount(user: User) {
        // The water amount is stored in ounces, and zero or less leaves the field empty.
        // Millilitre converts through WaterUtils.toMl, and Ounce rounds to whole ounces, so 64.4
        // is shown as 64.
        if (user.waterAmountInOunce > 0) {
            when (user.waterUnit) {
                WaterUnit.Millilitre -> {
                    binding.advancedLayout.customWaterIntake.setText(
                        getString(
                            R.string.ml_format,
                            WaterUtils.toMl(user.waterAmountInOunce)
                        )
                    )
                }
                WaterUnit.Ounce -> {
                    binding.advancedLayout.customWaterIntake.setText(
                        getString(
                            R.string.oz_format,
                            user.waterAmountInOunce.roundToInt()
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    private fun setFitnessGoal(fitnessGoal: FitnessGoal) {
        mFitnessGoal = fitnessGoal
        // Stores the enum for saving and shows its localized label, the same label the dropdown
        // list contains.
        val fitnessGoalValue =
            FitnessGoal.getFitnessGoalValue(fitnessGoal, requireContext())
        binding.profileFitnessGoalDropdown.setText(fitnessGoalValue, false)

    }

    private fun setActivityLevel(exerciseLevel: ActivityLevel) {
        mExerciseLevel = exerciseLevel
        // Stores the enum for saving and shows the same localized label that the dropdown list
        // contains.
        val activityLevelValue = ActivityLevel.getActivityLevelValue(exerciseLevel, requireContext())
        binding.profileExerciseDropdown.setText(activityLevelValue, false)

    }

    /**
     * Keeps the stored pounds in weightInLb and converts to kilograms only for the displayed text
     * when the user's unit is KG.
     */
    private fun setWeight(user: User) {
        mWeightUnit = user.weightUnit
        weightInLb = user.userWeightInLb
        if (user.weightUnit == WeightUnit.KG) {
            binding.weightEditText.setText(
                getString(
                    R.string.weight_kg_format,
                    Utils.convertPoundsToKg(user.userWeightInLb)
                )
            )
        } else {
            binding.weightEditText.setText(
                getString(
                    R.string.weight_lb_format,
                    weightInLb
                )
            )
        }
    }

    private fun setHeight(user: User) {
        mHeightUnit = user.heightUnit
        mHeightInCm = user.heightInCm
        if (user.heightUnit == HeightUnit.Feet) {
            // Splits the stored centimetres into the two parts shown by the feet format and caches
            // the pair in feet.
            feet = Utils.cmToFeet(user.heightInCm)
            binding.heightEditText.setText(
                getString(
                    R.string.height_feet_for,
                    feet.first,
                    feet.second
                )
            )
        } else {
            binding.heightEditText.setText(getString(R.string.height_cm_format, mHeightInCm))
        }
    }

    private fun setUpClickListener() {
        // The calculate button runs validation and, if it passes, saves.
        binding.calculateTdee.setOnClickListener {
            saveUser()
        }
        // This field opens a dialog instead of taking typed input. The listener consumes every
        // touch event (returns true), so no keyboard or cursor appears, and it opens the dialog
        // only on ACTION_UP so one tap opens one dialog. performClick keeps the view's click
        // handling in step with the consumed touch.
        binding.heightEditText.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.performClick()
                showHeightDialog()
            }
           return@setOnTouchListener true
        }
        // Same touch pattern as the height field, opening the weight dialog.
        binding.weightEditText.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.performClick()
                showWeightDialog()
            }
            return@setOnTouchListener true
        }
        // Same touch pattern, opening the birth-day date picker.
        binding.birthDay.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.performClick()
                showBirthDayDialog()
            }
            return@setOnTouchListener true
        }

        // Tapping the advanced card shows or hides the advanced section.
        binding.advancedCard.setOnClickListener {
            toggleAdvancedLayout()
        }
        // Same touch pattern for the water and calorie fields in the advanced section.
        binding.advancedLayout.customWaterIntake.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.performClick()
                showCustomWaterDialog()
            }
            return@setOnTouchListener true
        }
        binding.advancedLayout.customCalorieValue.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.performClick()
                showCustomCalorieDialog()
            }
            return@setOnTouchListener true
        }
        setUpToolbarClickListener()
    }

    /**
     * Passes the loaded user as a serializable argument; with no user loaded, the dialog is shown
     * with no arguments.
     */
    private fun showCustomWaterDialog() {
        CustomWaterIntake().apply {
            mUser?.let { user ->
                val bundle = Bundle()
                bundle.putSerializable(EXTRA_WATER_USER, user)
                arguments = bundle
            }
        }.show(parentFragmentManager, "customWaterIntake")
    }

    /**
     * Uses the same argument key as the water dialog for the loaded user.
     */
    private fun showCustomCalorieDialog() {
        CustomCalorieIntakeDialog().apply {
            mUser?.let {
                val bundle = Bundle()
                bundle.putSerializable(EXTRA_WATER_USER, it)
                arguments = bundle
            }
        }.show(parentFragmentManager, "customCalorieIntake")
    }

    private fun toggleAdvancedLayout() {
        if (binding.advancedLayout.root.visibility == View.VISIBLE) {
            binding.advancedLayout.root.visibility = View.GONE
        } else {
            binding.advancedLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so each tap shows at most one
     * field error: birth day, height and weight text, then gender, fitness goal and activity level
     * initialization, then body fat when KatchMcArdle is chosen. A body fat of 0.0, which includes
     * an empty field, counts as missing.
     */
    private fun saveUser() {
        if (TextUtils.isEmpty(binding.birthDay.text)) {
            binding.profileDateTextInput.error = getString(R.string.required)

        } else if (TextUtils.isEmpty(binding.heightEditText.text)) {
            binding.profileHeightTextInput.error = getString(R.string.required)

        } else if (TextUtils.isEmpty(binding.weightEditText.text)) {
            binding.profileWeightTextInput.error = getString(R.string.required)

        } else if (!::mGender.isInitialized) {
            binding.profileGenderLayout.error = getString(R.string.required)

        } else if (!::mFitnessGoal.isInitialized) {
            binding.fitnessGoalLayout.error = getString(R.string.required)

        } else if (!::mExerciseLevel.isInitialized) {
            binding.activityLevelLayout.error = getString(R.string.required)

        } else if (mFormula == Formula.KatchMcArdle && getBodyFatPer() == 0.0) {

            // Opens the advanced section so the body fat error is visible.
            if (binding.advancedLayout.root.visibility != View.VISIBLE) {
                binding.advancedLayout.root.visibility = View.VISIBLE
            }
            binding.advancedLayout.bodyFatLayout.error = "Required for KatchMcArdle"
        } else {
            // A loaded user is copied with the edited values, which keeps any fields this form
            // does not set; with no user loaded, a new User is built and inserted.
            mUser?.let {
                updateUser(it)
            } ?: createUser()
        }
    }

    /**
     * Every lateinit field read here is guaranteed by the checks in saveUser; User properties not
     * named here take their constructor defaults.
     */
    private fun createUser() {
        val user = User(
            birthDay = mUserBirthDay,
            gender = mGender,
            heightInCm = mHeightInCm,
            exerciseLevel = mExerciseLevel,
            heightUnit = mHeightUnit,
            weightUnit = mWeightUnit,
            userWeightInLb = weightInLb,
            fitnessGoal = mFitnessGoal,
            formula = mFormula,
            bodyFatPercent = getBodyFatPer(),
            caloriesPerDay = getCustomCalories()
        )
        viewModel.insertUser(user)
    }

    /**
     * The data-class copy replaces only the listed properties and keeps the rest of the loaded
     * user, such as the stored water amount and unit.
     */
    private fun updateUser(loadedUser: User) {
        val user = loadedUser.copy(
            birthDay = mUserBirthDay,
            gender = mGender,
            heightInCm = mHeightInCm,
            exerciseLevel = mExerciseLevel,
            heightUnit = mHeightUnit,
            weightUnit = mWeightUnit,
            userWeightInLb = weightInLb,
            fitnessGoal = mFitnessGoal,
            formula = mFormula,
            bodyFatPercent = getBodyFatPer(),
            caloriesPerDay = getCustomCalories()
        )
        viewModel.updateUser(user)
    }

    private fun getBodyFatPer(): Double {
        val length = binding.advancedLayout.bodyFatPerText.text.toString().length
        return if (length > 0) {
            binding.advancedLayout.bodyFatPerText.text.toString().toDouble()
        } else {
            0.0
        }
    }

    /**
     * Empty text returns 0, which setCalories later treats as no custom target. Otherwise "2000"
     * gives 2000, and non-integer text makes toInt throw NumberFormatException.
     */
    private fun getCustomCalories(): Int {
        val length = binding.advancedLayout.customCalorieValue.text.toString().length
        return if (length > 0) {
            binding.advancedLayout.customCalorieValue.text.toString().toInt()
        } else {
            0
        }

    }

    /**
     * The target fragment and request code send the result to onActivityResult. When a user is
     * loaded, the dialog is seeded with that user's unit and weight in pounds.
     */
    private fun showWeightDialog() {
        WeightDialog2().apply {
            setTargetFragment(this@ProfileFragment, WEIGHT_DIALOG_REQUEST)
            mUser?.let {
                val bundle = Bundle()
                bundle.putSerializable(EXTRA_WEIGHT_UNIT, it.weightUnit)
                bundle.putDouble(EXTRA_WEIGHT_IN_LB, it.userWeightInLb)
                arguments = bundle
            }

        }.show(parentFragmentManager, "weightDialog")
    }


    /**
     * Builds a localized label for each enum value in declaration order. The adapters show these
     * labels, and the click handlers map a chosen label back to its enum.
     */
    private fun initVariables() {


        mGenderList = Gender.values().map { Gender.getGender(it, requireContext()) }

        mFitnessGoalList = FitnessGoal.values().map {
            FitnessGoal.getFitnessGoalValue(
                it,
                requireContext()
            )
        }

        mExerciseLevelList = ActivityLevel.values().map {
            ActivityLevel.getActivityLevelValue(
                it,
                requireContext()
            )
        }
        mFormulaList = Formula.values().map { Formula.getFormulaValue(it, requireContext()) }
    }

    private fun setupSpinner() {
        mExerciseAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            mExerciseLevelList
        )
        binding.profileExerciseDropdown.setAdapter(mExerciseAdapter)
        binding.profileExerciseDropdown.setSelection(0)

        binding.profileExerciseDropdown.setOnItemClickListener { adapterView, view, position, id ->
            binding.activityLevelLayout.isErrorEnabled = false
            val string = mExerciseAdapter.getItem(position).toString()
            // Maps the chosen label back to the enum with the same context-based lookup that built
            // the list, and clears any required error first.
            mExerciseLevel = ActivityLevel.getActivityLevel(string, requireContext())
        }
        genderAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            mGenderList
        )
        binding.profileGenderDropdown.setAdapter(genderAdapter)
        binding.profileGenderDropdown.setOnItemClickListener { adapterView, view, position, id ->
            binding.profileGenderLayout.isErrorEnabled = false
            val string = genderAdapter.getItem(position).toString()
            mGender = Gender.valueOf(string)
        }
        fitnessGoalAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            mFitnessGoalList
        )
        binding.profileFitnessGoalDropdown.setAdapter(fitnessGoalAdapter)
        binding.profileFitnessGoalDropdown.setOnItemClickListener { adapterView, view, position, id ->
            binding.fitnessGoalLayout.isErrorEnabled = false
            val string = fitnessGoalAdapter.getItem(position).toString()
            // Same label-to-enum lookup as the activity level dropdown.
            mFitnessGoal = FitnessGoal.getFitnessGoal(string, requireContext())
        }
        val formulaAdaptar = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            mFormulaList
        )
        binding.advancedLayout.formulaDropdown.setAdapter(formulaAdaptar)
        val autoCompleteTextView =
            binding.advancedLayout.formulaDropdown.findViewById<AutoCompleteTextView>(R.id.formula_dropdown)!!
        // Choosing KatchMcArdle shows the body fat field that saveUser requires for that formula;
        // any other formula hides it.
        autoCompleteTextView.setOnItemClickListener { adapterView, view, position, id ->
            binding.advancedLayout.bodyFatLayout.isErrorEnabled = false
            val string = formulaAdaptar.getItem(position).toString()
            mFormula = Formula.getFormula(string, requireContext())
            if (mFormula == Formula.KatchMcArdle) {
                binding.advancedLayout.bodyFatLayout.visibility = View.VISIBLE
            } else {
                binding.advancedLayout.bodyFatLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The target fragment and request code send the result to onActivityResult. When a user is
     * loaded, the dialog is seeded with that user's unit and height in centimetres.
     */
    private fun showHeightDialog() {
        HeightDialogOnBoard().apply {
            setTargetFragment(this@ProfileFragment, HEIGHT_DIALOG_REQUEST)
            mUser?.let {
                val bundle = Bundle()
                bundle.putSerializable(EXTRA_HEIGHT_UNIT, it.heightUnit)
                bundle.putInt(EXTRA_HEIGHT_IN_CM, it.heightInCm)
                arguments = bundle
            }

        }.show(parentFragmentManager, "heightDialog")
    }

    /**
     * When a birth day is known, the picker opens on it, and monthValue is reduced by one because
     * Calendar months are zero-based. A picked date is rebuilt from the current OffsetDateTime by
     * replacing the year, the month (picker month plus one) and the day, so the stored value keeps
     * the current time and offset; any day clamping from the year or month change is overwritten
     * by withDayOfMonth.
     */
    private fun showBirthDayDialog() {
        MaterialDialog(requireContext()).apply {
            if (this@ProfileFragment::mUserBirthDay.isInitialized) {
                val birthDay = mUserBirthDay
                val calendar = Calendar.getInstance()
                calendar.set(birthDay.year, birthDay.monthValue - 1, birthDay.dayOfMonth)
                datePicker(
                    minDate = null,
                    maxDate = null,
                    currentDate = calendar
                ) { dialog, date ->
                    val userBirthDay = OffsetDateTime.now().withYear(date.year).withMonth(
                        date.month + 1
                    ).withDayOfMonth(date.dayOfMonth)
                    mUserBirthDay = userBirthDay
                    binding.profileDateTextInput.isErrorEnabled = false
                    val formatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy")
                    binding.birthDay.setText(userBirthDay.format(formatter))

                }

            } else {
                // With no known birth day, the picker opens on its own default date; the callback
                // does the same as in the branch above.
                datePicker { dialog, date ->
                    val userBirthDay = OffsetDateTime.now().withYear(date.year).withMonth(
                        date.month + 1
                    ).withDayOfMonth(date.dayOfMonth)
                    mUserBirthDay = userBirthDay
                    binding.profileDateTextInput.isErrorEnabled = false
                    val formatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy")
                    binding.birthDay.setText(userBirthDay.format(formatter))

                }
            }
        }.show()
    }

    private fun setUpToolbarClickListener() {
        // Returns true only for the setting item, so other toolbar items fall through to default
        // handling.
        binding.profileToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.setting -> {

                    findNavController().navigate(R.id.action_profileFragment_to_settingFragment)
                    true
                }
                else -> false
            }

        }
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here and must not be used
     * afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds the view model factory from a UserRepository over the app database's user DAO and the
     * activity's Application. Because it is an extension on Context, applicationContext comes from
     * the receiver.
     */
    private fun Context.getFactory(): DiaryViewModelFactory {
        val repository = UserRepository(
            AppDatabase.getInstance(applicationContext).userDao()
        )
        val app = requireActivity().application
        return DiaryViewModelFactory(app, repository)
    }

    /**
     * The request codes tell onActivityResult which dialog a result came from. The height and
     * weight EXTRA keys name values both in the dialog arguments and in the returned Intent
     * extras.
     */
    companion object {
        const val ScreenName = "ProfileFragment"
        const val TAG = "Attachment_BOTTOM_SHEET"
        val HEIGHT_DIALOG_REQUEST: Int = 2424
        val WEIGHT_DIALOG_REQUEST = 3556
        private const val EXTRA_HEIGHT_UNIT = "EXTRA_HEIGHT_UNIT"
        private const val EXTRA_HEIGHT_IN_CM = "EXTRA_HEIGHT_IN_CM"
        private const val EXTRA_WEIGHT_UNIT = "EXTRA_WEIGHT_UNIT"
        private const val EXTRA_WEIGHT_IN_LB = "EXTRA_WEIGHT_IN_LB"
        private const val EXTRA_WATER_USER = "EXTRA_WATER_USER"
    }
}
