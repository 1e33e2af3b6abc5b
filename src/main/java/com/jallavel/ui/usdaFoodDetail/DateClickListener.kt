package com.jallavel.ui.usdaFoodDetail

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import java.time.LocalDateTime

/**
 * Lets the user pick the date, then the time of day, a food is logged at.
 */
class DateClickListener(private val fragment: UsdaFoodDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        val dateAndTime = fragment.dateAndTime
        // Both pickers open at the current dateAndTime. DatePickerDialog counts months from 0 and
        // LocalDateTime from 1, hence the -1 and +1, and false asks for a 12-hour clock.
        DatePickerDialog(context, { _, year, month, dayOfMonth ->
            TimePickerDialog(context, { _, hourOfDay, minute ->
                fragment.setDateAndTime(LocalDateTime.of(year, month + 1, dayOfMonth, hourOfDay, minute))
            }, dateAndTime.hour, dateAndTime.minute, false).show()
        }, dateAndTime.year, dateAndTime.monthValue - 1, dateAndTime.dayOfMonth).show()
    }
}
