/*
 * Launches the app twice to check the first-run path: with no stored user it opens on onboarding
 * with the bottom bar hidden, and once a user is stored a new launch lands on the diary, bar
 * shown, with today's label.
 */
package com.jallavel

import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Drops the database singleton so the next test starts empty.
     */
    @After
    fun tearDown() = resetDatabase()

    @Test
    fun firstRunOpensOnboardingThenTheDiary() {
        val first = launchApp().get()
        assertEquals(R.id.onBoardFragment, first.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertFalse(first.requireViewById<android.view.View>(R.id.bttm_nav).isShown)

        val next = startWith()
        assertEquals(R.id.diaryFragment, next.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(next.requireViewById<android.view.View>(R.id.bttm_nav).isShown)
        assertTrue(visibleTexts(next).contains(next.getString(R.string.today)))
    }
}
