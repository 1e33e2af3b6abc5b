package com.jallavel.ui.usdaFoodDetail

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jallavel.db.model.MealType

/**
 * Lets the user pick the meal a food is logged to, and shows it on the detail screen.
 */
class MealTypeClickListener(private val fragment: UsdaFoodDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mealTypes = MealType.values()
        AlertDialog.Builder(fragment.requireContext())
            .setItems(mealTypes.map { it.name }.toTypedArray()) { _, which ->
                fragment.mealType = mealTypes[which]
                fragment.binding.mealType.text = fragment.mealType.name
            }
            .show()
    }
}
