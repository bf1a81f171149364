package unnamed

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.hihonor.search.feature.aiso.receiver.LanguageReceiver

/**
 * The AI search shortcuts of this app that stand pinned on the desktop; their labels are in the
 * language they were pinned in.
 */
fun loadLanguages(context: Context): List<ShortcutInfoCompat> =
    ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        .filter { it.id == LanguageReceiver.SHORTCUT_ID }

/**
 * After a change of the system language the pinned AI shortcut is published again, so its label
 * is read in the new language.
 */
fun setLanguageChanged(context: Context, changed: Boolean) {
    if (changed) {
        LanguageReceiver.updateShortcut(context, false)
    }
}
