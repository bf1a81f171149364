/*
 * Binds one calendar event row inside a local search result floor, and supplies a fixed floor id,
 * floor type, header title and layout for that floor. bindChildView looks up the entry at the
 * given index and fills the date, week, time, title and description views. It also attaches a
 * click listener that receives the index and the list size. Title and description are highlighted
 * either from server-supplied ranges or from the query text, depending on the data's kit flag.
 * onItemAttached later refreshes those same two highlight views, and the row height is settled
 * after text layout through a posted runnable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.CalendarItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.smartsearch.dev.response.HighlightItem;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class CalendarItemView extends LocalItemView {
    /**
     * The boolean passed to the parent is always true here, and itemActionHandler is the only
     * argument not checked for null.
     */
    public CalendarItemView(Context context, ExposureHolder3 itemActionHandler, String pageId, String pageName) {
        super(context, itemActionHandler, pageId, pageName, true);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
    }

    @Override
    public final int getFloorId() {
        return 6;
    }

    @Override
    public final int getFloorType() {
        return 9;
    }

    @Override
    public final String getHeaderTitle() {
        String string = this.context.getResources().getString(R.string.title_search_calendar);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Every calendar entry uses the same layout; suggestion only has to be non-null.
     */
    @Override
    public int getItemLayoutId(LocalCommonData suggestion) {
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");
        return R.layout.item_search_card_calendar;
    }

    @Override
    public final void onItemAttached(View parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MatchHighLightView titleView = parent.findViewById(R.id.tvCalendarTitle);
        MatchHighLightView positionView = parent.findViewById(R.id.tvCalendarPos);
        if (titleView != null) {
            titleView.refresh();
        }
        if (positionView != null) {
            positionView.refresh();
        }
    }

    @Override
    public final void bindChildView(List localChildData, View itemView, String queryText, int i, boolean z, final SearchResultData searchResultData) {
        Intrinsics.checkNotNullParameter(localChildData, "localChildData");
        Intrinsics.checkNotNullParameter(queryText, "queryText");
        Intrinsics.checkNotNullParameter(searchResultData, "searchResultData");
        final LocalCommonData localCommonData = (LocalCommonData) ListUtils.getOrNull(i, localChildData);
        if (localCommonData instanceof CalendarItemData) {
            LogUtils.INSTANCE.specialLog("CalendarItemView", "setItemViewData, localItemData --> " + localCommonData);
            final int size = localChildData.size();
            // Each lookup below throws if the layout lacks that id, so the layout and these ids
            // must change together.
            View itemRoot = itemView.findViewById(R.id.item_view);
            Intrinsics.checkNotNullExpressionValue(itemRoot, "findViewById(...)");
            final RelativeLayout itemLayout = (RelativeLayout) itemRoot;
            View iconRoot = itemView.findViewById(R.id.ivCardCalendar);
            Intrinsics.checkNotNullExpressionValue(iconRoot, "findViewById(...)");
            final RelativeLayout iconLayout = (RelativeLayout) iconRoot;
            View titleRoot = itemView.findViewById(R.id.tvCalendarTitle);
            Intrinsics.checkNotNullExpressionValue(titleRoot, "findViewById(...)");
            MatchHighLightView titleView = (MatchHighLightView) titleRoot;
            View positionRoot = itemView.findViewById(R.id.tvCalendarPos);
            Intrinsics.checkNotNullExpressionValue(positionRoot, "findViewById(...)");
            MatchHighLightView positionView = (MatchHighLightView) positionRoot;
            View timeRoot = itemView.findViewById(R.id.tvCalendarTime);
            Intrinsics.checkNotNullExpressionValue(timeRoot, "findViewById(...)");
            HwTextView timeView = (HwTextView) timeRoot;
            View weekRoot = itemView.findViewById(R.id.tvweektext);
            Intrinsics.checkNotNullExpressionValue(weekRoot, "findViewById(...)");
            HwTextView weekView = (HwTextView) weekRoot;
            // The week and day labels are hidden from accessibility services; the title and
            // description carry spoken content.
            weekView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            View dayRoot = itemView.findViewById(R.id.tvdaytext);
            Intrinsics.checkNotNullExpressionValue(dayRoot, "findViewById(...)");
            HwTextView dayView = (HwTextView) dayRoot;
            dayView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // The separator is made visible on every bind, whatever state the row was in before.
            itemView.findViewById(R.id.line_view).setVisibility(View.VISIBLE);
            // The digit font falls back in order: the first system font, then the second, then
            // Typeface.DEFAULT, so dayView always gets a non-null typeface.
            Typeface typeface = ViewUtils2.loadSystemFont("Honor-digit-Regular.otf");
            if (typeface == null) {
                typeface = ViewUtils2.loadSystemFont("HW-digit-Regular.ttf");
            }
            dayView.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
            final CalendarItemData calendarItemData = (CalendarItemData) localCommonData;
            long startDate = calendarItemData.getStartDate();
            Context context = this.context;
            ViewUtils2.setDateAndWeek(context, startDate, dayView, weekView);
            String dateCreateDisplay = calendarItemData.getDateCreateDisplay();
            // With a null display string the time view is left untouched and keeps whatever text
            // it already had.
            if (dateCreateDisplay != null) {
                timeView.setText(RuntimeChecks.wrapUnicode(dateCreateDisplay));
            }
            // View mode 0 rounds the icon corners and every mode except 2 tags the icon, so a mode
            // other than 0 and 2 is tagged but not rounded.
            if (getViewMode() == 0) {
                DrawableUtils.applyRoundCorner(iconLayout, Float.valueOf(context.getResources().getDimension(com.hihonor.feed.R.dimen.ui_10_dip)), AiLog.getTag("LOCAL_ITEM_VIEW", false), null, null, 12);
            }
            if (getViewMode() != 2) {
                AiLog.setTag(iconLayout, "LOCAL_ITEM_VIEW", true);
            }
            // The last bound text view is the one whose layout pass triggers the height update
            MatchHighLightView postTarget = null;
            MatchHighLightView lastBoundView = null;
            // New-kit data takes its highlight ranges from the item's map under the keys title and
            // description; other data highlights occurrences of queryText through setKeyword.
            if (calendarItemData.isNewKitData()) {
                String title = calendarItemData.getTitle();
                if (title != null) {
                    // The spoken text is the title followed by the ideographic full stop U+3002.
                    titleView.setContentDescription(title + "\u3002");
                    lastBoundView = titleView;
                    Map<String, List<HighlightItem>> highlight = calendarItemData.getHighlight();
                    titleView.setHighlightList(highlight != null ? highlight.get("title") : null, title, true, EllipsizeType.AUTO);
                }
                String description = calendarItemData.getDescription();
                // A null or empty description hides positionView. An empty string still hides it,
                // yet it is non-null, so it is bound below and makes positionView the post target.
                if (description != null && description.length() != 0) {
                    positionView.setVisibility(View.VISIBLE);
                } else {
                    positionView.setVisibility(View.GONE);
                }
                String descriptionText = calendarItemData.getDescription();
                if (descriptionText != null) {
                    positionView.setContentDescription(descriptionText + "\u3002");
                    lastBoundView = positionView;
                    Map<String, List<HighlightItem>> highlight = calendarItemData.getHighlight();
                    positionView.setHighlightList(highlight != null ? highlight.get("description") : null, descriptionText, true, EllipsizeType.AUTO);
                }
                // The post target is the description view if a description exists, else the title
                // view if a title exists, else null.
                postTarget = lastBoundView;
            } else {
                String title = calendarItemData.getTitle();
                if (title != null) {
                    // Only the title gets a content description in this branch.
                    titleView.setContentDescription(title + "\u3002");
                    titleView.setKeyword(queryText, title, true, null);
                    postTarget = titleView;
                }
                String description = calendarItemData.getDescription();
                if (description != null && description.length() != 0) {
                    positionView.setVisibility(View.VISIBLE);
                } else {
                    positionView.setVisibility(View.GONE);
                }
                String descriptionText = calendarItemData.getDescription();
                if (descriptionText != null) {
                    postTarget = positionView;
                    positionView.setKeyword(queryText, descriptionText, true, null);
                }
            }
            // A visible description makes getDefaultShowMax the time view's top margin, otherwise
            // getLineMax is used; the margin is applied only when the layout params are margin
            // params.
            int topMargin = positionView.getVisibility() == View.VISIBLE ? getDefaultShowMax() : getLineMax();
            ViewGroup.LayoutParams layoutParams = timeView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = topMargin;
                timeView.setLayoutParams(marginLayoutParams);
            }
            // The listener receives the bound entry, flag z, the result data, index i and the list
            // size captured above.
            itemView.setOnClickListener(new CalendarItemClickListener(this, localCommonData, z, searchResultData, i, size, itemView));
            if (getViewMode() != 2) {
                // Height handling is skipped entirely in view mode 2. Otherwise the row gets a 66
                // dip minimum height. If a text view was bound, the runnable is posted on it so
                // that it runs after that view's already queued work; if none was bound, the
                // height is measured right away.
                itemLayout.setMinimumHeight((int) context.getResources().getDimension(R.dimen.ui_66_dip));
                if (postTarget != null) {
                    postTarget.post(new ItemViewRunnable(itemLayout, 0));
                } else {
                    ViewUtils2.measureWrapHeight(itemLayout);
                }
            }
        } else {
            LogUtils.INSTANCE.i("CalendarItemView", "item data is not CalendarItemData");
        }
    }
}
