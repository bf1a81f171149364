package com.hihonor.search.feature.aiso.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.ActivityUtils
import unnamed.loadLanguages
import unnamed.setLanguageChanged

class LanguageReceiver : BroadcastReceiver() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Ignores every intent except locale changes; a null intent never matches.
        if (Intent.ACTION_LOCALE_CHANGED == intent?.action) {
            // With languages available the change is flagged, otherwise the app flag is cleared
            // instead.
            if (loadLanguages(context).isNotEmpty()) {
                setLanguageChanged(context, true)
            } else {
                ActivityUtils.setAppFlag(context, false)
            }
        }
    }
}
