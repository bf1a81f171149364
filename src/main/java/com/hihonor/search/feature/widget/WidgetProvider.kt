/*
 * Builds the home-screen widget on every update and keeps a record of placed widget ids in one
 * shared preference string. onUpdate adds each id to the record, sets fresh views and wires two
 * taps to open HomeActivity. onDeleted removes ids from the record. Each change reports a tracking
 * event, but an add is reported only the first time an id is seen. Every id is stored wrapped as
 * "~id~", so checking membership is a substring test. The other lifecycle callbacks only log.
 */
package com.hihonor.search.feature.widget

import android.app.ActivityOptions
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils

import unnamed.DeviceHelperDelegate
import unnamed.SharePrefUtil
import unnamed.Tracking

class WidgetProvider : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int,
        newOptions: Bundle?) {
        LogUtils.i("AppWidgetProvider", "onAppWidgetOptionsChanged")
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Every deleted id is removed from the record and reports a delete event, even if it was never
     * recorded; a null array does nothing.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtils.i("AppWidgetProvider", "onDeleted")
        appWidgetIds?.forEach {
            updateWidgetIdRecord(it.toString(), true)
        }
    }

    /**
     * Only logs; the WIDGET_IDS record is left unchanged when the last widget goes away.
     */
    override fun onDisabled(context: Context?) {
        LogUtils.i("AppWidgetProvider", "onDisabled")
    }

    override fun onEnabled(context: Context?) {
        LogUtils.i("AppWidgetProvider", "onEnabled")
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogUtils.i("AppWidgetProvider", "onRestored")
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        LogUtils.i("AppWidgetProvider", "onUpdate")
        appWidgetIds.forEach {
            //记录添加的widgetID
            updateWidgetIdRecord(it.toString(), false)
            val views = RemoteViews(context.packageName, R.layout.widget_layout)
            // Resets the input text so each update shows an empty box.
            views.setTextViewText(R.id.tv_input, "")
            // Both request codes come from the current time truncated to Int. The view click uses
            // even codes and the search click odd codes, so the two PendingIntents never share one.
            views.setOnClickPendingIntent(R.id.rl_widget,
                createClickPendingIntent(context, (System.currentTimeMillis() * 2).toInt(), "click_view_widget"))
            views.setOnClickPendingIntent(R.id.tv_search,
                createClickPendingIntent(context, (System.currentTimeMillis() * 2 + 1).toInt(), "click_search_widget"))
            // Replaces the whole view of this widget id with the newly built one.
            appWidgetManager.updateAppWidget(it, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object {
        //widget 常规点击事件
        private fun createClickPendingIntent(context: Context, requestCode: Int, clickName: String): PendingIntent {
            val intent = Intent()
            intent.putExtra("from", "widget")
            intent.putExtra("click_widget", clickName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setClass(context, HomeActivity::class.java)
            // When this returns null, no options bundle is passed and the activity opens with
            // default window options.
            val launchOptions: ActivityOptions? = DeviceHelperDelegate.instance.setLaunchWindowingMode(context)
            return PendingIntent.getActivity(context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
                launchOptions?.toBundle())
        }

        /**
         * deleteOrAdd true means delete. Example: with the record "~5~~7~", deleting 5 leaves
         * "~7~" and adding 9 gives "~7~~9~". The "~" delimiters keep id 1 from matching inside
         * "~11~".
         */
        private fun updateWidgetIdRecord(recordId: String, deleteOrAdd: Boolean) {
            // This is read once, before any write, so both the report and the write below use the
            // state from before this call.
            val isRecorded = SharePrefUtil.getStringPref("WIDGET_IDS").contains("~$recordId~")
            //如果存在就不记录
            if (deleteOrAdd || !isRecorded) {
                Tracking.tracker.report("881301132",
                    mapOf("event_type" to if (deleteOrAdd) "3" else "2"))
            }
            if (deleteOrAdd) {
                // Removes every copy of the id; if the id is absent, the unchanged string is
                // written back.
                val deletedNewWidgetIds = SharePrefUtil.getStringPref("WIDGET_IDS").replace("~$recordId~", "")
                SharePrefUtil.putValue(deletedNewWidgetIds, "WIDGET_IDS")
            } else if (!isRecorded) {
                // The append runs only when the id is not yet present, so each id is stored once.
                val newWidgetIds = "${SharePrefUtil.getStringPref("WIDGET_IDS")}~$recordId~"
                SharePrefUtil.putValue(newWidgetIds, "WIDGET_IDS")
            }
        }
    }
}
