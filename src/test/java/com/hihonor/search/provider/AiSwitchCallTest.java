/*
 * Calls GlobalSearchContentProvider's call() entry point through a ContentResolver, as system
 * settings would, and checks the returned Bundle for three methods. Each test registers the
 * provider first, because Robolectric starts every test with a fresh application.
 */
package com.hihonor.search.provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

import com.hihonor.search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The AI switch calls the system settings make on the search provider: personalized search is reported unsupported
 * while AI search is not offered, the settings query binds the voice assistant's service, and an unknown call answers
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AiSwitchCallTest {

    private static final Uri PROVIDER = Uri.parse("content://com.hihonor.search.provider.GlobalSearchContentProvider");

    private static ContentResolver resolver() {
        // Registers the provider under the authority in PROVIDER, so resolver calls on that URI
        // reach it.
        Robolectric.setupContentProvider(GlobalSearchContentProvider.class, PROVIDER.getAuthority());
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void personalizedSearchIsUnsupportedWithoutAiSearch() {
        ContentResolver resolver = resolver();
        // The argument is the localized resource text, which the zh-rCN qualifier picks.
        String personalized = RuntimeEnvironment.getApplication().getString(R.string.aiso_personalized);

        Bundle answer = resolver.call(PROVIDER, "checkResIsSupportToSearch", personalized, null);

        // The default of true means the assertion passes only if the provider explicitly stored
        // false.
        assertFalse(answer.getBoolean("IS_SUPPORT", true));
    }

    @Test
    public void settingConfigAsksTheVoiceAssistant() {
        Bundle answer = resolver().call(PROVIDER, "querySettingConfig", "searchAI", null);

        assertNotNull(answer);
        // A non-empty list shows that the query bound a service.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void unknownCallsAnswerNothing() {
        // An unrecognized method name gets a null Bundle instead of an error.
        assertNull(resolver().call(PROVIDER, "dropAllSwitches", "", null));
    }
}
