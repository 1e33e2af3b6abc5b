package com.jallavel

import android.app.Application
import com.revenuecat.purchases.Purchases

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first: the Retrofit clients read their base URLs through App.instance.
        instance = this
        Purchases.configure(this)
    }

    companion object {
        /** The running application, for code that reads settings without a Context at hand. */
        lateinit var instance: App
            private set
    }
}
