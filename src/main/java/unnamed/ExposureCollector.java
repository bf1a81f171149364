/*
 * Reacts to each AppInstallInfo collected for one ItemInfo of a GameTagPreorderViewHolder. Each
 * emission may report a recommendation card, then tracks the game click and forces the item's
 * exposure record visible. It then either starts the preorder through the holder or shows a
 * network toast, and both paths return Unit. The position is read from the holder at each use
 * rather than captured at construction.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureCollector implements Emitter {
    public final AppInstallButton $binding;
    public final AppInstallButton $secondaryBinding;
    public final ItemInfo $this_handlePreAppInstallClick;
    public final GameTagPreorderViewHolder this$0;

    public ExposureCollector(ItemInfo itemInfo, GameTagPreorderViewHolder gameTagPreorderViewHolder, AppInstallButton appInstallButton, AppInstallButton appInstallButton2) {
        this.this$0 = gameTagPreorderViewHolder;
        this.$this_handlePreAppInstallClick = itemInfo;
        this.$binding = appInstallButton;
        this.$secondaryBinding = appInstallButton2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        AppInstallInfo appInstallInfo = (AppInstallInfo) obj;
        // A card is reported only while ResultPageController's island marker is set, and a missing
        // package name is sent as an empty string.
        if (ResultPageController.INSTANCE.getIslandMarker()) {
            int position = this.this$0.getPosition();
            String packageName = appInstallInfo.getPackageName();
            this.this$0.reportAppRecoCard(this.$this_handlePreAppInstallClick, position, packageName == null ? "" : packageName);
        }
        this.this$0.track.trackGameClick(this.$this_handlePreAppInstallClick, "27", this.this$0.getPosition(), this.$this_handlePreAppInstallClick.getTagName());
        // The exposure data for this position and the holder's exposure helper may each be null,
        // and either one skips the forced exposure.
        ExposureDatas exposureDatas = this.this$0.getExposureData(this.this$0.getPosition());
        if (exposureDatas != null) {
            RecyclerViewExposureHelper exposureHelper = this.this$0.exposureHelper;
            if (exposureHelper != null) {
                exposureHelper.forceExposureVisible(exposureDatas);
            }
        }
        // When no network is connected, no preorder is made; a network-disconnected toast is
        // shown instead.
        if (AppInstallButton.isNetworkConnected()) {
            // The preorder goes through the secondary button, with the same "27" code used for
            // tracking above.
            this.this$0.onPreorderClick(this.$this_handlePreAppInstallClick, "27", this.$secondaryBinding);
            return Unit.INSTANCE;
        }
        ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
        String string = AppContextHolder2.getAppContext().getString(R.string.common_network_check_disconnected);
        // Throws if the string resource resolves to null, so the toast never gets null text.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        toastUtils.getClass();
        ToastUtils2.showToast(0, string);
        return Unit.INSTANCE;
    }
}
