/*
 * Binds a notepad search result to a list row: it shows an icon, the note title, an optional
 * trimmed description and a formatted creation date, and reports the row's exposure. Views are
 * looked up once in the constructor; bind runs the base class bind first, then fills the views
 * only when the item is NotePadItemData. The divider view doubles as the visibility target for
 * exposure tracking.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.view.View;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.NotePadItemData;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class NotePadViewHolder extends BaseExposureViewHolder implements VisibilityTargetProvider {
    public static final int TYPE_NOTEPAD = 0;

    public final HwImageView cardIcon;
    public final MatchHighLightView fileNameView;
    public final MatchHighLightView fileContentView;
    public final MatchHighLightView fileDescTimeView;
    public final View lineView;

    public NotePadViewHolder(View view) {
        super(view);
        this.cardIcon = (HwImageView) view.findViewById(R.id.iv_card_icon);
        this.fileNameView = (MatchHighLightView) view.findViewById(R.id.tvfilename);
        this.fileContentView = (MatchHighLightView) view.findViewById(R.id.tvFileContent);
        this.fileDescTimeView = (MatchHighLightView) view.findViewById(R.id.tvFileDescTime);
        // The divider is required and checked non-null, while the other views are kept as found.
        View findViewById = view.findViewById(R.id.line_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.lineView = findViewById;
        // A tap anywhere on the row is handled by an ItemClickDispatcher created with this holder
        // and 4.
        view.setOnClickListener(new ItemClickDispatcher(this, 4));
    }

    @Override
    public final View getVisibilityTarget() {
        return this.lineView;
    }

    @Override
    public final void bind(AiTrackBean aiTrackBean, LocalCommonData localCommonData, ArrayList arrayList, int i, int i2) {
        Intrinsics.checkNotNullParameter(arrayList, "dataList");
        super.bind(aiTrackBean, localCommonData, arrayList, i, i2);
        if (!(localCommonData instanceof NotePadItemData)) {
            LogUtils.INSTANCE.i("NotePadVH", "item data is not NotePadItemData");
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        BaseExposureViewHolder.reportExposure(view, localCommonData, aiTrackBean);

        HwImageView hwImageView = this.cardIcon;
        Intrinsics.checkNotNullExpressionValue(hwImageView, "ivCardIcon");
        String thumbnailUrl = localCommonData.getThumbnailUrl();
        // The icon schema uses the thumbnail URL as custom content unless it is null, empty, ends
        // in "/null" or ends in "/", when the notepad package icon is used instead; for example
        // "a/b.png" loads as custom content while "a/b/" falls back.
        String buildSchema;
        // Falls back to the notepad app icon when there is no usable thumbnail
        if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
            String thumbnailUrl1 = localCommonData.getThumbnailUrl();
            if (thumbnailUrl1 == null || !StringsKt.endsWith(thumbnailUrl1, "/null", false)) {
                String thumbnailUrl2 = localCommonData.getThumbnailUrl();
                if (thumbnailUrl2 == null || !StringsKt.endsWith(thumbnailUrl2, "/", false)) {
                    String thumbnailUrl3 = localCommonData.getThumbnailUrl();
                    buildSchema = AppSearchHelper.buildSchema("customcontent", thumbnailUrl3 == null ? "" : thumbnailUrl3, true);
                } else {
                    buildSchema = AppSearchHelper.buildSchema("pms", "com.hihonor.notepad", true);
                }
            } else {
                buildSchema = AppSearchHelper.buildSchema("pms", "com.hihonor.notepad", true);
            }
        } else {
            buildSchema = AppSearchHelper.buildSchema("pms", "com.hihonor.notepad", true);
        }
        // The loader gets a default icon drawable and two image effects, the second rounding the
        // corners with a radius taken from a dimension resource.
        ImageLoader3.load(hwImageView, buildSchema, 0, R.drawable.bg_matchpage_icon_default, null, 0, null, 0, false, null, null, new ResourceTransformer[0],
                new ImageEffect[]{new ImageTransformDefault(1), new RoundedCornerTransformation(ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_9_dip))}, null, null, 7602166);

        MatchHighLightView matchHighLightView = this.fileNameView;
        Intrinsics.checkNotNullExpressionValue(matchHighLightView, "tvFileName");
        MatchHighLightView matchHighLightView2 = this.fileContentView;
        Intrinsics.checkNotNullExpressionValue(matchHighLightView2, "tvFileContent");
        TextView textView = this.fileDescTimeView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvFileDescTime");

        NotePadItemData notePadItemData = (NotePadItemData) localCommonData;
        String str = notePadItemData.getTitle();
        if (str == null) {
            str = "";
        }
        // The spoken label is the title followed by an ideographic full stop, while the visible
        // text is the title alone; a null title becomes empty.
        String str2 = str + "\u3002";
        matchHighLightView.setContentDescription(str2);
        matchHighLightView.setText(str);

        String str3 = notePadItemData.getDescription();
        // Description is trimmed; blank or null descriptions hide the content line.
        String string = (str3 == null || (str3 = StringsKt.trim(str3).toString()) == null) ? "" : str3;
        if (string.length() > 0) {
            matchHighLightView2.setContentDescription(string + "\u3002");
            matchHighLightView2.setText(string);
            matchHighLightView2.setVisibility(View.VISIBLE);
        } else {
            matchHighLightView2.setVisibility(View.GONE);
        }

        String str4 = notePadItemData.getDateCreateDisplay();
        // A null date leaves the date line empty.
        textView.setText("");
        if (str4 != null) {
            try {
                // A date that fails to convert is logged and leaves the line empty; clearing it
                // first also keeps a reused row from showing the previous item's date.
                textView.setText(ClickThrottle.toDisplayDate(str4));
            } catch (Exception e) {
                LogUtils.INSTANCE.e("NotePadVH", e.toString());
            }
        }
    }
}
