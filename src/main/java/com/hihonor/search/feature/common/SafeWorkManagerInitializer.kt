/*
 * Initializes WorkManager at app startup with an executor backed by the coroutine IO dispatcher,
 * then returns the singleton instance.
 */
package com.hihonor.search.feature.common

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

class SafeWorkManagerInitializer : Initializer<WorkManager> {
    override fun create(context: Context): WorkManager {
        Configuration.Builder().apply {
            setExecutor(Dispatchers.IO.asExecutor())
        }.also { WorkManager.initialize(context, it.build()) }
        return WorkManager.getInstance(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Empty, so no other initializer has to run before this one.
        return emptyList()
    }
}
