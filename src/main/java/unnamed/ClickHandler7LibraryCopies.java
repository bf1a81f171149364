/*
 * Handles a click by switching on the handler's kind value `i` and casting the four captured
 * objects `first` to `fourth` to the types that case expects. Kind 0 takes a track picked in a
 * player's track menu: when the player allows the command, it sets a track override on the player,
 * reports the track's label to the dialog and closes the menu. Kind 2 takes a click on a local
 * result floor's "more" area. It drops repeated clicks, asks the adapter to unlock the item and
 * reports the floor header click. Both kinds end the click by returning.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;
import com.hihonor.search.feature.web.data.entity.StartRequest;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/**
 * The type-0 case of ClickHandler7.onClick, unchanged (kept out of the build): the video player's
 * track-selection menu click (the ExoPlayer UI's decompiled internals). No file creates ClickHandler7 with
 * type 0 (SettingCardAdapter makes types 3 and 4 only), so the closure does not reach TrackRef.
 * Type 2 (the local result floor's "more" area) kept out for the same reason: nothing creates
 * it.
 */
final class ClickHandler7LibraryCopies {
    public final void onClick(View view) {
        switch (i) {
            case 0:
                TrackSelectionDialog trackSelectionDialog = (TrackSelectionDialog) first;
                PlayerApi player = (PlayerApi) second;
                MediaFormat2 mediaFormat2 = (MediaFormat2) third;
                TrackRef trackRef = (TrackRef) fourth;
                // getClass() throws NullPointerException on a null dialog, so a missing dialog
                // fails here, before the player is touched.
                trackSelectionDialog.getClass();
                PlayerBase basePlayer = (PlayerBase) player;
                // When the player does not report this command as available, the click returns
                // with nothing changed and the menu stays open.
                if (basePlayer.isCommandAvailable(29)) {
                    PlayerImpl exoPlayer = (PlayerImpl) basePlayer;
                    // The new parameters start from the player's current ones. The override pins
                    // the one track at trackIndex for this format, and the track's type is set as
                    // not disabled, so an earlier disabled type cannot hide the chosen track.
                    exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackOverride(mediaFormat2, ListFactory.of(trackRef.trackIndex))).setTrackTypeDisabled(trackRef.group.trackGroup.type, false).build());
                    // The label is reported before the menu closes, so the dialog's selected text
                    // is updated while the popup is still showing.
                    trackSelectionDialog.onTrackSelected(trackRef.label);
                    trackSelectionDialog.menu.window.dismiss();
                    return;
                }
                return;
            case 2:
                BaseLocalAdapter baseLocalAdapter = (BaseLocalAdapter) first;
                LocalDataChildViewHolder2 localDataChildViewHolder2 = (LocalDataChildViewHolder2) second;
                SearchResultData searchResultData = (SearchResultData) third;
                String floorId = (String) fourth;
                // Every return after this call goes through onClickEventExit, which keeps the
                // instrumentation's enter and exit calls paired.
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(baseLocalAdapter, "this$0");
                Intrinsics.checkNotNullParameter(localDataChildViewHolder2, "$holder");
                Intrinsics.checkNotNullParameter(searchResultData, "$itemData");
                Intrinsics.checkNotNullParameter(floorId, "$floorId");
                // A true result here counts as a repeat click. It is logged and ends the click
                // without an unlock request or a report.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("BaseLocalAdp", "setMoreAreaClickListener isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The unlock request comes before the report, and "clickMoreArea" names where the
                // request came from.
                baseLocalAdapter.requestUnlock(localDataChildViewHolder2, searchResultData, "clickMoreArea", true);
                // The report carries the floor id captured with the click and the adapter's
                // current moduleId.
                ExposureTracker2.reportFloorHeaderClick(searchResultData, floorId, baseLocalAdapter.moduleId);
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
