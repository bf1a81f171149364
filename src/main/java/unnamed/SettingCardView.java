/*
 * Search-result floor for settings entries, with floor id 7, floor type 4, a settings header title
 * and one item layout for every entry. bindChildView fills one row from the SettingItemData at the
 * given position. It marks the name, summary and path texts either from the item's highlight map
 * (new kit data) or from the typed query, loads a settings icon, attaches a click handler and
 * settles the row height. onItemAttached refreshes the three highlight text views once the row is
 * attached.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.local.model.SettingItemData;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.smartsearch.dev.response.HighlightItem;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SettingCardView extends LocalItemView {
    public SettingCardView(Context context,
                    ExposureHolder3 exposureHolder,
                    String pageId,
                    String pageName,
                    boolean isKit) {
        super(context, exposureHolder, pageId, pageName, isKit);
    }

    @Override
    public final int getFloorId() {
        return 7;
    }

    @Override
    public final String getHeaderTitle() {
        String string = this.context.getResources().getString(R.string.title_search_setting);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final int getFloorType() {
        return 4;
    }

    @Override
    public final int getItemLayoutId(LocalCommonData suggestion) {
        // The suggestion only has to be non-null; every item uses the same layout.
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");
        return R.layout.item_search_card_setting;
    }

    @Override
    public final void onItemAttached(View view) {
        Intrinsics.checkNotNullParameter(view, "parent");
        // findViewById may return null here, so each view is checked before it is used.
        MatchHighLightView mMatchHighLightViewTittle = view.findViewById(R.id.tvCardName);
        MatchHighLightView mMatchHighLightViewPath = view.findViewById(R.id.tvCardPath);
        MatchHighLightView mMatchHighLightViewSummary = view.findViewById(R.id.tvCardSummary);
        LogUtils utils = LogUtils.INSTANCE;
        CharSequence titleText = mMatchHighLightViewTittle != null ? mMatchHighLightViewTittle.getText() : null;
        CharSequence pathText = mMatchHighLightViewPath != null ? mMatchHighLightViewPath.getText() : null;
        CharSequence summaryText = mMatchHighLightViewSummary != null ? mMatchHighLightViewSummary.getText() : null;
        Objects.toString(titleText);
        Objects.toString(pathText);
        Objects.toString(summaryText);
        // Each highlight view that was found is refreshed; a missing one is skipped.
        if (mMatchHighLightViewTittle != null) {
            mMatchHighLightViewTittle.refresh();
        }
        if (mMatchHighLightViewPath != null) {
            mMatchHighLightViewPath.refresh();
        }
        if (mMatchHighLightViewSummary != null) {
            mMatchHighLightViewSummary.refresh();
        }
    }

    @Override
    public final void bindChildView(List localChildData,
                                    View childView,
                                    String searchData,
                                    int position,
                                    boolean isSwitch,
                                    SearchResultData searchResultData) {
        Intrinsics.checkNotNullParameter(localChildData, "localChildData");
        Intrinsics.checkNotNullParameter(searchData, "queryText");
        Intrinsics.checkNotNullParameter(searchResultData, "searchResultData");
        // A missing position or any other data type logs and returns, leaving the row as it was.
        LocalCommonData localItemData = (LocalCommonData) ListUtils.getOrNull(position, localChildData);
        if (!(localItemData instanceof SettingItemData)) {
            LogUtils.INSTANCE.i("SettingItemView", "item data is not SettingItemData");
            return;
        }
        LogUtils.INSTANCE.specialLog("SettingItemView", "setItemViewData, localItemData --> " + localItemData);
        // The total row count is handed to the click listener further down.
        int itemCount = localChildData.size();
        View findViewById = childView.findViewById(R.id.item_view);
        // Each required child is asserted non-null; a layout without the id throws
        // NullPointerException.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RelativeLayout rlItemView = (RelativeLayout) findViewById;
        View findViewById2 = childView.findViewById(R.id.ivCardSetting);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        HwImageView ivCard = (HwImageView) findViewById2;
        View findViewById3 = childView.findViewById(R.id.tvCardName);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        MatchHighLightView tvSettingName = (MatchHighLightView) findViewById3;
        View findViewById4 = childView.findViewById(R.id.tvCardSummary);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        MatchHighLightView tvSettingSummary = (MatchHighLightView) findViewById4;
        View findViewById5 = childView.findViewById(R.id.tvCardPath);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        MatchHighLightView tvSettingPath = (MatchHighLightView) findViewById5;
        View findViewById6 = childView.findViewById(R.id.line_view);
        View lineView = findViewById6;
        // The divider is shown for every row that reaches this point.
        lineView.setVisibility(View.VISIBLE);
        // The minimum row height comes from the ui_66_dip dimension, truncated to whole pixels.
        rlItemView.setMinimumHeight((int) this.context.getResources().getDimension(R.dimen.ui_66_dip));
        SettingItemData setData = (SettingItemData) localItemData;

        // root tracks the last text view given content, in the order title, summary (new kit data
        // only), then path; it stays null when no text was set.
        View root;
        if (setData.isNewKitData()) {
            Map<String, List<HighlightItem>> itemHighlight;
            String title = setData.getTitle();
            if (title != null) {
                root = tvSettingName;
                // Content descriptions get an ideographic full stop appended, so a title Wi-Fi
                // becomes Wi-Fi。.
                tvSettingName.setContentDescription(title + "。");
                itemHighlight = setData.getHighlight();
                // Each text takes its highlights from the map under its own key (title,
                // settingSummary or description); a missing map passes null.
                tvSettingName.setHighlightList(itemHighlight != null ? itemHighlight.get("title") : null, title, true, EllipsizeType.AUTO);
            } else {
                root = null;
            }
            String settingSummary = setData.getSettingSummary();
            // The summary shows only when it is non-empty; null or empty hides it.
            tvSettingSummary.setVisibility(settingSummary != null && settingSummary.length() != 0 ? View.VISIBLE : View.GONE);
            title = setData.getSettingSummary();
            if (title != null) {
                tvSettingSummary.setContentDescription(title + "。");
                itemHighlight = setData.getHighlight();
                tvSettingSummary.setHighlightList(itemHighlight != null ? itemHighlight.get("settingSummary") : null, title, true, EllipsizeType.AUTO);
                root = tvSettingSummary;
            }
            String description = setData.getDescription();
            String description2 = setData.getDescription();
            // The path's description first gets each > replaced by a comma, so A>B>C becomes
            // A,B,C. A non-null description sets it again below with a trailing 。, so it stays
            // null only for a null description.
            tvSettingPath.setContentDescription(description2 != null ? StringsKt.replace(description2, ">", ",", false) : null);
            tvSettingPath.setVisibility(description != null && description.length() != 0 ? View.VISIBLE : View.GONE);
            // The path's top margin depends on the summary: getDefaultShowMax when the summary is
            // visible, getLineMax otherwise. It is applied only when the layout params support
            // margins.
            int i = tvSettingSummary.getVisibility() == View.VISIBLE ? this.getDefaultShowMax() : this.getLineMax();
            ViewGroup.LayoutParams layoutParams = tvSettingPath.getLayoutParams();
            ViewGroup.MarginLayoutParams lp = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (lp != null) {
                lp.topMargin = i;
                tvSettingPath.setLayoutParams(lp);
            }
            if (description != null) {
                tvSettingPath.setContentDescription(StringsKt.replace(description, ">", ",", false) + "。");
                itemHighlight = setData.getHighlight();
                tvSettingPath.setHighlightList(itemHighlight != null ? itemHighlight.get("description") : null, description, true, EllipsizeType.AUTO);
                root = tvSettingPath;
            }
        } else {
            // Older data marks matches of the typed query instead of using a highlight map, and
            // leaves the summary view untouched.
            String title = setData.getTitle();
            if (title != null) {
                root = tvSettingName;
                tvSettingName.setKeyword(searchData, title, true, null);
            } else {
                root = null;
            }
            String description = setData.getDescription();
            String description3 = setData.getDescription();
            tvSettingPath.setContentDescription(description3 != null ? StringsKt.replace(description3, ">", ",", false) : null);
            tvSettingPath.setVisibility(description != null && description.length() != 0 ? View.VISIBLE : View.GONE);
            if (description != null) {
                tvSettingPath.setKeyword(searchData, description, true, null);
                root = tvSettingPath;
            }
        }

        // Icon source for the package com.android.settings, built by AppSearchHelper.buildSchema
        // with pms as its first argument.
        String on = AppSearchHelper.buildSchema("pms", "com.android.settings", true);
        // One corner radius feeds both the placeholder drawable and the CornerRadiusEffect, so the
        // placeholder and the loaded icon share the same corners.
        float dimension = DrawableUtils.resolveRadius(AiLog.getTag("LOCAL_ITEM_VIEW", true), (float) ResourceUtils.getDimension(R.dimen.magic_corner_radius_mediums));
        ImageLoader3.loadImage(ivCard, on, 0, 0, DrawableUtils.drawable(R.color.magic_placeholder_inverse, new float[]{dimension}), 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(dimension)}, null, null, 7602158);
        AiLog.setTag(ivCard, "LOCAL_ITEM_VIEW", true);
        // The click handler receives the item, isSwitch, the result data, the position and the row
        // count taken above.
        childView.setOnClickListener(new ItemClickListener2(this, localItemData, isSwitch, searchResultData, position, itemCount));

        // When some text was set, a ViewPostRunnable on the row is posted through that text view
        // to run later on the UI thread; when none was set, ViewUtils2.measureWrapHeight runs on
        // the row right away.
        if (root != null) {
            root.post( new ViewPostRunnable(rlItemView, 5));
            return;
        }
        ViewUtils2.measureWrapHeight(rlItemView);
    }
}
