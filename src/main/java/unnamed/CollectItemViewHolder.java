/*
 * Binds one collected-item row in the search page: a card icon, a title, a source label and a
 * formatted time. bind first runs the base binding, then, only for HnCollectItemData, reports
 * exposure, picks an icon URI from the thumbnail and fills the three highlight text views. The
 * line_view child is the view handed out for visibility tracking, and clicks on the whole row go
 * through an ItemClickDispatcher built with this holder.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.ArrayList;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CollectItemViewHolder extends BaseExposureViewHolder implements ExposureAware {
    public static final int VIEW_TYPE = 0;
    public final HwImageView cardIcon;
    public final MatchHighLightView fileContentView;
    public final MatchHighLightView fileDescTimeView;
    public final MatchHighLightView fileNameView;
    public final View lineView;

    public CollectItemViewHolder(View itemView) {
        super(itemView);
        this.cardIcon = itemView.findViewById(R.id.iv_card_icon);
        this.fileNameView = itemView.findViewById(R.id.tvfilename);
        this.fileContentView = itemView.findViewById(R.id.tvFileContent);
        this.fileDescTimeView = itemView.findViewById(R.id.tvFileDescTime);
        View foundLineView = itemView.findViewById(R.id.line_view);
        // Only line_view is null-checked here, because it is returned as the visibility target; a
        // layout without it throws during construction.
        Intrinsics.checkNotNullExpressionValue(foundLineView, "findViewById(...)");
        this.lineView = foundLineView;
        // Registered once per holder, so the listener is reused by every item later bound to it.
        itemView.setOnClickListener(new ItemClickDispatcher(this, 2));
    }

    @Override
    public void bind(AiTrackBean aiTrackBean, LocalCommonData data, ArrayList dataList, int position, int viewType) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        super.bind(aiTrackBean, data, dataList, position, viewType);
        // Any other data type gets only the base binding, and the row's views keep whatever a
        // previous bind put in them.
        if (!(data instanceof HnCollectItemData)) {
            LogUtils.INSTANCE.i("CollectVH", "item data is not HnCollectItemData");
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Exposure is reported before the views are filled and is skipped for non-matching data.
        BaseExposureViewHolder.reportExposure(itemView, data, aiTrackBean);
        HwImageView cardIcon = this.cardIcon;
        Intrinsics.checkNotNullExpressionValue(cardIcon, "ivCardIcon");
        String thumbnailUrl = data.getThumbnailUrl();
        String packageUrl;
        // Only a non-empty thumbnail without any "/" is used as custom content; otherwise the collect center icon
        if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
            String pkg = data.getThumbnailUrl();
            if (pkg == null || !StringsKt.contains(pkg, "/null", false)) {
                String pkg2 = data.getThumbnailUrl();
                if (pkg2 == null || !StringsKt.contains(pkg2, "/", false)) {
                    String customUrl = data.getThumbnailUrl();
                    // Example: a thumbnail "abc" becomes a customcontent schema with "abc"; a
                    // thumbnail "a/b" goes to the collect center package icon.
                    packageUrl = AppSearchHelper.buildSchema("customcontent", customUrl == null ? "" : customUrl, true);
                } else {
                    packageUrl = AppSearchHelper.buildSchema("pms", "com.hihonor.collectcenter", true);
                }
            } else {
                packageUrl = AppSearchHelper.buildSchema("pms", "com.hihonor.collectcenter", true);
            }
        } else {
            packageUrl = AppSearchHelper.buildSchema("pms", "com.hihonor.collectcenter", true);
        }
        // Loads the chosen URI into the card icon with bg_matchpage_icon_default as the default
        // drawable, and applies a default transform followed by rounded corners sized by the
        // ui_9_dip dimension.
        ImageLoader3.load(cardIcon, packageUrl, 0, R.drawable.bg_matchpage_icon_default, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new RoundedCornerTransformation(ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_9_dip))}, null, null, 7602166);
        MatchHighLightView fileNameView = this.fileNameView;
        Intrinsics.checkNotNullExpressionValue(fileNameView, "tvFileName");
        MatchHighLightView fileContentView = this.fileContentView;
        Intrinsics.checkNotNullExpressionValue(fileContentView, "tvFileContent");
        TextView fileDescTimeView = this.fileDescTimeView;
        Intrinsics.checkNotNullExpressionValue(fileDescTimeView, "tvFileDescTime");
        HnCollectItemData hnCollectItemData = (HnCollectItemData) data;
        String title = hnCollectItemData.getTitle();
        // An empty title falls back to the description, which can itself be null; the null is
        // shown as "" in both the text and the description.
        if (title == null || title.length() == 0) {
            title = hnCollectItemData.getDescription();
        }
        // The text gets a trailing "。" in its spoken description; example: title "Notes" reads as
        // "Notes。".
        fileNameView.setContentDescription((title == null ? "" : title) + "。");
        fileNameView.setText(title == null ? "" : title);
        String sourceApp = hnCollectItemData.getSourceApp();
        String trimmedSource;
        if (sourceApp != null) {
            // Surrounding whitespace is removed, so "  Gallery " is shown as "Gallery".
            trimmedSource = StringsKt.trim((CharSequence) sourceApp).toString();
        } else {
            trimmedSource = null;
        }
        // A null source is treated as "" in the content description.
        fileContentView.setContentDescription((trimmedSource == null ? "" : trimmedSource) + "。");
        fileContentView.setText(trimmedSource);
        // Only the time section is guarded; a failure here is logged and leaves the time view as
        // it was, while title and source are already set.
        try {
            String displayDate = hnCollectItemData.getDisplayDate();
            Object parsedDate;
            // The time is shown only if the date parses to a Long. Otherwise the text is cleared.
            if (displayDate == null || (parsedDate = StringsKt.toLongOrNull(displayDate)) == null) {
                parsedDate = "";
            }
            if (parsedDate instanceof Long) {
                String timeText = AppLog.formatTime(getContext(), (Long) parsedDate);
                // A null result from formatTime is shown as "".
                fileDescTimeView.setText(timeText != null ? timeText : "");
            } else {
                fileDescTimeView.setText("");
            }
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("CollectVH", e.toString());
        }
    }

    @Override
    public View getVisibilityTarget() {
        return this.lineView;
    }
}
