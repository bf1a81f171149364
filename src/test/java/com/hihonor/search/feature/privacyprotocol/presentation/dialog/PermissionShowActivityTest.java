/*
 * Sets the region property to CN and builds the agreement page, then waits for its dialog. It
 * clicks the span over the permissions link text and builds the started PermissionShowActivity
 * from that intent. It then checks the permissions dialog's list: one header row followed by a row
 * for each permission.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;

/**
 * In the home country group (DR1) the first-run agreement names the permissions the app uses; its link opens the
 * preset permissions dialog, which lists each permission under a header that counts them.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionShowActivityTest {

    @Test
    public void agreementLinkListsThePermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // The region is overridden before the page is built, so the page reads CN when it decides
        // what agreement to show.
        ShadowSystemProperties.override("ro.product.locale.region", "CN");
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().setClassName(app, AgreementActivity.class.getName())).setup().get();
        // The dialog fragment is looked up only after a second of main-looper time, because the
        // page shows it after being resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog dialog = (AlertDialog) ((DialogFragment) agreement.getSupportFragmentManager()
                .findFragmentByTag("AgreementDialog")).getDialog();
        TextView content = dialog.findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        // The link is found by its own string's first position in the dialog text, and the span
        // covering that first character is clicked.
        int at = text.toString().indexOf(app.getString(R.string.tips_permissions_use_introduce));
        // The first span in the range is taken as the link, so this needs exactly the permissions
        // link at that spot.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);

        Intent next = shadowOf(agreement).getNextStartedActivity();
        assertEquals(PermissionShowActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is replayed into a new activity, since Robolectric records the start
        // without launching it.
        Robolectric.buildActivity(PermissionShowActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog permissions = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(permissions.isShowing());
        RecyclerView list = permissions.findViewById(R.id.recyclerView);
        // Seven items are one header plus six permissions, matching the count 6 formatted into the
        // header below.
        assertEquals(7, list.getAdapter().getItemCount());
        TextView header = list.getChildAt(0).findViewById(R.id.permission_subtitle);
        assertEquals(app.getString(R.string.dialog_oobe_title_content, 6), header.getText().toString());
        // Child 1 is the first permission row after the header, expected to be storage and
        // visible.
        TextView storage = list.getChildAt(1).findViewById(R.id.title);
        assertEquals(app.getString(R.string.preset_permission_storage_label), storage.getText().toString());
        assertTrue(storage.isShown());
    }
}
