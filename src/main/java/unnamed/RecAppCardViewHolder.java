/*
 * Binds one recommended app or game card to a lazily built RecAppCardBinding. bindItemView wires
 * the install button, the icon tag and the item click listener, and resets the toggle.
 * bindDetailView fills in the name, a description and its accessibility text, then loads the icon
 * with corners rounded to a radius derived from the item's inset. Comparing the card's app type
 * with "111" decides whether the game card's description or the app card's order count is used.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.RecAppCard;
import com.hihonor.search.feature.mainpage.data.remote.model.RecGameCard;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.widget.exposure.ExtKt;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecAppCardViewHolder extends AppCardBinder {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Holds the binding that BindingFactory builds from the root layout on first access; later
     * getBinding calls return that same instance.
     */
    public final Lazy binding$delegate;

    public RecAppCardViewHolder(ExtendPressExposureLinearLayout extendPressExposureLinearLayout, HashMap hashMap, RecyclerViewExposureHelper recyclerViewExposureHelper, String str) {
        super(extendPressExposureLinearLayout, hashMap, recyclerViewExposureHelper, str);
        Intrinsics.checkNotNullParameter(hashMap, "exposureDataMap");
        Intrinsics.checkNotNullParameter(str, "moduleName");
        this.binding$delegate = LazyKt.lazy(new BindingFactory(extendPressExposureLinearLayout, 6));
    }

    public final RecAppCardBinding getBinding() {
        Object value = this.binding$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RecAppCardBinding) value;
    }

    @Override
    public final void bindItemView(AppCardData appCardData, int i) {
        AppInstallButton appInstallButton = getBinding().downloadButton;
        Intrinsics.checkNotNullParameter(appInstallButton, "btnOrderBlue");
        setupInstallButton(appInstallButton, appCardData, i);
        HwImageView hwImageView = getBinding().ivAppIcon;
        Intrinsics.checkNotNullParameter(hwImageView, "ivAppIcon");
        AiLog.setTag(hwImageView, "SEC_REC_CARD", false);
        // The listener captures this bind's position and data, so each rebind installs one with
        // fresh values.
        this.itemView.setOnClickListener(new ClickDispatcher(this, i, appCardData, 10));
        // The toggle is reset on every bind, so a reused holder does not keep the previous card's
        // toggled state.
        getBinding().toggleView.setToggled(false);
    }

    @Override
    public final void bindDetailView(AppCardData appCardData) {
        CardVos cardVos = appCardData.cardVos;
        String name = cardVos.getName();
        // textWithDescription is applied only when the card has a name.
        if (name != null) {
            MatchHighLightView matchHighLightView = getBinding().tvAppName;
            Intrinsics.checkNotNullParameter(matchHighLightView, "tvAppName");
            ExtKt.textWithDescription(matchHighLightView, name);
        }
        RecAppCardBinding binding = getBinding();
        // E.g. app type "111" takes the game card's appDesc. Any other value takes the app card's
        // order count, and a missing card or missing order info leaves the text null.
        boolean isGame = Intrinsics.areEqual(cardVos.getAppType(), "111");
        String contentDescription = null;
        String appDesc;
        if (isGame) {
            RecGameCard gameCard = cardVos.getGameCard();
            if (gameCard != null) {
                appDesc = gameCard.getAppDesc();
            } else {
                appDesc = null;
            }
        } else {
            RecAppCard appCard = cardVos.getAppCard();
            appDesc = null;
            if (appCard != null) {
                OrderInfo orderInfo = appCard.getOrderInfo();
                if (orderInfo != null) {
                    appDesc = CardListUtils.formatOrderNum(false, orderInfo.getNum());
                }
            }
        }
        // Setting null clears the text, so a reused view shows no stale description when no value
        // was found.
        binding.tvAppDesc.setText(appDesc);
        RecAppCardBinding binding2 = getBinding();
        // This repeats the branch choice above, but the order count is formatted with true instead
        // of false for the content description, while games reuse appDesc unchanged.
        if (Intrinsics.areEqual(cardVos.getAppType(), "111")) {
            RecGameCard gameCard2 = cardVos.getGameCard();
            if (gameCard2 != null) {
                contentDescription = gameCard2.getAppDesc();
            }
        } else {
            RecAppCard appCard2 = cardVos.getAppCard();
            if (appCard2 != null) {
                OrderInfo orderInfo2 = appCard2.getOrderInfo();
                if (orderInfo2 != null) {
                    contentDescription = CardListUtils.formatOrderNum(true, orderInfo2.getNum());
                }
            }
        }
        binding2.tvAppDesc.setContentDescription(contentDescription);
        CornerRadiusEffect[] cornerRadiusEffectArr = new CornerRadiusEffect[1];
        View view = this.itemView;
        Intrinsics.checkNotNullParameter(view, "itemView");
        // exposureTag is the item inset. It feeds the radius and also serves as the icon's width
        // and height in the load call below.
        int exposureTag = AiLog.getItemInset(view, "SEC_REC_CARD", false);
        // The radius is computed from the inset and an 8 dp base converted to pixels for the
        // current screen.
        float radius = DrawableUtils.computeRadius(exposureTag, (float) ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 8));
        // The same rounded background drawable is passed twice to load below, and
        // cornerRadiusEffect uses the same radius, so the background and the image outlines match.
        GradientDrawable background = DrawableUtils.createDrawable(R.color.magic_color_avatar_icon_bg_default_translucent, null, null, null, null, new float[]{radius}, 30);
        HwImageView hwImageView = getBinding().ivAppIcon;
        Intrinsics.checkNotNullParameter(hwImageView, "ivAppIcon");
        String iconUrl = cardVos.getIconUrl();
        cornerRadiusEffectArr[0] = new CornerRadiusEffect(radius);
        ImageLoader3.load(hwImageView, iconUrl, 2, 0, background, 0, background, 0, false, null, new ImageSize(exposureTag, exposureTag), new ResourceTransformer[0], (ImageEffect[]) cornerRadiusEffectArr, null, new HotSearchMapper(20), 3391404);
    }
}
