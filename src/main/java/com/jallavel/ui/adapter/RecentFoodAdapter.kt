/*
 * Binds a mixed list of recently logged UsdaFood and CustomFood entries to rows showing name,
 * calories, macros, meal type and serving. Tapping a row navigates to that type's detail screen
 * with the food in a bundle. The add button opens a popup whose choices either open the same
 * screen with a log-modification action type or pass the food and an action string to the saveFood
 * callback supplied by the owning fragment. That fragment is also the navigation host and string
 * source, so rows must be bound while it is attached.
 */
package com.jallavel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jallavel.R
import com.jallavel.databinding.RecentFoodItemBinding
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.ui.mydiary.FoodHelperClass
import com.jallavel.ui.search.RecentFragment
import kotlin.properties.Delegates

class RecentFoodAdapter(private val context: RecentFragment, private val saveFood: (Any, String) -> Unit) :
    RecyclerView.Adapter<RecentFoodAdapter.ViewHolder>() {

    /**
     * Action strings passed as the second argument to saveFood, so the caller can tell a re-log
     * from a delete of the same food.
     */
    companion object {
        const val ACTION_LOG_AGAIN = "ACTION_LOG_AGAIN"
        const val ACTION_DELETE = "ACTION_DELETE"
    }
    /**
     * Assigning a new list fires notifyDataSetChanged and redraws every row; changing the old list
     * in place does not. Elements that are neither UsdaFood nor CustomFood still count in
     * getItemCount but bind nothing, so their row keeps whatever the recycled holder last showed.
     */
    var data: List<Any>  by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: RecentFoodItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RecentFoodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val food = data[position]
        when (food) {
            is UsdaFood -> {
                holder.binding.run {
                    recentFoodName.text = food.name
                    recentFoodItem.setOnClickListener {
                        val bundle = bundleOf("com.torvavex.ai.usda.food" to food)
                        context.findNavController().navigate(R.id.usdaFoodDetailFragment,bundle)
                    }
                    // USDA nutrient ids: 208 energy, 205 carbohydrate, 204 fat, 203 protein
                    cal.text = context.getString(R.string.calorie_round, FoodHelperClass.calculateNutritionByUserChoice(food, "208").toInt())
                    addFood.setOnClickListener {
                        showPopup(context.requireContext(), it, food)
                    }
                    // toInt truncates rather than rounds, so 12.9 g of carbohydrate shows as 12.
                    carb.text = FoodHelperClass.calculateNutritionByUserChoice(food, "205").toInt().toString()
                    fat.text = FoodHelperClass.calculateNutritionByUserChoice(food, "204").toInt().toString()
                    protein.text = FoodHelperClass.calculateNutritionByUserChoice(food, "203").toInt().toString()
                    foodType.text = food.mealType.name
                    // The serving label depends on the chosen serving, unlike CustomFood rows,
                    // which always show servingSize in grams.
                    setServing(food, this)
                }
            }

            is CustomFood -> {
                holder.binding.run {
                    recentFoodName.text = food.name
                    // CustomFood carries its own totals, so values are shown directly instead of
                    // being computed per nutrient id.
                    cal.text = context.getString(R.string.calorie_round, food.energyKcal.toInt())
                    carb.text = food.carbs.toInt().toString()
                    fat.text = food.fat.toInt().toString()
                    protein.text = food.protein.toInt().toString()
                    recentMealServing.text =
                        context.getString(R.string.gram, food.servingSize.toInt())
                    // The bundle key and destination differ from the USDA branch, so each detail
                    // screen gets its own food type.
                    holder.binding.recentFoodItem.setOnClickListener {
                        val bundle = bundleOf("com.torvavex.ai.custom.food" to food)
                        context.findNavController().navigate(R.id.customFoodFragment,bundle)
                    }
                    holder.binding.addFood.setOnClickListener {
                        showPopup(context.requireContext(), it, food)
                    }
                    foodType.text = food.mealType.name
                }
            }
        }
    }

    /**
     * A new PopupMenu is built and anchored to the tapped button on every tap. Returning true
     * marks a choice as handled; unknown ids return false.
     */
    private fun showPopup(context: Context, anchor: View, food: Any) {
        val popup = PopupMenu(context, anchor)
        popup.menuInflater.inflate(R.menu.recent_menu, popup.menu)
        popup.setOnMenuItemClickListener { item: MenuItem? ->
            when (item?.itemId) {
                R.id.log_mod -> {
                    openFoodDetailScreen(food)
                    true
                }

                R.id.log_again -> {
                    saveFood(food, ACTION_LOG_AGAIN)
                    true
                }

                R.id.delete -> {
                    saveFood(food, ACTION_DELETE)
                    true
                }

                else -> false
            }
        }
        popup.show()
    }

    /**
     * Opens the same destinations as a row tap, adding an action-type extra that marks the visit
     * as a log modification. Foods of any other type do nothing.
     */
    private fun openFoodDetailScreen(food: Any) {
        if(food is UsdaFood) {
            val bundle = bundleOf("com.torvavex.ai.usda.food" to food, "com.usda.action.type" to "com.usda.action.log.mod")
            context.findNavController().navigate(R.id.usdaFoodDetailFragment, bundle)
        }else  if(food is CustomFood) {
            val bundle = bundleOf("com.torvavex.ai.custom.food" to food, "com.usda.action.type" to "com.usda.action.log.mod")
            context.findNavController().navigate(R.id.customFoodFragment, bundle)
        }
    }
    /**
     * With a positive selectedServingAmount, the amount is shown truncated (150.7 becomes 150) in
     * the gram or meal format, depending on whether the selected serving is "Gram". Otherwise a
     * gram serving shows its servingSize value and any other serving shows its name. If
     * selectedServing has no entry in servingSize, the label is left as the recycled row last
     * showed it.
     */
    private fun setServing(food: UsdaFood,binding: RecentFoodItemBinding){
        if (food.selectedServingAmount > 0) {
            val serving = food.servingSize[food.selectedServing]
            if (serving != null) {
                if (food.selectedServing == "Gram") {
                    binding.recentMealServing.text = context.getString(
                        R.string.gram_serving, food.selectedServingAmount.toInt()
                    )
                } else {
                    binding.recentMealServing.text = context.getString(
                        R.string.meal_serving, food.selectedServingAmount.toInt()
                    )
                }
            }
        } else {
            val serving = food.servingSize[food.selectedServing]
            if (serving != null) {
                if (food.selectedServing == "Gram") {
                    binding.recentMealServing.text =
                        context.getString(R.string.gram_serving, serving.toInt())
                } else {
                    binding.recentMealServing.text = food.selectedServing
                }
            }
        }
    }
}
