/*
 * Shows nutrition for one USDA food and lets the user log, edit, copy or delete it through
 * FoodViewModel. The food is either fetched by fdcId or restored from a saved UsdaFood passed in
 * the arguments. Nutrients are kept per 100 g in macroPerHundredGram. Each serving or quantity
 * change scales a fresh copy of that list and passes it to mapNutritionValue, so servingSizeMap
 * must be filled before any calculation runs. ViewModel writes report back through eventObserver,
 * which sends a fragment result to the previous screen and pops this one.
 */
package com.jallavel.ui.usdaFoodDetail

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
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
import com.jallavel.MainActivity
import com.jallavel.R
import com.jallavel.databinding.FragmentFoodDetailBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.model.Action
import com.jallavel.db.model.MealType
import com.jallavel.db.model.usda.UsdaFoodDetailNutrient
import com.jallavel.db.model.usda.UsdaFoodDetailPortion
import com.jallavel.db.model.usda.UsdaFoodDetailResponse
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
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class UsdaFoodDetailFragment : Fragment() {
    private var _binding: FragmentFoodDetailBinding? = null

    private lateinit var viewModel: FoodViewModel
    /**
     * Set from the FDCID argument and used to fetch the food when no saved UsdaFood is passed; the
     * retry button reuses it.
     */
    private var fdcId: Int? = 0
    /**
     * Quantity the user typed. 0.0 means the serving is shown at its default amount (100 g for
     * Gram, one portion otherwise). It is saved with the food, so setUpUsdaFoodData can tell which
     * calculation to replay.
     */
    private var selectedServingAmount: Double = 0.0
    /**
     * Per-100 g amounts that are never changed after loading; every recalculation scales a copy,
     * so repeated serving changes do not compound.
     */
    private lateinit var macroPerHundredGram: List<UsdaFoodDetailNutrient>
    private lateinit var servingAdapter: ArrayAdapter<String>
    /**
     * Serving label mapped to its weight in grams, e.g. "Gram" to 100.0, or a portion label to
     * that portion's gramWeight.
     */
    private lateinit var servingSizeMap: HashMap<String, Double>
    /**
     * Empty until a food is loaded, which keeps the amount watcher from calculating before any
     * data exists.
     */
    private var selectedServing: String = ""
    private var isFavourite = false
    private var usdaFoodDetail: UsdaFoodDetailResponse? = null
    private var usdaFood: UsdaFood? = null
    /**
     * Becomes true only after the user touches the amount field. This keeps the setText calls made
     * by code from feeding back into calculateServingByQuantity; picking a spinner item resets it.
     */
    private var userChangedServingAmount = false
    /**
     * Valid only between onCreateView and onDestroyView; the getter throws once _binding is
     * nulled.
     */
    internal val binding get() = _binding!!
    /**
     * The private setter forces changes outside this class to go through setDateAndTime, which
     * also refreshes the label.
     */
    internal lateinit var dateAndTime: LocalDateTime
        private set
    /**
     * Nothing in this class assigns it on the fetch path. The add button checks isInitialized and
     * shows a tooltip instead of inserting while it is unset.
     */
    internal lateinit var mealType: MealType
    /**
     * ACTION_TYPE argument; non-null means a saved food was opened to be logged again rather than
     * edited.
     */
    private var action: String?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        _binding = FragmentFoodDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticHelpar.logScreen("UsdaFoodDetailFragment")
        (activity as MainActivity).mixpanel.track("UsdaFoodDetailFragment")
        binding.foodDetailToolbar.inflateMenu(R.menu.food_detail_menu)
        // getFactory supplies the repositories; the ViewModel is scoped to this fragment.
        viewModel =
            ViewModelProvider(this, getFactory(requireContext())).get(FoodViewModel::class.java)
        // A saved entry takes priority: when present it is shown directly and no detail fetch is
        // made.
        usdaFood = arguments?.getSerializable(USDA_FOOD) as UsdaFood?
        fdcId = arguments?.getInt(FDCID)
        action = arguments?.getString(ACTION_TYPE)
        // The adapter and listeners must exist before either data path runs, because both paths
        // add labels to servingAdapter and set the amount text.
        setUpServingSpinner()
        setUpAmountEditTextListener()
        setUpClickListener()
        eventObserver()
        if (usdaFood != null) setUpUsdaFoodData(usdaFood) else {
            binding.shimmerViewContainer.startShimmer()
            observeFood()
            viewModel.getUsdaFoodDetail(fdcId!!)
        }
    }

    /**
     * Restores a saved food in three steps: first the fields, then the nutrient display replays
     * the stored serving choice, then the buttons switch to log mode or edit mode.
     */
    private fun setUpUsdaFoodData(usdaFood: UsdaFood?) {
        this.usdaFood = usdaFood
        usdaFood?.let {
            binding.shimmerViewContainer.hideShimmer()
            binding.foodNameTextView.text = usdaFood.name
            macroPerHundredGram = usdaFood.nutrientPerHundredGram
            servingSizeMap = usdaFood.servingSize
            selectedServingAmount = usdaFood.selectedServingAmount
            selectedServing = usdaFood.selectedServing
            // Labels come from the saved map in its iteration order.
            servingAdapter.addAll(usdaFood.servingSize.keys)
            binding.servingSizeSpinner.setText(selectedServing, false)
            mealType = usdaFood.mealType
            binding.mealType.text = usdaFood.mealType.name
            // A positive amount means the user had typed a quantity, so that quantity is replayed;
            // otherwise the serving's default is shown. Example: a stored 2.0 on a 30 g portion
            // shows nutrients for 60 g.
            if (selectedServingAmount > 0) {
                binding.servingAmount.setText(selectedServingAmount.toString())
                calculateServingByQuantity(selectedServingAmount)
            } else calculateNutritionByServing(selectedServing)
            isFavourite = usdaFood.isFavourite
            updateFavourite(usdaFood.isFavourite)
            setDateAndTime(usdaFood.dateCreated)
            // Log mode: the copy starts unfavourited and dated now, and the add button is
            // relabelled. The update/log-again speed dial is not set up in this mode.
            if (action != null) {
                if (usdaFood.isFavourite) isFavourite = false
                updateFavourite(isFavourite)
                binding.addFoodFab.text = getString(R.string.log)
                setDateAndTime(LocalDateTime.now())
            } else {
                // Edit mode: the speed dial replaces the add button.
                setUpFabClickListener()
                binding.editFoodFab.visible()
                binding.addFoodFab.gone()
            }
        }
    }

    /**
     * The label shows an abbreviated month, two-digit day and four-digit year, then 12-hour time
     * with AM/PM, both inserted into food_date_format.
     */
    internal fun setDateAndTime(dateAndTime: LocalDateTime) {
        this.dateAndTime = dateAndTime
        val formattedDate = dateAndTime.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
        val formattedTime = dateAndTime.format(DateTimeFormatter.ofPattern("h:mm a"))
        binding.dateAndTimeValue.text =
            getString(
                R.string.food_date_format, formattedDate, formattedTime
            )
    }

    /**
     * Every Action success uses the same result key and stores the action under USDA_FOOD, so the
     * receiving screen tells insert, delete and update apart by that value. An error only shows a
     * toast, and the screen stays open.
     */
    private fun eventObserver() {
        viewModel.eventObserver.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is Result.Success<Action> -> {
                    when (it.data) {
                        Action.INSERT -> {
                            setFragmentResult(
                                "${ACTION_INSERT}.detail.to.search", bundleOf(
                                    USDA_FOOD to Action.INSERT
                                )
                            )
                            findNavController().popBackStack()
                        }

                        Action.DELETE -> {
                            setFragmentResult(
                                "${ACTION_INSERT}.detail.to.search", bundleOf(
                                    USDA_FOOD to Action.DELETE
                                )
                            )
                            findNavController().popBackStack()
                        }

                        Action.UPDATE -> {
                            setFragmentResult(
                                "${ACTION_INSERT}.detail.to.search", bundleOf(
                                    USDA_FOOD to Action.UPDATE
                                )
                            )
                            findNavController().popBackStack()
                        }

                        else -> {

                        }
                    }
                }

                is Result.Error -> Toast.makeText(
                    requireContext(), it.exception.message.toString(), Toast.LENGTH_SHORT
                ).show()

                // Loading needs no change here; the shimmer or progress view is already showing.
                Result.Loading -> {

                }
            }
        })
    }

    /**
     * Handles the fdcId fetch. Success fills the detail layout; error shows the retry layout; any
     * other state leaves the shimmer running.
     */
    private fun observeFood() {
        viewModel.usdaFoodNutrition.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    toggleLayout()
                    setFoodData(result)
                }

                is Result.Error -> processError()

                else -> {

                }
            }
        }
    }

    /**
     * Shows the add button, which processError hides, so a retry that succeeds brings it back.
     */
    private fun toggleLayout() {
        binding.progressAnimationView.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        binding.foodDetailLayout.visibility = View.VISIBLE
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.hideShimmer()
        binding.addFoodFab.visible()
    }

    private fun processError() {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.hideShimmer()
        binding.addFoodFab.gone()
        binding.progressAnimationView.visibility = View.GONE
        binding.foodDetailLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorMsg.text = getString(R.string.network_error)
        // Retry shows the progress animation and requests the food again; the result arrives
        // through the observer already set in observeFood.
        binding.retry.setOnClickListener {
            binding.errorLayout.visibility = View.GONE
            binding.progressAnimationView.visibility = View.VISIBLE
            fdcId?.let { viewModel.getUsdaFoodDetail(foodId = it) }
        }
    }

    /**
     * Keeps the whole response for createFood. A fetched food is dated now until the user changes
     * the date.
     */
    private fun setFoodData(result: Result.Success<UsdaFoodDetailResponse>) {
        usdaFoodDetail = result.data
        binding.foodNameTextView.text = result.data.description
        macroPerHundredGram = result.data.usdaFoodDetailNutrients
        setFoodPortionSize(result.data.usdaFoodDetailPortions)
        setDateAndTime(LocalDateTime.now())
    }

    /**
     * Labels each portion "description(weight g)", or "modifier(weight g)" when the description is
     * null. Example: a portion described "cup" weighing 240.0 becomes "cup(240.0 g)" mapped to
     * 240.0. Portions that produce the same label overwrite each other.
     */
    private fun setFoodPortionSize(portionList: List<UsdaFoodDetailPortion>?) {
        servingSizeMap = HashMap()
        // "Gram" is always present, so keys.first() in setInitServing cannot throw; 100.0 here is
        // the reference weight, not a quantity.
        servingSizeMap["Gram"] = 100.0
        portionList?.let { it ->
            for (portion in it) {
                portion.portionDescription?.let {
                    servingSizeMap[portion.portionDescription + "(" + portion.gramWeight + " g" + ")"] =
                        portion.gramWeight
                } ?: run {
                    servingSizeMap[portion.modifier + "(" + portion.gramWeight + " g" + ")"] =
                        portion.gramWeight
                }
            }
        }
        servingAdapter.addAll(servingSizeMap.keys)
        setInitServing()
    }

    /**
     * Picks whichever key the HashMap yields first, which need not be "Gram", and shows nutrients
     * for its default amount.
     */
    private fun setInitServing() {
        selectedServing = servingSizeMap.keys.first()
        binding.servingSizeSpinner.setText(servingSizeMap.keys.first(), false)
        calculateNutritionByServing(servingSizeMap.keys.first())
    }

    /**
     * The adapter starts empty and the data paths fill it.
     */
    private fun setUpServingSpinner() {
        servingAdapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line, ArrayList<String>()
        )
        binding.servingSizeSpinner.setAdapter(servingAdapter)
        binding.servingSizeSpinner.setOnItemClickListener { _, _, position, _ ->
            userChangedServingAmount = false
            selectedServing = servingAdapter.getItem(position) as String
            calculateNutritionByServing(selectedServing)
        }
    }

    /**
     * Shows a serving at its default amount and resets selectedServingAmount to 0.0, so a save
     * records the default rather than a typed quantity. A label missing from the map does nothing.
     */
    private fun calculateNutritionByServing(serving: String) {
        servingSizeMap[serving]?.let { servingSizeGram ->
            if (serving == "Gram") {
                selectedServingAmount = 0.0
                binding.servingAmount.setText(servingSizeGram.toString())
                mapNutritionValue(macroPerHundredGram)
            } else {
                // Portion: the field shows 1 and each nutrient is scaled to the portion weight,
                // e.g. 10.0 per 100 g on a 240 g portion gives 24.0.
                selectedServingAmount = 0.0
                binding.servingAmount.setText(1.toString())
                val copyOfMacroPerHundredGram =
                    macroPerHundredGram.map { it.copy() }
                        .map { it.copy(amount = nutrientPerServing(it.amount, servingSizeGram)) }
                mapNutritionValue(
                    copyOfMacroPerHundredGram
                )
            }
        }
    }

    private fun setUpAmountEditTextListener() {
        // Lifting a finger marks later edits as the user's; returning false leaves the touch to
        // the field itself.
        binding.servingAmount.setOnTouchListener { _, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_UP) userChangedServingAmount = true
            false
        }
        binding.servingAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val newQuantity = s.toString()
                if (userChangedServingAmount && selectedServing.isNotEmpty() && newQuantity.isNotEmpty() && newQuantity != ".") {
                    calculateServingByQuantity(newQuantity.toDouble())
                }
            }
        })
    }

    /**
     * Scales nutrients to a typed quantity and remembers it. Nothing happens if selectedServing is
     * not in the map.
     */
    private fun calculateServingByQuantity(servingQuantity: Double) {
        selectedServingAmount = servingQuantity
        servingSizeMap[selectedServing]?.let { servingSizeGram ->
            val newNutrients = macroPerHundredGram.map { it.copy() }.map {
                it.copy(
                    amount = if (selectedServing == "Gram") {
                        nutrientPerServing(it.amount, selectedServingAmount)
                    } else {
                        // For a portion the quantity counts portions: 2 of a 30 g portion is 60 g,
                        // so 10.0 per 100 g becomes 6.0.
                        nutrientPerServing(it.amount, servingSizeGram * selectedServingAmount)
                    }
                )
            }
            mapNutritionValue(newNutrients)
        }
    }

    /**
     * Writes each nutrient whose number matches a case into its views, rounded through
     * Utils.getDecimalTwoPoint; other numbers are ignored. A view whose nutrient is absent from
     * the list keeps its previous text.
     */
    private fun mapNutritionValue(foodNutrients: List<UsdaFoodDetailNutrient>) {
        foodNutrients.forEach { it: UsdaFoodDetailNutrient ->
            when (it.nutrient.number) {
                "204" -> {
                    val value = Utils.getDecimalTwoPoint(it.amount)
                    binding.totalFatValue.text = getString(R.string.macro_unit_double, value)
                    binding.fatValue.text = getString(R.string.macro_unit_double, value)
                }

                "606" -> {
                    val value = Utils.getDecimalTwoPoint(it.amount)
                    binding.saturatedFatValue.text = getString(R.string.macro_unit_double, value)
                }

                "645" -> {
                    val value = Utils.getDecimalTwoPoint(it.amount)
                    binding.monounsaturatedFatValue.text =
                        getString(R.string.macro_unit_double, value)
                }

                "646" -> {
                    val value = Utils.getDecimalTwoPoint(it.amount)
                    binding.polyunsaturatedFatValue.text =
                        getString(R.string.macro_unit_double, value)
                }

                "205" -> {
                    val value = Utils.getDecimalTwoPoint(it.amount)
                    binding.carbValue.text = getString(R.string.macro_unit_double, value)
                    binding.textTotalCarbs.text = getString(R.string.macro_unit_double, value)
                }

                "291" -> {
                    val value = Utils.getDecimalTwoPoint(it.amount)
                    binding.fiberValue.text = getString(R.string.macro_unit_double, value)
                }

                "269" -> {
                    val value = Utils.getDecimalTwoPoint(it.amount)
                    binding.sugarValue.text = getString(R.string.macro_unit_double, value)
                }

                "203" -> {
                    val value = Utils.getDecimalTwoPoint(it.amount)
                    binding.proteinValue.text = getString(R.string.macro_unit_double, value)
                    binding.textTotalProtein.text = getString(R.string.macro_unit_double, value)
                }

                "208" -> {
                    val value = Utils.getDecimalTwoPoint(it.amount)
                    // Only this case formats with calorie_round and an Int instead of
                    // macro_unit_double.
                    binding.caloriesValue.text = getString(R.string.calorie_round, value.toInt())
                }

                "255" -> {
                    val water = Utils.getDecimalTwoPoint(it.amount)
                    binding.waterValue.text = getString(R.string.macro_unit_double, water)
                }
            }
        }
    }

    /**
     * Sets the heart icon only; isFavourite is not changed here.
     */
    private fun updateFavourite(fav: Boolean) {
        if (fav) binding.btnUsdaFav.setImageResource(R.drawable.ic_favorite_white_24dp) else binding.btnUsdaFav.setImageResource(
            R.drawable.ic_favorite_border_white_24dp
        )
    }

    private fun setUpClickListener() {
        setUpAddFoodClickListener()
        setUpFavClickListener()
        setUpMealTypeClickListener()
        setUpDateClickListener()
        setMenuItemClickListener()
    }

    /**
     * A fetched food needs a meal type before it can be logged. A saved entry is acted on only in
     * log mode, through handleAction. With neither, the click does nothing.
     */
    private fun setUpAddFoodClickListener() {
        binding.addFoodFab.setOnClickListener {
            usdaFoodDetail?.let {
                if (!this::mealType.isInitialized) {
                    showMealTooltip()
                } else {
                    (activity as MainActivity).mixpanel.track("LogUsdaFood ")
                    createFood(it)
                }
            } ?: usdaFood?.let {
                if (action != null) {
                    handleAction()
                }
            }
        }
    }

    private fun setUpFavClickListener() {
        binding.btnUsdaFav.setOnClickListener {
            // Only the local flag and icon change; nothing is stored until an insert, update or
            // duplicate reads isFavourite.
            isFavourite = if (isFavourite) {
                binding.btnUsdaFav.setImageResource(R.drawable.ic_favorite_border_white_24dp)
                false
            } else {
                binding.btnUsdaFav.setImageResource(R.drawable.ic_favorite_white_24dp)
                true
            }
        }
    }

    private fun setUpMealTypeClickListener() {
        binding.mealTypeContainer.setOnClickListener(MealTypeClickListener(this))
    }

    private fun setUpDateClickListener() {
        binding.dateAndTimeLayout.setOnClickListener(DateClickListener(this))
    }

    /**
     * Builds a new UsdaFood from the fetched response and the current selection. The branch
     * without dateAndTime leaves dateCreated to the constructor's default.
     */
    private fun createFood(foodDetailResponse: UsdaFoodDetailResponse) {
        if (this::dateAndTime.isInitialized) {
            val calorieFood = UsdaFood(
                fdcId = foodDetailResponse.fdcId,
                name = foodDetailResponse.description,
                nutrientPerHundredGram = foodDetailResponse.usdaFoodDetailNutrients,
                servingSize = servingSizeMap,
                selectedServing = selectedServing,
                selectedServingAmount = selectedServingAmount,
                isFavourite = isFavourite,
                mealType = mealType,
                dateCreated = dateAndTime
            )
            viewModel.insertUsdaFood(calorieFood)
        } else {
            val calorieFood = UsdaFood(
                fdcId = foodDetailResponse.fdcId,
                name = foodDetailResponse.description,
                nutrientPerHundredGram = foodDetailResponse.usdaFoodDetailNutrients,
                servingSize = servingSizeMap,
                selectedServing = selectedServing,
                selectedServingAmount = selectedServingAmount,
                isFavourite = isFavourite,
                mealType = mealType,
            )
            viewModel.insertUsdaFood(calorieFood)
        }
    }

    /**
     * Keeps the saved entry's id and every other field, overwriting only what this screen edits;
     * does nothing when usdaFood is null.
     */
    private fun updateFood() {
        usdaFood?.let {
            val usdaFood = it.copy(
                selectedServing = selectedServing,
                selectedServingAmount = selectedServingAmount,
                isFavourite = isFavourite,
                mealType = mealType,
                dateCreated = dateAndTime
            )
            viewModel.updateUsdaFood(usdaFood)
        }
    }

    /**
     * Edit-mode speed dial: update overwrites the saved entry and log again inserts a copy, each
     * closing the menu first. Any other id returns false, so the selection counts as unhandled.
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
                ).setLabel(R.string.update_food).create()
        )
        binding.editFoodFab.addActionItem(
            SpeedDialActionItem.Builder(R.id.fab_log_again, R.drawable.ic_content_copy_white_24dp)
                .setFabImageTintColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        requireActivity().theme
                    )
                ).setLabel(R.string.log_again).create()
        )
        binding.editFoodFab.setOnActionSelectedListener { actionItem: SpeedDialActionItem ->
            when (actionItem.id) {
                R.id.fab_add_update -> {
                    binding.editFoodFab.close()
                    (activity as MainActivity).mixpanel.track("updateUsdaFood")
                    updateFood()
                    return@setOnActionSelectedListener true
                }

                R.id.fab_log_again -> {
                    binding.editFoodFab.close()
                    (activity as MainActivity).mixpanel.track("logAgainUsdaFood")
                    duplicateFood()
                    return@setOnActionSelectedListener true
                }

                else -> return@setOnActionSelectedListener false
            }
        }
    }

    /**
     * Only the delete item is handled, and it asks for confirmation rather than deleting at once.
     */
    private fun setMenuItemClickListener() {
        binding.foodDetailToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.delete -> {
                    (activity as MainActivity).mixpanel.track("deleteUsdaFood")
                    showDeleteAlertDialog()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Ok deletes only a saved entry; for a freshly fetched food usdaFood is null and the dialog
     * just closes. Nothing is shown when the fragment has no activity. The delete result returns
     * through eventObserver.
     */
    private fun showDeleteAlertDialog() {
        activity?.let {
            val alertDialogBuilder = AlertDialog.Builder(
                it
            )
            alertDialogBuilder.setMessage("Delete this food? ")
            alertDialogBuilder.setPositiveButton(
                "Ok"
            ) { _: DialogInterface?, _: Int ->
                usdaFood?.let {
                    viewModel.deleteUsdaFood(it)
                }
            }
            alertDialogBuilder.setNegativeButton(
                "cancel"
            ) { dialog: DialogInterface?, _: Int ->
                dialog?.cancel()
            }
            alertDialogBuilder.create()
        }?.show()

    }

    /**
     * Only ACTION_LOG_WITH_MOD is acted on; any other action string does nothing.
     */
    private fun handleAction() {
        usdaFood?.let {
            action?.let { action ->
                when (action) {
                    ACTION_LOG_WITH_MOD -> duplicateFood()
                }
            }
        }
    }

    /**
     * Inserts a new row with a fresh random id, built from the saved entry and the current
     * selection. Used both by log mode and by the speed dial's log again.
     */
    private fun duplicateFood() {
        usdaFood?.let {
            val usdaFood = it.copy(
                id = UUID.randomUUID().toString(),
                selectedServing = selectedServing,
                selectedServingAmount = selectedServingAmount,
                // Logged again from a saved entry, the copy is no second favourite; opened with an
                // action, the flag is the user's choice for the copy.
                isFavourite = isFavourite && action != null,
                mealType = mealType,
                dateCreated = dateAndTime
            )
            viewModel.insertUsdaFood(usdaFood)
        }
    }

    /**
     * Both DAOs come from the AppDatabase instance for the application context, not the fragment's
     * context.
     */
    private fun getFactory(context: Context): FoodViewModelFactory {
        val userDao = AppDatabase.getInstance(context.applicationContext).userDao()
        val repository = UserRepository(userDao)
        val usdaFoodDao = AppDatabase.getInstance(context.applicationContext).usdaFoodDao()
        val usdaLocalRepository = UsdaLocalRepository(usdaFoodDao)
        return FoodViewModelFactory(repository, usdaLocalRepository)
    }

    /**
     * Shows the "required" balloon above the meal type label; its lifetime is tied to the view's
     * lifecycle owner.
     */
    private fun showMealTooltip() {
        val balloon = Balloon.Builder(
            requireContext()
        ).apply {
            setArrowSize(10)
            setWidth(Int.MIN_VALUE)
            setHeight(65)
            setArrowPosition(0.7f)
            setCornerRadius(10f)
            setAlpha(0.9f)
            setPadding(8)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setText(getString(R.string.required))
            setTextColorResource(R.color.white)
            setTextIsHtml(true)
            setBackgroundColorResource(R.color.red)
            onBalloonClickListener?.let { setOnBalloonClickListener(it) }
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
        binding.mealType.showAlignTop(balloon)
    }

    /**
     * After this, any binding access throws, so callbacks must be tied to viewLifecycleOwner as
     * the observers here are.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Scales a per-100 g nutrient value to a serving weighing servingSize grams.
    private fun nutrientPerServing(nutrientValuePerHundGram: Double, servingSize: Double): Double {
        return nutrientValuePerHundGram * servingSize / 100
    }

    /**
     * Argument and result keys; ACTION_INSERT also prefixes the fragment result key sent back on
     * success.
     */
    companion object {
        const val ACTION_INSERT = "com.usda.action.insert"
        const val ACTION_TYPE = "com.usda.action.type"
        const val ACTION_LOG_WITH_MOD = "com.usda.action.log.mod"
        const val USDA_FOOD = "com.torvavex.ai.usda.food"
        const val FDCID = "com.torvavex.ai.usda.fdcId"
    }
}
