package com.hihonor.search.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The transparent permission page asks the system for the permissions its intent names, under the intent's
 * request code; once the user grants them, the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void asksAndClosesOnceGranted() {
        Application app = RuntimeEnvironment.getApplication();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        Intent intent = new Intent().setClassName(app, PermissionActivity.class.getName())
                .putExtra("permissions", location).putExtra("requestCode", 7);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, asked.requestCode);
        assertArrayEquals(location, asked.requestedPermissions);

        // the user grants: the system records it and answers the page
        shadowOf(app).grantPermissions(location);
        activity.onRequestPermissionsResult(7, location, new int[] {PackageManager.PERMISSION_GRANTED});

        assertTrue(activity.isFinishing());
    }
}
