/*
 * Frame-layout card for one tip in a card list: it inflates its layout, shows the tip text with
 * auto-sizing, and labels and styles its open and close buttons from the tip type and the blur
 * setting. Both buttons route into onOpenClick. The close path reports a click event. The open
 * path asks for location permissions when fine location is not yet granted. The view also supplies
 * exposure data through the exposure interface, and both accessor pairs read and write the same
 * two fields.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.cardlist;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.CardListInfo;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.IProvideExposureData;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ActivityManagerHelper;
import unnamed.CardItemListener;
import unnamed.CommonUtils;
import unnamed.EventTracker;
import unnamed.LocationPermissionCallback;
import unnamed.LocationTipState;
import unnamed.NoticeStore;
import unnamed.UserSettingValue;
import unnamed.ReportManager;
import unnamed.ViewVisibilityHelper;

@NBSInstrumented
public final class CardListItemView extends FrameLayout implements IProvideExposureData {

    public final Context context;
    public final CardItemListener itemListener;
    public ExposureDatas exposureObjData;
    public boolean findChildExposureView;
    public final CardListInfo cardInfo;

    public CardListItemView(Context mContext, CardListInfo cardListInfo, CardItemListener itemListener) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(cardListInfo, "cardListInfo");
        context = mContext;
        cardInfo = cardListInfo;
        this.itemListener = itemListener;
        // Inflated with attach set to true, so the layout's children hang directly under this
        // frame.
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.card_list_item_view, this, true);
        HwTextView tvOpen = mRootView.findViewById(R.id.tv_open);
        HwTextView tvClose = mRootView.findViewById(R.id.tv_close);
        TextView tvContent = mRootView.findViewById(R.id.tv_content);
        // Text shrinks from 14 down to 9 in steps of 1, in sp units (unit 2 is
        // TypedValue.COMPLEX_UNIT_SP).
        tvContent.setAutoSizeTextTypeUniformWithConfiguration(9, 14, 1, 2);
        tvContent.setText(cardListInfo.getContent());
        // Only type "SIMPLE_JUMP" gets the jump label; every other type, including null, gets the
        // location label.
        String open = Intrinsics.areEqual(cardListInfo.getType(), "SIMPLE_JUMP") ? getResources().getString(R.string.notice_jump_card_open) : getResources().getString(R.string.location_tip_open);
        tvOpen.setText(open);
        // Blur mode uses the dark primary text color and the blur button background; otherwise the
        // inverse text color and the plain background.
        if (ViewVisibilityHelper.INSTANCE.isBlurEnabled()) {
            tvContent.setTextColor(mContext.getColor(R.color.magic_color_text_primary_dark));
            if (tvClose != null) {
                tvClose.setBackgroundResource(R.drawable.bg_blur_location_tip_btn_selector);
            }
        } else {
            tvContent.setTextColor(mContext.getColor(R.color.magic_text_primary_inverse));
            if (tvClose != null) {
                tvClose.setBackgroundResource(R.drawable.bg_location_tip_btn_selector);
            }
        }
        // true marks the open button, false the close button.
        tvOpen.setOnClickListener(v -> onOpenClick(true));
        tvClose.setOnClickListener(v -> onOpenClick(false));
        ViewVisibilityHelper.INSTANCE.updateVisibility(this, false);
        findChildExposureView = true;
    }

    public final void onOpenClick(boolean enable) {
        // The tip is flagged handled before either branch runs, whichever button was pressed.
        LocationTipState.handled = true;
        if (!enable) {
            LogUtils.INSTANCE.i("CardListItemView", "click tvClose");
            // Only the close path calls reportClick here, and always with false (click_type "16").
            reportClick(false);
        } else {
            LogUtils.INSTANCE.i("CardListItemView", "click tvOpen,start requestLocationPermission");
            Activity activity = ActivityManagerHelper.INSTANCE.getTopActivity();
            // Nothing is requested when fine location is already granted. Otherwise coarse status
            // is captured before the request so the callback can compare against it.
            if (!CommonUtils.hasPermission(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                boolean hasCoarse = CommonUtils.hasPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
                CommonUtils.requestPermissions(activity,
                        new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION"},
                        new LocationPermissionCallback(this, hasCoarse));
            }
        }
    }

    /**
     * Builds an ordered parameter map and reports it. For an "LBS" tip, bid and tip_type are both
     * "lbs"; otherwise they take the notice id and type, with null becoming "". click_type is "17"
     * for open and "16" for close.
     */
    public final void reportClick(boolean isOpen) {
        boolean isLBS = Intrinsics.areEqual(cardInfo.getType(), "LBS");
        EventTracker tracker = ReportManager.tracker;
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("tp_id", "H00");
        linkedHashMap.put("tp_name", "main_page");
        linkedHashMap.put("event_type", "0");
        linkedHashMap.put("bid", isLBS ? "lbs" : cardInfo.getNoticeId() == null ? "" : cardInfo.getNoticeId());
        linkedHashMap.put("tip_type", isLBS ? "lbs" : cardInfo.getType() == null ? "" : cardInfo.getType());
        linkedHashMap.put("click_type", isOpen ? "17" : "16");
        linkedHashMap.put("tip_name", cardInfo.getName() == null ? "" : cardInfo.getName());

        tracker.report("881301160", linkedHashMap);
    }

    /**
     * Marks the notice in NoticeStore, then posts a UserSettingValue for the same id on the
     * "appRecommend" channel; both use true.
     */
    public final void postRecommend(String mNoticeId, boolean isClose) {
        NoticeStore.INSTANCE.markNotice(mNoticeId, true);
        LiveEventBus.INSTANCE.get("appRecommend", UserSettingValue.class).post(new UserSettingValue(mNoticeId, true));
    }

    @Override
    public void clearEsData() {
        // Clears the same field that getExposureObjData and setExposureObjData use.
        exposureObjData = null;
    }

    @Override
    public ExposureDatas getEsData() {
        return exposureObjData;
    }

    public final ExposureDatas getExposureObjData() {
        return exposureObjData;
    }

    public final boolean getFindChild() {
        return findChildExposureView;
    }

    @Override
    public boolean isFindChildExposureView() {
        return findChildExposureView;
    }

    @Override
    public void setEsData(ExposureDatas exposureObjData) {
        this.exposureObjData = exposureObjData;
    }

    public final void setExposureObjData(ExposureDatas exposureObjData) {
        this.exposureObjData = exposureObjData;
    }

    public final void setFindChild(boolean findChildExposureView) {
        this.findChildExposureView = findChildExposureView;
    }

    @Override
    public void setFindChildExposureView(boolean findChildExposureView) {
        this.findChildExposureView = findChildExposureView;
    }

    public static final int defaultState = 0;
}
