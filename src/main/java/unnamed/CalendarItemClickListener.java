/*
 * Handles a tap on a calendar entry in the search results. Unless ClickThrottle flags the tap, it
 * turns the entry's stored intent URI into an Intent and launches it from the topmost tracked
 * activity. It then records a calendar history entry, reports the click and hands the child view
 * back to the owning CalendarItemView. onClick reads the values captured at construction and
 * passes them to handleClick between the instrumentation enter and exit calls.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.CalendarItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * CalendarItemClickListener
 *
 */
public final class CalendarItemClickListener implements View.OnClickListener {
    /**
     * The item shown in the row, read back as CalendarItemData when the tap is handled.
     */
    public final LocalCommonData calendarItem;
    public final SearchResultData searchResult;
    /**
     * The position and data size are used only in the click report and the log line, not for
     * choosing what to launch.
     */
    public final int itemPos;
    public final int localDataSize;
    public final View localChildView;
    public final CalendarItemView owner;

    /**
     * The boolean argument is not kept; only the item, result, position, size, child view and
     * owner are stored.
     */
    public CalendarItemClickListener(CalendarItemView calendarItemView, LocalCommonData calendarItemData, boolean z, SearchResultData searchResultData, int i, int i2, View view) {
        calendarItem = calendarItemData;
        searchResult = searchResultData;
        itemPos = i;
        localDataSize = i2;
        localChildView = view;
        owner = calendarItemView;
    }

    private void handleClick(View clickedView, int i, int i2, View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SearchResultData searchResultData = searchResult;
        Intrinsics.checkNotNullParameter(searchResultData, "$searchResultData");
        Intrinsics.checkNotNullParameter(view, "$localChildView");
        // When allowClick returns true, the tap is logged as a double click and nothing else runs,
        // so there is no launch, history entry or report.
        if (ClickThrottle.allowClick(clickedView, false)) {
            LogUtils.INSTANCE.i("CalendarItemView", "isDoubleClick");
        } else {
            // The cast runs before the try block, so only URI parsing, launching and saving
            // history are covered by the catch below.
            CalendarItemData calendarItemData = (CalendarItemData) calendarItem;
            try {
                LogUtils.INSTANCE.specialLog("CalendarItemView", "click calendar to jump : " + calendarItemData.getIntentUri());
                // The stored string is parsed as an "intent:" URI.
                Intent parseUri = Intent.parseUri(calendarItemData.getIntentUri(), Intent.URI_INTENT_SCHEME);
                // Together these flags start the calendar in a fresh task.
                parseUri.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                parseUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                parseUri.putExtra("use_transition_animation", false);
                CopyOnWriteArrayList activityList = ActivityStack.activities;
                ComponentActivity topActivity = (ComponentActivity) ActivityStack.getTopActivity();
                // With no tracked top activity the Intent is never started, yet the history entry
                // below is still saved.
                if (topActivity != null) {
                    ActivityLauncher.launch(ActivityLauncher.INSTANCE, parseUri, topActivity, 0, 0, 0, false, false, null, null, null, 1020);
                }
                // The localized calendar title becomes the history entry's title, paired with the
                // calendar app package name.
                String string = owner.context.getString(R.string.title_search_calendar);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Mask 500 of the decompiled default call leaves only the title, package and isCamera given.
                owner.saveHistory(string, "com.hihonor.calendar", "", true);
            } catch (Exception e) {
                LogUtils.INSTANCE.e("CalendarItemView", e.toString());
            }
            // These reports run after the try block, so they are sent even when parsing or
            // launching failed and the error was only logged.
            owner.reportBrainClick(searchResultData.getFloorPosition(), i, "");
            owner.reportClick(searchResultData, i, i2, null, null, null);
            LogUtils.INSTANCE.i("CalendarItemView", CommonUtils.newBuilderWithParts("addCalendarItemView floorPos", searchResultData.getFloorPosition(), ",itemPos", i, ",localItemDataSize").append(i2).toString());
            CalendarItemView calendarItemView = owner;
            // The child view goes back to the owner last, after both reports and the log line.
            calendarItemView.performFileClick(view);
        }
    }

    @Override
    public final void onClick(View view) {
        int position = itemPos;
        int dataSize = localDataSize;
        View childView = localChildView;

        // The child view, not the clicked view, is passed to the instrumentation enter call, and
        // exit follows once handleClick returns.
        NBSActionInstrumentation.onClickEventEnter(childView);
        handleClick(view, position, dataSize, childView);
        NBSActionInstrumentation.onClickEventExit();
    }
}
