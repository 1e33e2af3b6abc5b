package com.jallavel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.jallavel.databinding.ActivityMainBinding
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * The one activity: hosts the navigation graph, with the bottom bar for the diary, dashboard and
 * profile. Fragments track their events through [mixpanel].
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate before the layout is inflated, so fragments can read it from then on;
     * reading it any earlier throws.
     */
    lateinit var mixpanel: MixpanelAPI

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mixpanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token))
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast holds only while nav_host_fragment in the layout is a NavHostFragment.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        binding.bttmNav.setupWithNavController(navController)
        // The bar is shown only on its own destinations, not over onboarding or the other screens.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bttmNav.isVisible = binding.bttmNav.menu.findItem(destination.id) != null
        }
    }
}
