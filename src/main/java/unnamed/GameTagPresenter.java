/*
 * Binds one game row of a search-result tag card: the install button, the row click, the divider
 * and per-position exposure data. Each bind also points a shared ResultTagHelper at this presenter
 * through a soft reference, and cancelJobs clears that reference. onItemBound does the full bind.
 * onPositionChanged redoes only the position-dependent visibility for the item last bound.
 * onButtonBound passes capability flags to the helper's button setup.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.SnapShot;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.uikit.hwprogressbutton.widget.HwProgressButton;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * getExposureData returns what onItemBound stored in itemCache for that position.
 */
public final class GameTagPresenter extends BaseGameTagViewHolder implements InstallExposureSource {
    public final GameItemTracker track;

    public final ResultTagHelper tagHelper;
    public final Activity activity;

    /**
     * The item from the latest onItemBound; onPositionChanged reads it and skips the divider while
     * it is still null.
     */
    public ItemInfo itemInfo;

    public GameTagPresenter(@NonNull ViewGroup parent,
                                       ResultTagHelper tagHelper,
                                       PresenterParent presenterParent,
                                       GameItemTracker track,
                                       Activity context) {
        super(inflateBinding(parent, track, context),
                presenterParent, context);
        this.track = track;
        this.tagHelper = tagHelper;
        this.activity = context;
    }

    /**
     * Inflates the row unattached (false), leaving attachment to the list; track and context are
     * not used here.
     */
    private static ItemGameTagBinding inflateBinding(ViewGroup parent, GameItemTracker track, Activity context) {
        ItemGameTagBinding binding = ItemGameTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding;
    }

    @NonNull
    @Override
    public final AppInstallButton getInstallButton() {
        // The cast holds because the constructor always inflates ItemGameTagBinding.
        return ((ItemGameTagBinding) binding).downloadButton;
    }

    @NonNull
    @Override
    public final ExposureDatas getExposureData(int itemPos) {
        return (ExposureDatas) itemCache.get(itemPos);
    }

    @Override
    public final void onItemBound(int itemPos, @NonNull ItemInfo item) {
        itemInfo = item;
        // A game with a snapshot image list, even an empty one, gets introPic set to "1" before
        // the bind.
        if (item.getGameInfo() != null && item.getGameInfo().getSnapShoot() != null) {
            List<SnapShot.Image> images = item.getGameInfo().getSnapShoot().getImages();
            if (images != null) {
                item.getGameInfo().setIntroPic("1");
            }
        }
        // Each bind repoints the shared helper at this presenter. The soft reference does not keep
        // a recycled presenter alive, and cancelJobs clears it.
        tagHelper.presenterRef = new SoftReference<>(this);
        ItemGameTagBinding binding = (ItemGameTagBinding) this.binding;
        // Only Honor items show the button container; any other item hides it.
        if (item.isHonor()) {
            binding.buttonContainer.setVisibility(View.VISIBLE);
        } else {
            binding.buttonContainer.setVisibility(View.GONE);
        }

        InitButtonViewSupplier initButtonViewSupplier = new InitButtonViewSupplier(12, item, this);
        HwProgressButton progressButton = binding.downloadButton;
        initButtonViewSupplier.invoke(progressButton);
        progressButton.setProgressButtonDrawable(R.drawable.progressbutton_progress_layer_default_blue);
        binding.rootContainer.setOnClickListener(new ClickDispatcher(this, itemPos, item, 15));
        bindItem(itemInfo, itemPos, binding);
        // Exposure data is rebuilt on every bind and stored under the position, replacing what an
        // earlier item at that position left.
        itemCache.put(itemPos, track.bindGameExposureData(itemPos, binding.rootContainer, item));
        if (item.getGameInfo() != null && item.getGameInfo().getSnapShoot() != null) {
            List<SnapShot.Image> images = item.getGameInfo().getSnapShoot().getImages();
            if (images != null && !images.isEmpty()) {
                // The divider is invisible on the first row (position 0) and visible on later
                // rows, but only for games with a non-empty snapshot list; otherwise its
                // visibility stays as set earlier.
                binding.divider.setVisibility(itemPos == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onPositionChanged(int pos) {
        ItemGameTagBinding binding = (ItemGameTagBinding) this.binding;
        // Redoes only the position-dependent parts, using the same divider rule as onItemBound.
        sizeConfig.updateVisibility(pos, binding);
        if (itemInfo != null && itemInfo.getGameInfo() != null
                && itemInfo.getGameInfo().getSnapShoot() != null) {
            List<SnapShot.Image> images = itemInfo.getGameInfo().getSnapShoot().getImages();
            if (images != null && !images.isEmpty()) {
                binding.divider.setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public final void onButtonBound(int position, @NonNull ItemInfo info, @NonNull View buttonView, @NonNull AppInstallButton button, boolean isPrimaryApp) {
        // 标志位：4 表示支持自动下载，8 表示开关值为 "1"
        int flags = info.getSupportAutoDownLoad() ? 4 : 0;
        // The flags add up: auto-download support with the switch on gives 4 + 8 = 12, the switch
        // alone gives 8, and neither gives 0.
        if (Intrinsics.areEqual(AppConfig.INSTANCE.getInstallSwitch(), "1")) {
            flags += 8;
        }
        tagHelper.bindAppButton(position, activity, info, buttonView, button, flags, true);
    }

    @Override
    public final void cancelJobs() {
        // Runs the base cancellation first. It then clears the referent and drops the helper's
        // reference, so the helper no longer reaches this recycled presenter.
        super.cancelJobs();
        LogUtils utils = LogUtils.INSTANCE;
        utils.i("ResultTagNormalAppPresenter", "onRecycled");
        Reference presenterRef = tagHelper.presenterRef;
        if (presenterRef != null) {
            presenterRef.clear();
        }
        tagHelper.presenterRef = null;
        utils.i("ResultTagNormalAppPresenter", "onDetachView");
    }
}
