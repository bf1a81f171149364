/*
 * Binds a Google icon ad into a RecyclerView row and sets up exposure tracking for it. The
 * constructor inflates the row through a static helper and keeps the item's context and a view
 * binding. bindAd then fills that binding from a GoogleAdData: the event callback, the ad-choices
 * link, the headline, and a sized, rounded icon, with the IconAd attached to its IconAdView last.
 * bindExposure works on its own, attaching exposure reporting to the call-to-action layout and
 * storing the result in exposureData.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd;
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.ExtKt;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.search.widget.exposure.IExposureDatas;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final ActivateAdAdapter adapter;
    public final androidx.fragment.app.FragmentActivity activity;
    public GoogleAdData adData;
    public final Context context;
    public ExposureDatas exposureData;
    public final ICheckExposureByUser exposureChecker;
    public final ActivateIconAdBinding binding;
    public static final int VIEW_TYPE_AD = 0;

    public AdViewHolder(ViewGroup parent, androidx.fragment.app.FragmentActivity activity, ActivateAdAdapter adapter, ICheckExposureByUser exposureChecker) {
        // The item view must exist before super runs, so a static helper builds it without
        // touching instance fields.
        super(createItemView(parent, activity, adapter));
        this.activity = activity;
        this.adapter = adapter;
        this.exposureChecker = exposureChecker;
        Context itemContext = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(itemContext, "getContext(...)");
        this.context = itemContext;
        // Binds the generated views to the inflated item view once, and both bind methods read the
        // views from this binding.
        ActivateIconAdBinding itemBinding = ActivateIconAdBinding.bind(this.itemView);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(...)");
        this.binding = itemBinding;
    }

    private static View createItemView(ViewGroup parent, androidx.fragment.app.FragmentActivity activity, ActivateAdAdapter adapter) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Inflation goes through a SearchViewFactory built with 5, using the parent's context and
        // passing FALSE as the third argument.
        RequestCallback factory = new SearchViewFactory(5);
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "getContext(...)");
        return factory.inflate(
                parentContext,
                parent,
                Boolean.FALSE
        );
    }

    public final void bindExposure(GoogleAdData data, int position, int subPosition) {
        ExposureConstraintLayout view = this.binding.callToActionLayout;
        MainPageConfigManager config = MainPageConfigManager.INSTANCE;
        String eventId = "H00";
        // Exposure is tracked on the call-to-action layout under event id "H00", with the row
        // position and sub-position passed through.
        IExposureDatas datas = AdReportLogger.bindAdExposure(view, data, position, subPosition, eventId);
        // Any result that is not an ExposureDatas, null included, is stored as null, so
        // exposureData only ever holds that concrete type.
        if (!(datas instanceof ExposureDatas)) {
            datas = null;
        }

        this.exposureData = (ExposureDatas) datas;
    }

    public final void bindAd(final GoogleAdData ad, final int position) {
        // The touch listener is bound before the null check below, so it applies even when the ad
        // has no IconAd.
        ViewHolderTouchBinder.bindTouchListener(this);
        this.adData = ad;
        IconAd iconAd = ad.getIconAd();
        // Without an IconAd nothing else is bound, and the row's views keep what they showed
        // before.
        if (iconAd != null) {
            iconAd.setAdEventCallback(
                    new IconAdEventCallback(position, iconAd, ad, this, 0)
            );
            final ActivateIconAdBinding views = this.binding;
            final IconAdView iconAdView = views.adView;
            Intrinsics.checkNotNullExpressionValue(iconAdView, "getRoot(...)");
            // Asset views are registered here, while setIconAd is left until every view has its
            // content.
            iconAdView.setCallToActionView(views.callToActionLayout);
            HwImageView iconImage = views.iconImage;
            iconAdView.setIconView(iconImage);
            BaseBundle extras = iconAd.getResponseInfo().getExtras();
            // A missing "ad_transparency_url" extra yields an empty string rather than null for
            // the ad-choices click listener.
            String transparencyUrl = extras.containsKey("ad_transparency_url") ? extras.getString("ad_transparency_url") : "";
            FeedClickListener linkListener = new FeedClickListener(24, transparencyUrl, this);
            views.adChoicesView.setOnClickListener(linkListener);
            String headline = iconAd.getHeadline();
            // Test ads prefix their headline with "Test Ad:", which is cut off
            if (headline != null && StringsKt.startsWith(headline, "Test Ad:", false)) {
                // "Test Ad:" is 8 characters, so "Test Ad: Foo" becomes " Foo" and keeps the
                // leading space. The match is case-sensitive.
                headline = headline.substring(8);
                Intrinsics.checkNotNullExpressionValue(headline, "substring(...)");
            }

            HwTextView adName = views.nameText;
            Intrinsics.checkNotNullExpressionValue(adName, "adName");
            ExtKt.textWithDescription(adName, headline);
            // Forces the icon to a ui_44_dip square by overwriting both dimensions of its existing
            // layout params.
            int iconSize = this.itemView.getResources().getDimensionPixelSize(R.dimen.ui_44_dip);
            ViewGroup.LayoutParams layoutParams = iconImage.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = iconSize;
                layoutParams.height = iconSize;
            } else {
                new FrameLayout.LayoutParams(iconSize, iconSize);
            }

            // String.valueOf turns a null URI into the text "null", so the loader always gets a
            // non-null string.
            String url = String.valueOf(iconAd.getIcon().getUri());
            ImageLoader3.loadImage(iconImage, url, 2, R.color.magic_color_avatar_icon_bg_default_translucent, null, R.color.magic_color_avatar_icon_bg_default_translucent, null, 0, false, null, null, new ResourceTransformer[0], null, null, null, 8126420);
            Context context = this.context;
            float cornerRadius = context.getResources().getDimension(R.dimen.ui_8_dip);
            DrawableUtils.applyCorners(views.iconImage, cornerRadius);
            iconAdView.setIconAd(iconAd);
        }
    }
}
