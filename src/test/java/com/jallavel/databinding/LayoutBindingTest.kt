package com.jallavel.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.jallavel.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every screen's and dialog's layout inflates under the app theme into its binding class, whose
 * bind() fails on a missing or mistyped view. activity_main hosts a fragment, so only an activity
 * inflates it: AppStartTest covers it.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    @Test
    fun everyBindingFindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The names come from the .java files in this directory, resolved against the working
        // directory, so the test must run from the module root.
        val bindings = File("src/main/java/com/jallavel/databinding").list()!!.map { it.removeSuffix(".java") }
            .minus("ActivityMainBinding")
        val failures = bindings.mapNotNull { name ->
            val binding = Class.forName("com.jallavel.databinding.$name")
            val parent = FrameLayout(context)
            try {
                // A <merge> layout's binding only inflates into a parent.
                binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    ?: binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                // A null marks a layout that bound. mapNotNull keeps only the failure messages.
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Pinning the count makes an added or lost binding file change this number instead of
        // going unnoticed. ActivityMainBinding is already excluded.
        assertEquals(66, bindings.size)
        assertEquals(emptyList<String>(), failures)
    }
}
