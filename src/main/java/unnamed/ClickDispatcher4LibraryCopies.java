/*
 * Handles one click for a target fixed at construction, choosing the handler from type. Types 0, 1
 * and 3 apply or forward a list choice. Type 4 opens the full-screen photo viewer for an album
 * picture and records the click. Type 5 hands the position to a thumbnail view's item listener.
 * Each handler reads the same three final fields, so one listener instance serves one row of one
 * target. In the instrumented types, the enter call is paired with an exit that both branches
 * reach before returning.
 */
package unnamed;

import kotlin.Pair;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.hihonor.adsdk.base.widget.dislike.DislikeListAdapter;
import com.hihonor.android.support.adapter.FileListAdapter;
import com.hihonor.android.support.adapter.LogUploadDeviceAdapter;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import com.hihonor.search.feature.aiso.view.ThumbnailView;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager;
import com.hihonor.search.feature.setting.manager.SearchEngineManager$saveUserSearchEngine$$inlined$toJson$1;
import com.hihonor.search.feature.setting.manager.SearchEngineManager$saveWebAiCurrentEngine$$inlined$toJson$1;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.squareup.moshi.JsonAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

// ClickDispatcher4LibraryCopies.java: kinds 0, 1, 3, 4 and 5 of ClickDispatcher4 (same package), unchanged,
// kept out of the build (build-excludes.txt). The tree creates ClickDispatcher4 as kinds 2 (FileListAdapter), 6
// (ContactDialogAdapter), 7 (AggTagAdapter), 8 (HotSearchTagAdapter), 9 (SearchEngineAdapter) and 10 (SearchEngineAdapter2,
// the default branch); kind 0 only in PlayerControlHolder, which nothing creates (an ExoPlayer control view's settings
// adapter copy, shrunk StyledPlayerControlView members). Kinds 1, 3, 4, 5: dislike list, log upload device list, AI
// album and thumbnail clicks whose adapters nothing hands this listener.
public final class ClickDispatcher4LibraryCopies implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; a value other than 0, 1, 3, 4 or 5 matches no case, so
     * the click is ignored without error.
     */
    public final int type;
    /**
     * The row index fixed when the listener was made; onClick passes it on as is and never reads
     * it back from the clicked view.
     */
    public final int position;
    /**
     * Each case casts this to its own owner type, so it must match type or the click throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Arguments arrive as target, position, type, while the fields are declared type first;
     * callers must keep this argument order.
     */
    public ClickDispatcher4LibraryCopies(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PlayerControlsItemHolder playerControlsItemHolder;
        AisoAlbumAdapter aisoAlbumAdapter;
        ThumbnailView thumbnailView;
        // Copied into a local once, so every case works with the same fixed row index.
        int position = this.position;
        switch (this.type) {
            case 0:
                playerControlsItemHolder = (PlayerControlsItemHolder) this.target;
                int selectedIndex = playerControlsItemHolder.selectedIndex;
                StyledPlayerControlView controlView = playerControlsItemHolder.controlView;
                // Picking the row that is already selected skips the change call, but the dismiss
                // below runs in both cases. Example: selectedIndex 1 and position 1 only
                // dismisses; position 2 first passes options[2] to b.
                if (position != selectedIndex) {
                    StyledPlayerControlView.b(controlView, playerControlsItemHolder.options[position]);
                }
                controlView.k.dismiss();
                return;
            case 1:
                // The adapter's static handler does all the work; this listener only supplies the
                // adapter, the row and the view.
                DislikeListAdapter.onItemClick((DislikeListAdapter) this.target, position, view);
                return;
            case 3:
                // As in type 1, the device list adapter's static handler receives the adapter, the
                // row and the view.
                LogUploadDeviceAdapter.onDeviceItemClick((LogUploadDeviceAdapter) this.target, position, view);
                return;
            case 4:
                NBSActionInstrumentation.onClickEventEnter(view);
                aisoAlbumAdapter = (AisoAlbumAdapter) this.target;
                ArrayList photoList = aisoAlbumAdapter.photos;
                int size = photoList.size();
                // A true result from ClickThrottle.allowClick only logs the position under the
                // adapter's tag; the viewer opens only when it returns false.
                boolean isDoubleClick = ClickThrottle.allowClick(view, false);
                if (isDoubleClick) {
                    LogUtils.INSTANCE.i("AisoAlbumAdapter", CommonUtils.concatInt("isDoubleClick ", position));
                } else {
                    Context context = aisoAlbumAdapter.context;
                    Intent intent = new Intent(context, AisoPhotoBigActivity.class);
                    // The viewer gets everything through extras: request, model, source and web
                    // request ids, the tapped position, the whole photo list as parcelables, the
                    // agent flag and the query.
                    Bundle bundle = new Bundle();
                    bundle.putString("req_id", aisoAlbumAdapter.reqId);
                    bundle.putString("llm_code", aisoAlbumAdapter.llmCode);
                    String spId = aisoAlbumAdapter.spId;
                    bundle.putString("sp_id", spId);
                    String webReqId = aisoAlbumAdapter.webReqId;
                    bundle.putString("web_req_id", webReqId);
                    bundle.putInt("KEY_PHOTO_ALBUM_POSITION", position);
                    bundle.putParcelableArrayList("KEY_PHOTO_ALBUM", photoList);
                    bundle.putBoolean("IS_YOYO_AGENT", aisoAlbumAdapter.isYoyoAgent);
                    bundle.putString("query", aisoAlbumAdapter.query);
                    intent.putExtras(bundle);
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, aisoAlbumAdapter.context, 0, 0, 0, false, false, null, null, null, 1020);
                    boolean trackDisabled = SearchTrackUtil.trackDisabled;
                    // The web request id is reported only when sp_id is exactly "H36"; any other
                    // value, null included, reports null. The size read before launching is
                    // reported as the album count.
                    SearchTrackUtil.trackBigPhotoClick(position, size, aisoAlbumAdapter.reqId, Intrinsics.areEqual(spId, "H36") ? webReqId : null, aisoAlbumAdapter.llmCode, "0", null, null);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 5:
                NBSActionInstrumentation.onClickEventEnter(view);
                thumbnailView = (ThumbnailView) this.target;
                int defaultValue = ThumbnailView.DEFAULT_VALUE;
                ThumbnailClickListener listener = thumbnailView.onItemClickListener;
                // With no item listener set, the click does nothing beyond the instrumentation
                // calls.
                if (listener != null) {
                    ((com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher) listener).a(position);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
