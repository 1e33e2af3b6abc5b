/*
 * Fills the rows of a stats list with either CalStatFragment.TopFood or WaterStatFragment.TopWater
 * elements, both bound to the same row layout. Assigning a new data list redraws every row. Water
 * totals arrive in ounces and are converted to millilitres through WaterUtils when the adapter was
 * created with WaterUnit.Millilitre.
 */
package com.jallavel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallavel.R
import com.jallavel.databinding.WeeklyStatItemBinding
import com.jallavel.db.model.WaterUnit
import com.jallavel.ui.stat.CalStatFragment
import com.jallavel.ui.stat.water.WaterStatFragment
import com.jallavel.utils.WaterUtils
import kotlin.properties.Delegates

/**
 * waterUnit is a val fixed at construction, so showing another unit needs a new adapter.
 */
class StatAdapter(val waterUnit: WaterUnit, private val context: Context) : RecyclerView.Adapter<StatAdapter.ViewHolder>() {

    var data: List<Any>  by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: WeeklyStatItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            WeeklyStatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For food rows the totalWater view holds the calorie total. Elements of other types bind
        // nothing and keep the recycled row's old text.
        when (val food = data[position]) {
            is CalStatFragment.TopFood -> {
                holder.binding.run {
                    foodName.text = food.name
                    totalWater.text = context.getString(R.string.cal,food.totalCal)
                    totalFoodEntries.text = context.getString(R.string.food_entries,food.totalEntries)
                }
            }
            is WaterStatFragment.TopWater -> {
                holder.binding.run {
                    foodName.text = food.name
                    // Ounce shows the stored total as is; Millilitre converts it first.
                    when(waterUnit) {
                        WaterUnit.Ounce -> totalWater.text = context.getString(R.string.oz_format,food.totalWaterInOunce)
                        WaterUnit.Millilitre -> totalWater.text = context.getString(R.string.ml_format,WaterUtils.toMl(food.totalWaterInOunce))
                    }
                    totalFoodEntries.text = context.getString(R.string.food_entries,food.totalEntries)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
