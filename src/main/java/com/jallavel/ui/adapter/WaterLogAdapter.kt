/*
 * Lists logged water entries for WaterLogFragment, each row showing the amount in the selected
 * unit, its creation time and a delete button. Amounts are stored in ounces and converted only for
 * display. Deletion is handed to the callback passed in. Assigning data or waterUnit redraws all
 * rows. While waterUnit is null, the amount text is left untouched, so a recycled row keeps its
 * old amount.
 */
package com.jallavel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallavel.R
import com.jallavel.databinding.WaterLogItemBinding
import com.jallavel.db.entity.Water
import com.jallavel.db.model.WaterUnit
import com.jallavel.ui.stat.water.WaterLogFragment
import com.jallavel.utils.WaterUtils
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class WaterLogAdapter(
    private val context: WaterLogFragment,
    private val deleteWaterLog: (water: Water) -> Unit,
) : RecyclerView.Adapter<WaterLogAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: WaterLogItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    var data: List<Water> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * The unit starts as null, and changing it redraws every row so the amounts are rendered again
     * in the new unit.
     */
    var waterUnit: WaterUnit? by Delegates.observable(null) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            WaterLogItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val water = data[position]
        // The millilitre conversion is delegated to WaterUtils.toMl. Ounces are rounded to the
        // nearest whole number, so 7.5 shows as 8.
        waterUnit?.let {
            when (it) {
                WaterUnit.Millilitre -> {
                    holder.binding.waterAmount.text =
                        context.getString(
                            R.string.ml_format,
                            WaterUtils.toMl(water.waterAmountInOunce)
                        )
                }

                WaterUnit.Ounce -> {
                    holder.binding.waterAmount.text =
                        context.getString(
                            R.string.oz_format,
                            water.waterAmountInOunce.roundToInt()
                        )
                }

                else -> {}
            }
        }

        // Only the clock time is shown, for example 2:05 PM, with the AM/PM marker taken from the
        // device locale.
        holder.binding.date.text =
            water.dateCreated.format(
                DateTimeFormatter.ofPattern(
                    "h:mm a",
                    Locale.getDefault()
                )
            )

        // The bound Water object itself, not its adapter position, is passed to the delete
        // callback.
        holder.binding.deleteWater.setOnClickListener {
            deleteWaterLog(water)
        }
    }

    override fun getItemCount(): Int = data.size

}
