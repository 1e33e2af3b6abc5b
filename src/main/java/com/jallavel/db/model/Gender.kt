/*
 * Gives the display label for a gender. It works in one direction only and has no reverse lookup.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class Gender {
    Male,
    Female;

    companion object {
        /**
         * Any value other than Male, which today is only Female, takes the female label.
         */
        fun getGender(gender: Gender, context: Context): String {
            return when (gender) {
                Gender.Male -> context.getString(R.string.male)
                else -> context.getString(R.string.female)
            }
        }
    }
}
