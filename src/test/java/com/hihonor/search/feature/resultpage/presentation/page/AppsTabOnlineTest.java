package com.hihonor.search.feature.resultpage.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerHeadTest;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultPageOnlineTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagContentTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * On the new results page (switched on by the cloud config) the apps tab lists the names of the apps answered; with
 * the survey the config offers for the apps tab, its "Not helpful" opens the feedback dialog listing every reason the
 * config gives for that tab, and a picture picked there and deleted again no longer counts as chosen.
 */
@RunWith(RobolectricTestRunner.class)
// Native graphics draw the saved picture of the dialog; with real text widths the tab row shows the apps tab at 540dp.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w540dp-h960dp", shadows = {ResultPageOnlineTest.ChinaPhone.class, NewResultFragmentTest.WebViewWithProvider.class})
public class AppsTabOnlineTest {
    @Rule
    public final LocalServer server = new LocalServer()
            .answer("/honorsearch-app/v1/resultPage/getTagItemByType", ResultTagContentTest.APPS);

    @Test
    public void appsTabShowsTheAnsweredAppNames() throws Exception {
        GamesTabOnlineTest.openTab(server, "radar", 3, "Sky Radar");
    }

    @Test
    public void notHelpfulListsEveryServedReason() throws Exception {
        // the apps tab's survey (tab type 10) and its two reasons
        server.answer(HomeActivityCloudConfigTest.CONFIG, "{\"code\":\"1\",\"data\":{\"satisfactionSurveyConfig\":{\"appTab\":"
                + "{\"wordWithResult\":\"Found the app?\",\"likeWord\":\"Helpful\",\"dislikeWord\":\"Not helpful\"}},"
                + "\"aggrNegativeFeedBackWordMap\":{\"10\":[{\"wordCode\":\"w1\",\"wordDesc\":\"Wrong apps\",\"wordType\":1},"
                + "{\"wordCode\":\"w2\",\"wordDesc\":\"Too few apps\",\"wordType\":1}]}}}");
        View page = GamesTabOnlineTest.openTabPage(server, "radar", 3, "Not helpful");
        page.findViewById(R.id.dislike_btn).performClick();
        ResultTagTapTest.waitUntil("the feedback dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.select_reason_rv);
        List<String> shown = new ArrayList<>();
        ResultPageOnlineTest.texts(reasons, shown);
        assertEquals(Arrays.asList("Wrong apps", "Too few apps"), shown);
        // each reason's row lies whole within the list
        for (int i = 0; i < reasons.getChildCount(); i++) {
            assertTrue(reasons.getChildAt(i).getBottom() <= reasons.getHeight());
        }
        // the add-picture tile shows, and a tap on it opens the picture picker for several pictures
        View add = ((RecyclerView) dialog.findViewById(R.id.add_pic_rv)).getChildAt(0).findViewById(R.id.iv_pic_add);
        assertTrue(add.isShown() && add.getWidth() > 0 && add.getHeight() > 0);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        add.performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // the picker answers one picture of the gallery: it shows before the add tile and Submit turns on; its delete
        // mark takes it out again, leaving the add tile alone and Submit off with nothing else chosen
        Robolectric.setupContentProvider(AisoAnswerHeadTest.Gallery.class, MediaStore.AUTHORITY);
        RecyclerView pictures = dialog.findViewById(R.id.add_pic_rv);
        Button submit = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(submit.isEnabled());
        shadowOf((Activity) page.getContext()).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ResultTagTapTest.waitUntil("the picked picture", () -> pictures.getChildCount() == 2 && submit.isEnabled());
        pictures.getChildAt(0).findViewById(R.id.delete_markView).performClick();
        ResultTagTapTest.waitUntil("Submit off with the add tile alone", () -> pictures.getChildCount() == 1
                && pictures.getChildAt(0).findViewById(R.id.iv_pic_add) != null && !submit.isEnabled());
        ResultTagTapTest.save(dialog.getWindow().getDecorView(), "target/survey-picture-deleted.png");
    }
}
