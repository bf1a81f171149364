package com.hihonor.search.provider;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher asks the search provider for the blurred wallpaper behind the search page; before the search page has
 * shown one (and with none cached) the answer carries an empty bitmap entry, and an unknown method gets no answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchProviderTest {

    private static final Uri PROVIDER = Uri.parse("content://com.hihonor.search.provider.SearchProvider");

    @Test
    public void blurredWallpaperCall() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SearchProvider.class, PROVIDER.getAuthority());

        Bundle reply = app.getContentResolver().call(PROVIDER, "getBlurWallpaper", null, null);
        assertTrue(reply.containsKey("bitmap"));
        assertNull(reply.getBinder("bitmap"));

        assertNull(app.getContentResolver().call(PROVIDER, "getWallpaper", null, null));
    }
}
