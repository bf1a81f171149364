/*
 * RecyclerView holder for a game item with an install button. onItemBound stores the ItemInfo,
 * fills the binding, wires the button and the row click, and caches the tracker's exposure data
 * under the position. getExposureData reads that cache back, and onPositionChanged reuses the
 * stored ItemInfo to decide the divider. onPreorderClick forwards a tracked event to the
 * GameItemTracker only while the network is connected.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.SnapShot;
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureConstraintLayout;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.uikit.hwprogressbutton.widget.HwProgressButton;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class GameTagPreorderViewHolder extends BaseGameTagViewHolder implements InstallExposureSource {
    /**
     * Constant 0, assigned in the static block at the end of the class.
     */
    public static final int VIEW_TYPE;
    public final GameItemTracker track;
    public final Activity context;
    /**
     * Last item given to onItemBound; while it is null, before the first bind, onPositionChanged
     * leaves the divider alone.
     */
    public ItemInfo itemInfo;
    /**
     * Kept from the constructor without a null check, unlike track and context.
     */
    public final RecyclerViewExposureHelper exposureHelper;

    public GameTagPreorderViewHolder(ViewGroup viewGroup, PresenterParent presenterParent, GameItemTracker gameItemTracker, RecyclerViewExposureHelper recyclerViewExposureHelper, Activity activity) {
        // Inflated with attachToRoot false, so the parent is used only for layout params;
        // RecyclerView attaches holder views itself.
        super(ItemGameTagBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), presenterParent, activity);
        Intrinsics.checkNotNullParameter(gameItemTracker, "track");
        Intrinsics.checkNotNullParameter(activity, "context");
        this.track = gameItemTracker;
        this.exposureHelper = recyclerViewExposureHelper;
        this.context = activity;
    }

    @Override
    public AppInstallButton getInstallButton() {
        // The same downloadButton view is read here as an AppInstallButton and in onItemBound as
        // an HwProgressButton.
        AppInstallButton appInstallButton = ((ItemGameTagBinding) this.binding).downloadButton;
        Intrinsics.checkNotNullExpressionValue(appInstallButton, "btnDownloadBlue");
        return appInstallButton;
    }

    @Override
    public ExposureDatas getExposureData(int position) {
        // Returns null for a position that onItemBound has not cached yet.
        return (ExposureDatas) this.itemCache.get(position);
    }

    @Override
    public void onItemBound(int position, ItemInfo itemInfo) {
        List<SnapShot.Image> list;
        SnapShot snapShot;
        LogUtils logUtils = LogUtils.INSTANCE;
        this.itemInfo = itemInfo;
        final TagGameInfo gameInfo = itemInfo.getGameInfo();
        // Only a non-null, non-empty image list marks the intro picture as "1".
        if (gameInfo != null && (snapShot = gameInfo.getSnapShoot()) != null && (list = snapShot.getImages()) != null) {
            if (!list.isEmpty()) {
                // Sets the flag on the item's own game info object, so it stays on the ItemInfo
                // after this bind.
                itemInfo.getGameInfo().setIntroPic("1");
            }
        }
        final ItemGameTagBinding itemGameTagBinding = (ItemGameTagBinding) this.binding;
        boolean honor = itemInfo.isHonor();
        // The button container is shown only for items where isHonor() is true.
        itemGameTagBinding.buttonContainer.setVisibility(honor ? View.VISIBLE : View.GONE);
        int intValue = Integer.valueOf(R.drawable.progressbutton_progress_layer_default_blue).intValue();
        HwProgressButton hwProgressButton = itemGameTagBinding.downloadButton;
        Intrinsics.checkNotNullExpressionValue(hwProgressButton, "component1(...)");
        // ProgressButtonAction runs on the button first, and the default blue progress drawable is
        // set right after it.
        new ProgressButtonAction(8, itemInfo, this, hwProgressButton).invoke(hwProgressButton);
        hwProgressButton.setProgressButtonDrawable(intValue);
        // ClickDispatcher receives the position as it was at bind time.
        itemGameTagBinding.rootContainer.setOnClickListener(new ClickDispatcher(this, itemInfo, position, 16));
        bindItem(itemInfo, position, itemGameTagBinding);
        Integer valueOf = Integer.valueOf(position);
        HashMap hashMap = this.itemCache;
        GameItemTracker gameItemTracker = this.track;
        ExtendPressExposureConstraintLayout extendPressExposureConstraintLayout = itemGameTagBinding.rootContainer;
        // Rebinding the same position replaces that position's entry, so the cache holds one
        // exposure record per position.
        hashMap.put(valueOf, gameItemTracker.bindGameExposureData(position, extendPressExposureConstraintLayout, itemInfo));
    }

    @Override
    public void onButtonBound(final int position, final ItemInfo itemInfo, final View view, AppInstallButton appInstallButton, boolean flag) {
        Intrinsics.checkNotNullParameter(view, "view");
        final TagGameInfo gameInfo = itemInfo.getGameInfo();
        if (gameInfo != null) {
            AppInstallButton installButton = ((ItemGameTagBinding) this.binding).downloadButton;
            Intrinsics.checkNotNullExpressionValue(installButton, "btnDownloadBlue");
            // Only items with game info start the exposure coroutine. It is handed the binding's
            // own download button and a true flag, not the appInstallButton argument.
            CoroutineLauncher.launch(this, null, null, new GameTagExposureCoroutine(this, position, itemInfo, installButton, true, gameInfo, null), 3);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        List<SnapShot.Image> list;
        TagGameInfo gameInfo;
        SnapShot snapShot;
        ItemGameTagBinding itemGameTagBinding = (ItemGameTagBinding) this.binding;
        Intrinsics.checkNotNullParameter(itemGameTagBinding, "binding");
        // Runs before the image checks, so visibility is refreshed for every item even when the
        // divider is left unchanged.
        sizeConfig.updateVisibility(position, itemGameTagBinding);
        ItemInfo itemInfo = this.itemInfo;
        // An item without game info, snapshot or image list returns here and keeps its current
        // divider visibility.
        if (itemInfo == null || (gameInfo = itemInfo.getGameInfo()) == null || (snapShot = gameInfo.getSnapShoot()) == null || (list = snapShot.getImages()) == null) {
            return;
        }
        // An empty list is turned into null, so an empty list and a missing list both leave the
        // divider untouched.
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            return;
        }
        // INVISIBLE keeps the divider's space on the first row; other rows show it.
        itemGameTagBinding.divider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public final void onPreorderClick(ItemInfo itemInfo, String source, AppInstallButton appInstallButton) {
        // Throws NullPointerException on a null button before the network check, so a null button
        // never reaches the tracker.
        appInstallButton.getClass();
        // Without a network connection only a log line is written; no event is tracked and the
        // callback is never run.
        if (!com.hihonor.search.base.listener.NetworkStateManager.isNetworkConnected(false)) {
            LogUtils.INSTANCE.i("GameTagPreorderViewHolder", "net not available");
        } else {
            // Uses the current adapter position rather than the bind-time one; the
            // ButtonActionCallback is passed unchanged to trackGameEvent.
            trackEvent(itemInfo, source, getBindingAdapterPosition(), "40004", new ButtonActionCallback(2, itemInfo, this, appInstallButton));
        }
    }

    /**
     * itemInfo and eventId are checked for null but source may be null; everything is then handed
     * to the tracker's trackGameEvent.
     */
    public final void trackEvent(ItemInfo itemInfo, String source, int position, String eventId, Function2 callback) {
        Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.track.trackGameEvent(itemInfo, source, position, eventId, callback);
    }

    static {
        VIEW_TYPE = 0;
    }
}
