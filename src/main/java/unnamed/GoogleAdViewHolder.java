/*
 * Shows one icon ad as a list row and reports its exposure. The constructor inflates the row
 * binding and keeps its context. bind() attaches the ad's event callback, registers the
 * call-to-action and icon views, sets the ad-choices click, headline and rounded icon, and finally
 * calls setIconAd; with no ad it hides the row instead. setExposureData separately ties exposure
 * reporting to the call-to-action layout.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd;
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.ExtKt;
import com.hihonor.search.widget.exposure.IExposureDatas;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleAdViewHolder extends BindingViewHolder3 {
    public static final int AD_VIEW_TYPE = 0;
    public final ResultAdIconAdapter adapter;
    public GoogleAdData adData;
    public final Context context;
    public ExposureDatas exposureDatas;
    public final RecyclerViewExposureHelper exposureHelper;

    /**
     * The binding is inflated before super runs. A null adapter throws through the Kotlin
     * parameter check, while the exposure helper is stored without a check.
     */
    public GoogleAdViewHolder(ViewGroup parent, ResultAdIconAdapter adapter, RecyclerViewExposureHelper recyclerViewExposureHelper) {
        super(inflateBinding(parent));
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        this.exposureHelper = recyclerViewExposureHelper;
        // Context comes from the inflated row, so it is the parent's context.
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
    }

    /**
     * When the data carries no icon ad, nothing is rebound, and the row is made invisible so it
     * does not keep showing what it showed before.
     */
    public final void bind(GoogleAdData googleAdData, int itemIndex) {
        this.adData = googleAdData;
        IconAd nativeAd = googleAdData.getIconAd();
        if (nativeAd != null) {
            this.itemView.setVisibility(View.VISIBLE);
            // The callback receives the row index, the ad, its data and this holder.
            nativeAd.setAdEventCallback(new IconAdEventCallback(itemIndex, nativeAd, googleAdData, this, 1));
            ActivateIconAdBinding bindingView = (ActivateIconAdBinding) this.binding;
            IconAdView adView = bindingView.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "getRoot(...)");
            // Every view is registered and filled before setIconAd, which is the last step of
            // bind.
            adView.setCallToActionView(bindingView.callToActionLayout);
            HwImageView iconImage = bindingView.iconImage;
            adView.setIconView(iconImage);
            BaseBundle bundle = nativeAd.getResponseInfo().getExtras();
            // Without the extras key, the click listener gets an empty string rather than null.
            String string = bundle.containsKey("ad_transparency_url") ? bundle.getString("ad_transparency_url") : "";
            bindingView.adChoicesView.setOnClickListener(new ItemClickDispatcher(string, 6));
            HwTextView hwTextView = bindingView.nameText;
            Intrinsics.checkNotNullExpressionValue(hwTextView, "adName");
            ExtKt.textWithDescription(hwTextView, nativeAd.getHeadline());
            Intrinsics.checkNotNullExpressionValue(iconImage, "adIcon");
            NetworkUtils2.applyIconSize(iconImage, "25", false);
            Intrinsics.checkNotNullExpressionValue(iconImage, "adIcon");
            // The icon URI is turned into text with String.valueOf, which yields "null" for a
            // missing URI. The translucent avatar colour is passed in both colour positions.
            ImageLoader3.load(iconImage, String.valueOf(nativeAd.getIcon().getUri()), 2, R.color.magic_color_avatar_icon_bg_default_translucent, null,
                    R.color.magic_color_avatar_icon_bg_default_translucent, null, 0, false, null, null, new ResourceTransformer[0],
                    null, null, null, 8126420);
            // Corners use the 8dip dimension, in pixels, from this row's resources.
            DrawableUtils.applyCorners(bindingView.iconImage, this.context.getResources().getDimension(R.dimen.ui_8_dip));
            adView.setIconAd(nativeAd);
        } else {
            this.itemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Inflated without attaching to parent, because the RecyclerView adds the row itself.
     */
    private static ActivateIconAdBinding inflateBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ActivateIconAdBinding inflated = ActivateIconAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return inflated;
    }

    public final void setExposureData(GoogleAdData googleAdData, int position, int rank) {
        // Exposure uses the call-to-action layout with tag "H02". A result that is null or another
        // IExposureDatas type leaves exposureDatas null.
        IExposureDatas datas = AdReportLogger.bindAdExposure(((ActivateIconAdBinding) this.binding).callToActionLayout, googleAdData, position, rank, "H02");
        this.exposureDatas = datas instanceof ExposureDatas ? (ExposureDatas) datas : null;
    }
}
