/*
 * Shows USDA food search results in SearchFoodFragment, one row per Food with its description and
 * three macro values taken from its nutrient list. Each assignment to foods redraws the whole
 * list. Tapping a row navigates to the USDA food detail destination and passes the food's fdcId in
 * the argument bundle. The fragment supplies both the string formatting and the navigation
 * controller, so the adapter must only be used while that fragment is attached.
 */
package com.jallavel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jallavel.R
import com.jallavel.databinding.FoodItemBinding
import com.jallavel.db.model.MealType
import com.jallavel.db.model.usda.Food
import com.jallavel.db.model.usda.UsdaFoodNutrient
import com.jallavel.ui.search.SearchFoodFragment
import kotlin.properties.Delegates

class UsdaSearchListAdapter(
    private val parentFragment: SearchFoodFragment,
) : RecyclerView.Adapter<UsdaSearchListAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: FoodItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every assignment, even of an equal list, triggers a full redraw through
     * notifyDataSetChanged.
     */
    var foods: List<Food> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var mealType: MealType by Delegates.observable(MealType.Breakfast) { _, _, _ -> }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            FoodItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = foods.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val food = foods[position]
        holder.binding.searchFoodName.text = food.description
        // Each macro is looked up by its nutrient number string and shown as a whole number
        // through the macro_unit format string.
        holder.binding.searchCarbValue.text =
            parentFragment.getString(
                R.string.macro_unit,
                getMacro(food.usdaFoodNutrients, "205")
            )
        holder.binding.searchProteinValue.text =
            parentFragment.getString(
                R.string.macro_unit,
                getMacro(food.usdaFoodNutrients, "203")
            )
        holder.binding.searchFatValue.text =
            parentFragment.getString(
                R.string.macro_unit,
                getMacro(food.usdaFoodNutrients, "204")
            )

        // The listener captures this position's food, so a recycled holder gets a fresh listener
        // on each bind rather than keeping the previous food.
        holder.binding.usdaSearchItemContainer.setOnClickListener {
            parentFragment.findNavController().navigate(
                R.id.usdaFoodDetailFragment,
                bundleOf(
                    "com.torvavex.ai.usda.fdcId" to food.fdcId,
                )
            )
        }
    }

    // Sums the values of all nutrients matching the given USDA nutrient number.
    private fun getMacro(foodNutrientList: List<UsdaFoodNutrient>, macroNutrientId: String): Int =
        foodNutrientList.filter {
            it.nutrientNumber == macroNutrientId
        }.map {
            // toInt truncates toward zero, so nutrient values 2.4 and 3.9 sum to 6.3 and show as
            // 6, and a food with no matching nutrient shows 0.
            it.value
        }.sum().toInt()

}
