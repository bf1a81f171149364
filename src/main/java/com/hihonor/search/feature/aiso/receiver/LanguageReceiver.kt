package com.hihonor.search.feature.aiso.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.hihonor.search.R
import unnamed.ActivityUtils
import unnamed.loadLanguages
import unnamed.setLanguageChanged

class LanguageReceiver : BroadcastReceiver() {

    companion object {
        const val DEFAULT_CODE = 0
        const val SHORTCUT_ID = "aiso_shortcut"

        /**
         * Builds the AI search desktop shortcut (it opens AisoShortcutBlankActivity with a flag) in
         * the current language; pin asks the launcher to pin it, otherwise a pinned one is updated.
         */
        @JvmStatic
        fun updateShortcut(context: Context, pin: Boolean) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("honorsearch://com.hihonor.search/aiso?flag=shortcut"))
                .setClassName(context, "com.hihonor.search.feature.aiso.AisoShortcutBlankActivity")
            val label = context.getString(R.string.aiso_yoyo_ai_search)
            val shortcut = ShortcutInfoCompat.Builder(context, SHORTCUT_ID)
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_ai_answer_agent))
                .setIntent(intent)
                .build()
            if (pin) {
                if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                    ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
                }
            } else {
                ShortcutManagerCompat.updateShortcuts(context, listOf(shortcut))
            }
        }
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
