/*
 * Adapter that shows the log upload history as swipeable rows, one LogUploadLog per row. For each
 * row, convert fills in the serial and upload time, attaches the swipe layout's bottom view, and
 * wires the delete icon. Tapping delete drops the item from the adapter's list and redraws the
 * list. It starts an UploadHistDeleteTask for the serial only when CoreManager.config is set.
 */
package com.hihonor.android.support.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.hihonor.android.support.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.android.support.global.CoreManager;
import com.hihonor.android.support.logservice.bean.LogUploadLog;
import com.hihonor.android.support.task.feedback.log.UploadHistDeleteTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Log Upload Adapter
 */
@NBSInstrumented
public class LogUpHistAdapter extends BaseQuickAdapter<LogUploadLog, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used only to format the row strings from resources.
     */
    private Context ctx;

    public LogUpHistAdapter(Context ctx) {
        // Every row is inflated from this one layout, so all ids read in convert must exist in it.
        super(R.layout.log_upload_hist_item);
        this.ctx = ctx;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final LogUploadLog logUploadLog) {
        TextView textViewSerial = (TextView) baseViewHolder.getView(R.id.serial);
        TextView textViewUploadTime = (TextView) baseViewHolder.getView(R.id.upload_time);
        // A null serial is shown as an empty string, as the click handler below also allows for.
        textViewSerial.setText(ctx.getString(R.string.support_log_upload_hist_serial,
                logUploadLog.getSerial() == null ? "" : logUploadLog.getSerial().toString()));
        textViewUploadTime.setText(ctx.getString(R.string.support_log_upload_hist_upload_time, logUploadLog.getUploadTime()));

        SwipeLayout swipe = (SwipeLayout) baseViewHolder.getView(R.id.left_swipe_item);
        // Puts the delete wrapper under the swipe layout's surface so that swiping the row reveals
        // it.
        swipe.addBottomView(baseViewHolder.findView(R.id.bottom_wrapper));
        ImageView imageButton = (ImageView)baseViewHolder.getView(R.id.delete_icon);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // List.remove(Object) removes the first element equal to this log, and the full
                // refresh then redraws every visible row.
                getData().remove(logUploadLog);
                notifyDataSetChanged();
                // Without a config or a serial, the row is removed from the screen only and no
                // delete task runs.
                if (CoreManager.config != null && logUploadLog.getSerial() != null) {
                    new UploadHistDeleteTask(logUploadLog.getSerial()).execute();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
