/*
 * Maps each of the eight exercise levels to and from a label read from Android string resources.
 * getActivityLevelValue turns a level into text for display, and getActivityLevel turns that text
 * back into a level. Both look up the labels through the given Context, so results follow that
 * Context's current resources.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class ActivityLevel {
    LittleOrNoExercise,
    ThreeTimesPerWeek,
    FourTimesPerWeek,
    FiveTimesPerWeek,
    SixTimesPerWeek,
    EveryDay,
    TwiceDaily,
    DailyPlusJob;

    companion object {
        /**
         * The when lists every constant with no else branch, so adding a constant without a label
         * here is a compile error.
         */
        fun getActivityLevelValue(activityLevel: ActivityLevel, context: Context): String {
            return when (activityLevel) {
                LittleOrNoExercise -> context.getString(R.string.LittleOrNoExercise)
                ThreeTimesPerWeek -> context.getString(R.string.ThreeTimesPerWeek)
                FourTimesPerWeek -> context.getString(R.string.FourTimesPerWeek)
                FiveTimesPerWeek -> context.getString(R.string.FiveTimesPerWeek)
                SixTimesPerWeek -> context.getString(R.string.SixTimesPerWeek)
                EveryDay -> context.getString(R.string.EveryDay)
                TwiceDaily -> context.getString(R.string.TwiceDaily)
                DailyPlusJob -> context.getString(R.string.DailyPlusJob)
            }
        }

        /**
         * EveryDay has no branch of its own and is the else result. Its own label and any unknown
         * string both come back as EveryDay, with no error. For example, text stored under one
         * locale and read under another falls to EveryDay. If two labels are equal, the earlier
         * branch wins.
         */
        fun getActivityLevel(activityLevel: String, context: Context): ActivityLevel {
            return when (activityLevel) {
                context.getString(R.string.LittleOrNoExercise) -> ActivityLevel.LittleOrNoExercise
                context.getString(R.string.ThreeTimesPerWeek) -> ActivityLevel.ThreeTimesPerWeek
                context.getString(R.string.FourTimesPerWeek) -> ActivityLevel.FourTimesPerWeek
                context.getString(R.string.FiveTimesPerWeek) -> ActivityLevel.FiveTimesPerWeek
                context.getString(R.string.SixTimesPerWeek) -> ActivityLevel.SixTimesPerWeek
                context.getString(R.string.TwiceDaily) -> ActivityLevel.TwiceDaily
                context.getString(R.string.DailyPlusJob) -> ActivityLevel.DailyPlusJob
                else -> ActivityLevel.EveryDay
            }
        }
    }
}
