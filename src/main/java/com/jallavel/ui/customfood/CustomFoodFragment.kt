/*
 * Shows a form for creating, editing or logging a user-defined food and hands the result to
 * FoodViewModel. The arguments decide the mode. With no stored food, a new row is inserted. A
 * stored food without an action string is edited, with a speed dial that offers update or log
 * again. A stored food with an action string is logged as a copy. Every insert or update first
 * passes validateInput, which fills the macro fields and then calls a save function that builds a
 * CustomFood from the form. On a success event the screen sets a fragment result and pops off the
 * back stack; on an error it shows a toast.
 */
package com.jallavel.ui.customfood

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jallavel.R
import com.jallavel.databinding.FragmentCustomFoodBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.model.Action
import com.jallavel.db.model.MealType
import com.jallavel.db.model.Units
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.ui.search.FoodViewModel
import com.jallavel.ui.search.FoodViewModelFactory
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.EventObserver
import com.jallavel.utils.Result
import com.jallavel.utils.Utils
import com.jallavel.utils.gone
import com.jallavel.utils.visible
import com.leinardi.android.speeddial.SpeedDialActionItem
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class CustomFoodFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Reading binding outside
     * that span throws a NullPointerException, so any callback that outlives the view must not
     * touch it.
     */
    private var _binding: FragmentCustomFoodBinding? = null
    private val binding: FragmentCustomFoodBinding
        get() = _binding!!

    /**
     * This is the date and time stored with the food. It is changed only through setDateAndTime,
     * which setCustomFood calls once on every path during onViewCreated, so it is set before the
     * date picker can be opened.
     */
    lateinit var dateAndTime: LocalDateTime
        private set
    /**
     * For a new food, both stay unset until the user picks a value. validateInput checks them with
     * isInitialized before any read.
     */
    lateinit var mealType: MealType
    lateinit var servingUnit: Units
    /**
     * Together, the argument food and the action string choose between insert, update and copy in
     * setCustomFood and saveCustomFood.
     */
    private var customFood: CustomFood? = null
    private var action: String? = null

    /**
     * Only read in setCustomFood to choose the favourite icon. Nothing here writes it back to a
     * food.
     */
    private var isFavourite: Boolean = false
    private lateinit var unitList: List<String>
    private lateinit var unitListAdapter: ArrayAdapter<String>
    /**
     * Macro values taken from the form by validateInput. Each starts at 0.0 and is replaced only
     * when its field holds text. Text that does not parse gives 0.0.
     */
    private var carbs: Double = 0.0
    private var protein: Double = 0.0
    private var fat: Double = 0.0

    private lateinit var viewModel: FoodViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCustomFoodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticHelpar.logScreen("CustomFoodFragment")
        binding.customFoodToolbar.inflateMenu(R.menu.food_detail_menu)
        setHasOptionsMenu(true)
        setUpUnitAdapter()
        setUpClickListener()
        // Order matters here. The view model must exist before eventObserver subscribes to it, and
        // action must be read before setCustomFood, which branches on it. The listeners read state
        // only when tapped, so they can be set up first.
        setUpViewModel()
        eventObserver()
        // The same CUSTOM_FOOD key brings the food in and carries the finished Action out in the
        // fragment result.
        customFood = arguments?.getSerializable(CUSTOM_FOOD) as CustomFood?
        action = arguments?.getString("com.usda.action.type")
        setCustomFood(customFood)
    }

    private fun setCustomFood(customFood: CustomFood?) {
        if (customFood != null) {
            binding.customFoodNameEditText.setText(customFood.name)
            // Macros and calories are shown in full without a trailing zero, so 12.7 stays 12.7 and
            // 190.0 appears as 190. Saving unchanged text stores the same value.
            binding.customCaloriesText.setText(customFood.energyKcal.toBigDecimal().stripTrailingZeros().toPlainString())
            binding.customCarbsText.setText(customFood.carbs.toBigDecimal().stripTrailingZeros().toPlainString())
            binding.customProteinText.setText(customFood.protein.toBigDecimal().stripTrailingZeros().toPlainString())
            binding.customFatText.setText(customFood.fat.toBigDecimal().stripTrailingZeros().toPlainString())
            binding.servingSize.setText(customFood.servingSize.toString())
            binding.servingsPerContainer.setText(customFood.servingPerContainer.toString())
            mealType = customFood.mealType
            binding.mealType.setText(customFood.mealType.name)
            servingUnit = customFood.unit
            binding.servingUnitDropdown.setText(customFood.unit.name, false)
            // With an action, the stored food acts as a template. It shows as favourite if
            // flagged, the main button reads log, and the date resets to now, so the copy is
            // logged at the current time.
            if (action != null) {
                if (customFood.favourite) isFavourite = true
                updateFavourite(isFavourite)
                binding.addFoodFab.text = getString(R.string.log)
                setDateAndTime(LocalDateTime.now())
            } else {
                setDateAndTime(customFood.dateCreated)
                setUpFabClickListener()
                binding.editFoodFab.visible()
                binding.addFoodFab.gone()
            }
        } else {
            // A new food starts at the current date and time.
            setDateAndTime(LocalDateTime.now())
        }
    }

    private fun setUpViewModel() {
        // The view model is scoped to this fragment and built through getFactory.
        viewModel = ViewModelProvider(this, getFactory(requireContext())).get(
            FoodViewModel::class.java
        )
    }

    private fun setUpClickListener() {
        binding.mealTypeContainer.setOnClickListener {
            // The dialog index which maps back into this same values() array, so the list follows
            // the enum declaration order.
            val mealTypes = MealType.values()
            AlertDialog.Builder(requireContext())
                .setItems(mealTypes.map { it.name }.toTypedArray()) { _, which ->
                    mealType = mealTypes[which]
                    binding.mealType.text = mealType.name
                }
                .show()
        }
        binding.addFoodFab.setOnClickListener { validateInput() }
        // DatePickerDialog months run from 0 to 11, while LocalDateTime months run from 1 to 12.
        // Hence the minus one going in and the plus one coming out: monthValue 3 opens the picker
        // at month 2, and picking month 2 stores 3. The time picker starts at the current
        // dateAndTime and uses a 12-hour clock because its last argument is false.
        binding.dateAndTime.setOnClickListener {
            // Pick the date first, then the time of day
            DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                TimePickerDialog(requireContext(), { _, hourOfDay, minute ->
                    setDateAndTime(LocalDateTime.of(year, month + 1, dayOfMonth, hourOfDay, minute))
                }, dateAndTime.hour, dateAndTime.minute, false).show()
            }, dateAndTime.year, dateAndTime.monthValue - 1, dateAndTime.dayOfMonth).show()
        }
        setMenuItemClickListener()
    }

    private fun setMenuItemClickListener() {
        // Returning true marks the delete item as handled. Any other item falls through with
        // false.
        binding.customFoodToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.delete -> {
                    showDeleteAlertDialog()
                    true
                }
                else -> false
            }
        }
    }

    private fun showDeleteAlertDialog() {
        // No dialog appears when the fragment has no activity. Ok deletes only when a stored food
        // was passed in, and the DELETE event then pops this screen.
        val alertDialog = activity?.let {
            AlertDialog.Builder(it).apply {
                setMessage("Delete this food? ")
                setPositiveButton("Ok") { _, _ ->
                    customFood?.let {
                        viewModel.deleteCustomFood(it)
                    }
                }
                setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            }.create()
        }
        alertDialog?.show()
    }


    /**
     * The time pattern turns 21:05 into 9:05 PM. Date and time are then placed into the
     * food_date_format string.
     */
    fun setDateAndTime(dateAndTime: LocalDateTime) {
        this.dateAndTime = dateAndTime
        val date = this.dateAndTime.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
        val time = this.dateAndTime.format(DateTimeFormatter.ofPattern("h:mm a"))
        binding.dateAndTime.text = getString(R.string.food_date_format, date, time)
    }

    private fun setUpUnitAdapter() {
        // Dropdown labels come from Units.getUnitsValue in enum order. On selection, the label is
        // turned back into a Units through Units.getUnits.
        unitList = Units.values().map { Units.getUnitsValue(it, requireContext()) }
        unitListAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, unitList)
        binding.servingUnitDropdown.setAdapter(unitListAdapter)
        binding.servingUnitDropdown.setOnItemClickListener { _, _, position, _ ->
            servingUnit = Units.getUnits(
                unitListAdapter.getItem(position).toString(),
                requireContext()
            )
        }
    }

    private fun eventObserver() {
        // Each successful INSERT, UPDATE or DELETE sets the same result key, with CUSTOM_FOOD
        // mapped to that action, for the previous screen to read, and then pops this screen. Other
        // success data and Loading are ignored.
        viewModel.eventObserver.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is Result.Success<*> -> {
                    when (it.data) {
                        Action.INSERT -> {
                            setFragmentResult(
                                "com.usda.action.insert.detail.to.search",
                                bundleOf(CUSTOM_FOOD to Action.INSERT)
                            )
                            findNavController().popBackStack()
                        }
                        Action.UPDATE -> {
                            setFragmentResult(
                                "com.usda.action.insert.detail.to.search",
                                bundleOf(CUSTOM_FOOD to Action.UPDATE)
                            )
                            findNavController().popBackStack()
                        }
                        Action.DELETE -> {
                            setFragmentResult(
                                "com.usda.action.insert.detail.to.search",
                                bundleOf(CUSTOM_FOOD to Action.DELETE)
                            )
                            findNavController().popBackStack()
                        }
                        else -> Unit
                    }
                }
                is Result.Error -> {
                    // An error leaves the form open and shows the exception message. A null
                    // message appears as the text null.
                    Toast.makeText(requireContext(), it.exception.message.toString(), Toast.LENGTH_SHORT).show()
                }
                Result.Loading -> Unit
            }
        })

    }

    /**
     * Only the first failing check shows an error per tap, in this order: unit, name, serving
     * size, servings per container, calories, meal type. The save parameter lets the speed dial
     * reuse these checks for updateFood and duplicateFood, while the add button uses the default.
     */
    private fun validateInput(save: () -> Unit = ::saveCustomFood) {
        // lateinit unit and meal type stay unset until the user picks one or a stored food fills
        // them. Reading them unset would throw, so they are checked before any form field is
        // parsed. A number field that does not parse counts as missing.
        if (!this::servingUnit.isInitialized) {
            binding.servingUnitLayout.error = getString(R.string.required)
        } else if (TextUtils.isEmpty(binding.customFoodNameEditText.text)) {
            binding.customFoodNameEditText.error = getString(R.string.required)
        } else if (binding.servingSize.text.toString().toDoubleOrNull() == null) {
            binding.servingSize.error = getString(R.string.required)
        } else if (binding.servingsPerContainer.text.toString().toDoubleOrNull() == null) {
            binding.servingsPerContainer.error = getString(R.string.required)
        } else if (binding.customCaloriesText.text.toString().toDoubleOrNull() == null) {
            binding.customCaloriesText.error = getString(R.string.required)
        } else if (!this::mealType.isInitialized) {
            Utils.toast(this@CustomFoodFragment, "Meal Type is not set")
        } else {
            // Macros are optional. A carbs field of 12.5 stores 12.5, and one reading 1.2.3 stores
            // 0.0.
            if (!TextUtils.isEmpty(binding.customCarbsText.text)) carbs = binding.customCarbsText.text.toString().toDoubleOrNull() ?: 0.0
            if (!TextUtils.isEmpty(binding.customProteinText.text)) protein = binding.customProteinText.text.toString().toDoubleOrNull() ?: 0.0
            if (!TextUtils.isEmpty(binding.customFatText.text)) fat = binding.customFatText.text.toString().toDoubleOrNull() ?: 0.0
            // Reached only when every required field parsed as a number, which getCustomFood
            // relies on.
            save()
        }
    }

    private fun saveCustomFood() {
        // A food loaded with an action argument is logged as a copy with a new id, the original
        // kept. Loaded without one, the edit keeps its other fields through copy and overwrites
        // only the form values. Without a food, a new row is inserted.
        if (customFood != null && action != null) duplicateFood()
        else if (customFood != null) {
            // This local shadows the field. this.customFood is the stored row, while customFood is
            // built from the form. The copy keeps the stored id and every field the form does not
            // hold.
            val customFood = getCustomFood()
            viewModel.updateCustomFood(
                this.customFood!!.copy(
                    dateCreated = customFood.dateCreated,
                    name = customFood.name,
                    energyKcal = customFood.energyKcal,
                    servingSize = customFood.servingSize,
                    servingPerContainer = customFood.servingPerContainer,
                    carbs = customFood.carbs,
                    protein = customFood.protein,
                    fat = customFood.fat,
                    mealType = customFood.mealType,
                    unit = customFood.unit
                )
            )
        } else viewModel.insertCustomFood(getCustomFood())
    }

    private fun getCustomFood(): CustomFood =
        CustomFood(
            dateCreated = dateAndTime,
            name = binding.customFoodNameEditText.text.toString(),
            energyKcal = binding.customCaloriesText.text.toString().toDouble(),
            servingSize = binding.servingSize.text.toString().toDouble(),
            servingPerContainer = binding.servingsPerContainer.text.toString().toDouble(),
            carbs = carbs,
            protein = protein,
            fat = fat,
            mealType = mealType,
            unit = servingUnit
        )

    private fun checkNutritionValue() =
        if (carbs > 0 || protein > 0 || fat > 0) {
            val calculatedCalorie = carbs * 4 + protein * 4 + fat * 9
            val calorie = binding.customCaloriesText.text.toString().toDouble()
            calculatedCalorie == calorie
        } else true


    /**
     * Each repository gets its DAO from AppDatabase.getInstance, called with the application
     * context rather than the fragment's context.
     */
    private fun getFactory(context: Context): FoodViewModelFactory {
        val userRepository = UserRepository(
            AppDatabase.getInstance(context.applicationContext)
                .userDao()
        )

        val usdaLocalRepository = UsdaLocalRepository(
            AppDatabase.getInstance(context.applicationContext)
                .usdaFoodDao()
        )

        return FoodViewModelFactory(userRepository, usdaLocalRepository)
    }

    /**
     * Only swaps the icon between filled and outlined. The favourite flag of the food is
     * unchanged.
     */
    private fun updateFavourite(fav: Boolean) {
        if (fav) {
            binding.btnCustomFav.setImageResource(R.drawable.ic_favorite_white_24dp)
        } else {
            binding.btnCustomFav.setImageResource(R.drawable.ic_favorite_border_white_24dp)
        }
    }

    /**
     * Built only in edit mode. The two action ids added here are matched in the listener below.
     */
    private fun setUpFabClickListener() {
        binding.editFoodFab.addActionItem(
            SpeedDialActionItem.Builder(R.id.fab_add_update, R.drawable.ic_save_white_24dp)
                .setFabImageTintColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        requireActivity().theme
                    )
                )
                .setLabel(R.string.update_food)
                .create()
        )

        binding.editFoodFab.addActionItem(
            SpeedDialActionItem.Builder(R.id.fab_log_again, R.drawable.ic_content_copy_white_24dp)
                .setFabImageTintColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        requireActivity().theme
                    )
                )
                .setLabel(R.string.log_again)
                .create()
        )

        // Returning true consumes the selection. The dial is closed before validation, and each
        // action runs the same checks as the add button but with its own save function.
        binding.editFoodFab.setOnActionSelectedListener { speedDialActionItem: SpeedDialActionItem ->
            when (speedDialActionItem.id) {
                R.id.fab_add_update -> {
                    binding.editFoodFab.close()
                    validateInput(::updateFood)
                    true
                }
                R.id.fab_log_again -> {
                    binding.editFoodFab.close()
                    validateInput(::duplicateFood)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The speed dial runs this through validateInput, so the form's required fields are set.
     */
    private fun updateFood() {
        // Does nothing without a stored food. The stored id is kept, so the update targets the
        // existing row with the form values.
        customFood?.let { food ->
            val customFood = getCustomFood()
            viewModel.updateCustomFood(
                food.copy(
                    dateCreated = customFood.dateCreated,
                    name = customFood.name,
                    energyKcal = customFood.energyKcal,
                    servingSize = customFood.servingSize,
                    servingPerContainer = customFood.servingPerContainer,
                    carbs = customFood.carbs,
                    protein = customFood.protein,
                    fat = customFood.fat,
                    mealType = customFood.mealType,
                    unit = customFood.unit
                )
            )
        }
    }

    private fun duplicateFood() {
        // The random UUID gives the copy its own id, so the inserted row does not reuse the stored
        // food's id. Fields the form does not hold, such as the favourite flag, come from the
        // stored food.
        customFood?.let { food ->
            val customFood = getCustomFood()
            viewModel.insertCustomFood(
                food.copy(
                    id = UUID.randomUUID().toString(),
                    dateCreated = customFood.dateCreated,
                    name = customFood.name,
                    energyKcal = customFood.energyKcal,
                    servingSize = customFood.servingSize,
                    servingPerContainer = customFood.servingPerContainer,
                    carbs = customFood.carbs,
                    protein = customFood.protein,
                    fat = customFood.fat,
                    mealType = customFood.mealType,
                    unit = customFood.unit
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held by the fragment, which can outlive
        // its view on the back stack.
        _binding = null
    }

    companion object {
        /**
         * Key for both the food argument and the action placed in the fragment result.
         */
        const val CUSTOM_FOOD = "com.torvavex.ai.custom.food"
    }


}
