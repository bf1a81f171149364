/*
 * Binds one app-recommendation card row. A lazily created TopCardAppIconBinding supplies the
 * views. bindItemView wires the install button, the logo tag and the row click for a position.
 * bindDetailView fills the title and loads the app icon from the card's CardVos. Both bind methods
 * go through getBinding, so the binding is built on first use and reused for every later bind of
 * this holder. The logo tag key set in bindItemView is the same key read in bindDetailView when
 * the icon's corner radius is worked out.
 */
package unnamed;

import kotlin.LazyKt;

import android.graphics.drawable.GradientDrawable;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.HashMap;
import kotlin.Lazy;

public final class CardViewHolder2 extends AppCardBinder{
    /**
     * Holds the binding until it is first read; the factory is given the root view passed to the
     * constructor.
     */
    public final Lazy binding$delegate;
    public static final int DEFAULT_POSITION = 0;

    public CardViewHolder2(ExposureLinearLayout view, HashMap exposureDataMap, RecyclerViewExposureHelper exposureHelper, String moduleName) {
        super(view, exposureDataMap, exposureHelper, moduleName);
        this.binding$delegate = LazyKt.lazy(new BindingFactory(view, 2));
    }

    public final TopCardAppIconBinding getBinding() {
        // The first call builds the binding and later calls return the same object; the cast
        // relies on the factory producing a TopCardAppIconBinding.
        Object value = this.binding$delegate.getValue();
        return (TopCardAppIconBinding) value;
    }

    @Override 
    public final void bindItemView(AppCardData data, int position) {
        AppInstallButton btnDownloadBlue = this.getBinding().downloadButton;
        this.setupInstallButton(btnDownloadBlue, data, position);
        HwImageView ivAppLogo = this.getBinding().appLogo;
        AiLog.setTag(ivAppLogo, "SEC_REC_CARD", true);
        this.itemView.setOnClickListener(new ClickDispatcher(this, position, data, 8));
    }

    @Override 
    public final void bindDetailView(AppCardData data) {
        CardVos detailData = data.cardVos;
        String name = detailData.getName();
        // A null name leaves the title text and both content descriptions as they were, so the row
        // keeps whatever was set on it before.
        if (name != null) {
            this.getBinding().titleView.setContentDescription(name);
            this.getBinding().titleView.setText(name);
            this.getBinding().contentLayout.setContentDescription(name);
        }
        CornerRadiusEffect[] effects = new CornerRadiusEffect[1];
        float radius = DrawableUtils.resolveRadius(AiLog.getTag("SEC_REC_CARD", true), (float)ScreenUtils.dpToPx(
                AppContextHolder2.getAppContext(), 8));
        // The fallback drawable uses the same radius as the corner effect, so it and the loaded
        // icon share one shape.
        GradientDrawable errorDrawable = DrawableUtils.createDrawable(R.color.magic_color_avatar_icon_bg_default_translucent, null, null, null, null, new float[]{radius}, 30);
        HwImageView appLogo = this.getBinding().appLogo;
        String iconUrl = detailData.getIconUrl();
        ResourceTransformer[] transformers = new ResourceTransformer[0];
        // The effects array is filled only here, just before the load call reads it.
        effects[0] = new CornerRadiusEffect(radius);
        ImageLoader3.load(appLogo, iconUrl, 2, 0, errorDrawable, 0, errorDrawable, 0, false, null, null, transformers, 
                (ImageEffect[]) effects, 
                null, 
                new HotSearchMapper(14), 3407788);
    }
}
