/*
 * Binds a mixed list of logged UsdaFood and CustomFood entries to diary rows, choosing how to fill
 * each row by the item's runtime type. USDA rows get their numbers from FoodHelperClass for the
 * chosen serving, custom rows show the values stored on the entry, and both kinds navigate through
 * the hosting DiaryFragment.
 */
package com.jallavel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jallavel.R
import com.jallavel.databinding.DiaryFoodItemBinding
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.ui.mydiary.DiaryFragment
import com.jallavel.ui.mydiary.FoodHelperClass

/**
 * The foods of one meal in the diary, USDA foods and custom foods alike. A tap opens the food's
 * detail screen, or the custom food screen, to edit, log again or delete it.
 */
class DiaryFoodListAdapter(private val context: DiaryFragment, private val data: MutableList<Any>) :
    RecyclerView.Adapter<DiaryFoodListAdapter.ViewHolder>() {

    /**
     * Holds the row's view binding, so each bind reaches its views without lookups.
     */
    class ViewHolder(val binding: DiaryFoodItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DiaryFoodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An item of any other type leaves the row as it was created or last bound.
        when (val food = data[position]) {
            is UsdaFood -> holder.binding.run {
                todayFoodName.text = food.name
                // USDA nutrient numbers: 208 energy, 205 carbohydrate, 204 fat, 203 protein
                cal.text = context.getString(R.string.calorie_round,
                    FoodHelperClass.calculateNutritionByUserChoice(food, "208").toInt())
                // toInt truncates, so 12.9 shows as 12.
                carb.text = FoodHelperClass.calculateNutritionByUserChoice(food, "205").toInt().toString()
                fat.text = FoodHelperClass.calculateNutritionByUserChoice(food, "204").toInt().toString()
                protein.text = FoodHelperClass.calculateNutritionByUserChoice(food, "203").toInt().toString()
                mealServing.text = when {
                    // Gram serving: shows the chosen amount, or the food's Gram portion when no
                    // amount is set. With amount 0 and a Gram portion of 150.0 the row shows 150;
                    // with neither it shows 0.
                    food.selectedServing == "Gram" -> context.getString(R.string.gram_serving,
                        (if (food.selectedServingAmount > 0) food.selectedServingAmount else food.servingSize["Gram"] ?: 0.0).toInt())
                    // Any other serving with a positive amount shows that count, truncated, so 2.5
                    // shows as 2; otherwise the serving's own label is shown.
                    food.selectedServingAmount > 0 ->
                        context.getString(R.string.meal_serving, food.selectedServingAmount.toInt())
                    else -> food.selectedServing
                }
                root.setOnClickListener {
                    // The whole UsdaFood goes into the argument bundle, not just an id.
                    context.findNavController().navigate(R.id.usdaFoodDetailFragment,
                        bundleOf("com.torvavex.ai.usda.food" to food))
                }
            }
            is CustomFood -> holder.binding.run {
                todayFoodName.text = food.name
                cal.text = context.getString(R.string.calorie_round, food.energyKcal.toInt())
                carb.text = food.carbs.toInt().toString()
                fat.text = food.fat.toInt().toString()
                protein.text = food.protein.toInt().toString()
                // Custom foods always show their serving size in grams, truncated.
                mealServing.text = context.getString(R.string.gram, food.servingSize.toInt())
                root.setOnClickListener {
                    context.findNavController().navigate(R.id.customFoodFragment,
                        bundleOf("com.torvavex.ai.custom.food" to food))
                }
            }
        }
    }
}
