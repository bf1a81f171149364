/*
 * Binds one calendar search result into a list row. It shows the event's day and weekday in a
 * digit font, a title, an optional description and a creation date. The constructor looks up the
 * child views once, and they are reused on every bind. bind first lets the base class record the
 * item, then reports exposure and fills the views. Items that are not calendar data leave the row
 * as it was. Clicks are routed through ItemClickDispatcher with code 1, and the divider line is
 * the view used for visibility checks.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.CalendarItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;

public final class CalendarViewHolder extends BaseExposureViewHolder implements VisibilityTargetProvider {
    public static final int VIEW_TYPE = 0;
    public final MatchHighLightView fileContentView;
    public final MatchHighLightView fileDescTimeView;
    public final MatchHighLightView fileNameView;
    public final View lineView;
    public final HwTextView weekText;
    public final HwTextView dayText;

    /**
     * Each findViewById result is stored in a final field, so a layout missing one of these ids
     * leaves that field null. bind then fails on its not-null checks.
     */
    public CalendarViewHolder(View view) {
        super(view);
        this.weekText = (HwTextView) view.findViewById(R.id.tv_week_text);
        this.dayText = (HwTextView) view.findViewById(R.id.tv_day_text);
        this.fileNameView = (MatchHighLightView) view.findViewById(R.id.tvfilename);
        this.fileContentView = (MatchHighLightView) view.findViewById(R.id.tvFileContent);
        this.fileDescTimeView = (MatchHighLightView) view.findViewById(R.id.tvFileDescTime);
        this.lineView = view.findViewById(R.id.line_view);
        view.setOnClickListener(new ItemClickDispatcher(this, 1));
        // The day and weekday texts are excluded from accessibility.
        this.weekText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.dayText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * The divider line, not the whole row, is the view handed out for visibility measurement.
     */
    @Override
    public final View getVisibilityTarget() {
        return this.lineView;
    }

    @Override
    public final void bind(AiTrackBean aiTrackBean, LocalCommonData currentItem, ArrayList dataList, int cardPosition, int cardSize) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        super.bind(aiTrackBean, currentItem, dataList, cardPosition, cardSize);
        // On a type mismatch the method returns after super.bind but before exposure reporting, so
        // the views keep whatever an earlier bind put in them.
        if (!(currentItem instanceof CalendarItemData)) {
            LogUtils.INSTANCE.i("CalendarVH", "item data is not CalendarItemData");
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        reportExposure(itemView, currentItem, aiTrackBean);
        CalendarItemData calendarItemData = (CalendarItemData) currentItem;
        // Font choice falls back in order: the first digit font, then the second digit font, then
        // Typeface.DEFAULT, so dayText always receives a non-null typeface.
        Typeface loadSystemFont = ViewUtils2.loadSystemFont("Honor-digit-Regular.otf");
        if (loadSystemFont == null) {
            loadSystemFont = ViewUtils2.loadSystemFont("HW-digit-Regular.ttf");
        }
        if (loadSystemFont == null) {
            loadSystemFont = Typeface.DEFAULT;
        }
        this.dayText.setTypeface(loadSystemFont);
        // setDateAndWeek fills both dayText and weekText from this single start timestamp.
        long startDate = calendarItemData.getStartDate();
        ViewUtils2.setDateAndWeek(getContext(), startDate, this.dayText, this.weekText);
        MatchHighLightView matchHighLightView = this.fileNameView;
        Intrinsics.checkNotNullExpressionValue(matchHighLightView, "tvFileName");
        MatchHighLightView matchHighLightView2 = this.fileContentView;
        Intrinsics.checkNotNullExpressionValue(matchHighLightView2, "tvFileContent");
        TextView textView = this.fileDescTimeView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvFileDescTime");
        String title = calendarItemData.getTitle();
        // When the title is null, the name view is not touched, so a recycled row can still show
        // the previous item's title.
        if (title != null) {
            // The spoken description uses the untrimmed title plus a "。" terminator, while the
            // visible text is trimmed of surrounding whitespace.
            matchHighLightView.setContentDescription(title + "。");
            matchHighLightView.setText(StringsKt.trim(title).toString());
        }
        String description = calendarItemData.getDescription();
        // A null or empty description hides the content view with GONE, so it takes no space. Any
        // other value makes it visible again, which is needed because rows are reused.
        if (description == null || description.length() == 0) {
            matchHighLightView2.setVisibility(View.GONE);
        } else {
            matchHighLightView2.setContentDescription(description + "。");
            matchHighLightView2.setText(description);
            matchHighLightView2.setVisibility(View.VISIBLE);
        }
        // A null creation date clears the text explicitly rather than leaving the previous row's
        // value.
        String dateCreateDisplay = calendarItemData.getDateCreateDisplay();
        if (dateCreateDisplay != null) {
            textView.setText(RuntimeChecks.wrapUnicode(dateCreateDisplay));
        } else {
            textView.setText("");
        }
    }
}
