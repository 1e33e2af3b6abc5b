package com.jallavel

import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.User
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WeightUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun firstRunOpensOnboardingThenTheDiary() {
        val first = launchApp().get()
        assertEquals(R.id.onBoardFragment, first.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertFalse(first.requireViewById<android.view.View>(R.id.bttm_nav).isShown)

        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("COMPLETED_ONBOARDING_PREF_NAME", true).commit()
        runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(app).userDao().insertUser(
                User(gender = Gender.Female, heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG,
                    heightInCm = 165, userWeightInLb = 130.0)
            )
        }
        val next = launchApp().get()
        assertEquals(R.id.diaryFragment, next.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(next.requireViewById<android.view.View>(R.id.bttm_nav).isShown)
        assertTrue(visibleTexts(next).contains(next.getString(R.string.today)))
    }
}
