/*
 * Checks what a locale-change broadcast does to the AI shortcut under Robolectric. With a shortcut
 * pinned under LanguageReceiver.SHORTCUT_ID, its short label and target class are replaced, and
 * the MMKV "aiso" flag key_ai_shortcut_added stays true. With nothing pinned, the flag is stored
 * as false and no shortcut is pinned. Each test seeds the pinned state and the flag, sends the
 * broadcast through changeLocale, then reads both back.
 */
package com.hihonor.search.feature.aiso.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.hihonor.search.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** LOCALE_CHANGED reaches the manifest's LanguageReceiver, which reloads the AI shortcut's label. */
@RunWith(RobolectricTestRunner.class)
public class LanguageReceiverTest {

    private void changeLocale(Application app) {
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Under Robolectric, sendBroadcast only queues delivery on the main looper; idling it runs
        // the receiver before the assertions read the shortcut and the flag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pinnedShortcutIsRelabelledInTheNewLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutManager manager = app.getSystemService(ShortcutManager.class);
        // The seeded label and target class both differ from the expected ones, so the assertions
        // pass only if the receiver replaced both.
        ShortcutInfo old = new ShortcutInfo.Builder(app, LanguageReceiver.SHORTCUT_ID)
                .setShortLabel("old language")
                .setIntent(new Intent(Intent.ACTION_VIEW).setClassName(app, "x"))
                .build();
        manager.requestPinShortcut(old, null);
        // The flag is seeded true so the test can also see that relabelling leaves it set.
        MMKV.mmkvWithID("aiso").encode("key_ai_shortcut_added", true);

        changeLocale(app);

        List<ShortcutInfo> pinned = manager.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        // The expected label is resolved from the app's resources, so it matches whatever locale
        // the test runs under.
        assertEquals(app.getString(R.string.aiso_yoyo_ai_search), pinned.get(0).getShortLabel().toString());
        assertEquals("com.hihonor.search.feature.aiso.AisoShortcutBlankActivity",
                pinned.get(0).getIntent().getComponent().getClassName());
        assertTrue(MMKV.mmkvWithID("aiso").decodeBool("key_ai_shortcut_added", false));
    }

    @Test
    public void withoutPinnedShortcutTheShortcutFlagIsCleared() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag claims a shortcut was added, but none is pinned; the broadcast has to bring the
        // flag in line with the shortcut manager.
        MMKV.mmkvWithID("aiso").encode("key_ai_shortcut_added", true);

        changeLocale(app);

        // The default of true means this passes only if false is actually stored, not if the key
        // is merely removed.
        assertFalse(MMKV.mmkvWithID("aiso").decodeBool("key_ai_shortcut_added", true));
        // The receiver must not pin a new shortcut when none existed.
        assertEquals(Collections.emptyList(), app.getSystemService(ShortcutManager.class).getPinnedShortcuts());
    }
}
