/*
 * Lists log upload history entries, showing each entry's serial and upload time, with a
 * swipe-revealed delete icon per row. Binding fills the texts, hooks the delete icon, then
 * attaches the inherited item manager's swipe and layout listeners to the row's SwipeLayout, or,
 * on a recycled view, moves the already attached listeners to the new position. A delete tap
 * closes the row, starts UploadHistDeleteTask for the entry's serial and removes the row locally.
 * addData appends pages of entries and reports only the inserted range.
 */
package com.hihonor.android.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.hihonor.android.support.R;
import com.hihonor.android.support.global.CoreManager;
import com.hihonor.android.support.logservice.bean.LogUploadLog;
import com.hihonor.android.support.task.feedback.log.UploadHistDeleteTask;
import com.hihonor.android.support.utils.common.DateTimeUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutPositionListener;
import unnamed.MultiClickListener;
import unnamed.PairHolder;
import unnamed.SwipeAdapterInterface;
import unnamed.SwipeItemAdapter;
import unnamed.SwipeItemManager;
import unnamed.SwipeLayoutListener;

@NBSInstrumented
public class SwipeRecyclerViewAdapter extends SwipeItemAdapter {

    /**
     * Rows in display order; indexes match adapter positions.
     */
    private List<LogUploadLog> mData = new ArrayList<>();

    private Context ctx;

    public SwipeRecyclerViewAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        onBindViewHolder((SimpleViewHolder) holder, position);
    }

    /**
     * A null entry returns before the swipe listeners are wired.
     */
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        LogUploadLog logUploadLog = mData.get(position);
        if (logUploadLog == null) {
            return;
        }
        holder.serialTv.setText(ctx.getString(R.string.support_log_upload_hist_serial,
                logUploadLog.getSerial() == null ? "" : logUploadLog.getSerial().toString()));
        holder.timeTv.setText(ctx.getString(R.string.support_log_upload_hist_upload_time, DateTimeUtil.toCurrentTimeZone(ctx,logUploadLog.getUploadTime())));
        holder.swipeLayout.addBottomView(holder.swipeLayout.findViewById(R.id.bottom_wrapper));
        final Long serial = mData.get(position).getSerial();
        // The listener holds this holder and the serial read at bind time; deletion later asks the
        // holder for its current position rather than using this one.
        holder.deleteIv.setOnClickListener(new MultiClickListener(0, this, holder, serial));
        // attach the item manager's listeners to the item's SwipeLayout, or move them to this position
        SwipeItemManager itemManager = super.mItemManger;
        View itemView = holder.itemView;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = itemManager.adapter;
        int swipeLayoutResourceId;
        // With no adapter on the item manager the id is -1 (View.NO_ID), findViewById returns null
        // and the exception below is thrown.
        if (adapter != null) {
            swipeLayoutResourceId = ((SwipeAdapterInterface) adapter).getSwipeLayoutResourceId(position);
        } else {
            swipeLayoutResourceId = -1;
        }
        LayoutPositionListener layoutListener = new LayoutPositionListener(itemManager, position);
        SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(swipeLayoutResourceId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // The tag keyed by the layout id marks a SwipeLayout that already has this manager's
        // listeners; a recycled view only gets their positions updated, so listeners are never
        // added twice.
        if (swipeLayout.getTag(swipeLayoutResourceId) == null) {
            SwipeLayoutListener swipeListener = new SwipeLayoutListener(itemManager, position);
            swipeLayout.swipeListeners.add(swipeListener);
            if (swipeLayout.layoutListeners == null) {
                swipeLayout.layoutListeners = new ArrayList<>();
            }
            swipeLayout.layoutListeners.add(layoutListener);
            PairHolder listeners = new PairHolder();
            listeners.swipeListener = swipeListener;
            listeners.layoutListener = layoutListener;
            swipeLayout.setTag(swipeLayoutResourceId, listeners);
            // Added to shownLayouts once, on the first bind of each SwipeLayout.
            itemManager.shownLayouts.add(swipeLayout);
        } else {
            PairHolder listeners = (PairHolder) swipeLayout.getTag(swipeLayoutResourceId);
            listeners.swipeListener.position = position;
            listeners.layoutListener.position = position;
        }
    }

    public static void onDeleteClick(SwipeRecyclerViewAdapter swipeRecyclerViewAdapter, SimpleViewHolder simpleViewHolder, Long serial, View view) {
        swipeRecyclerViewAdapter.onDeleteIconClicked(simpleViewHolder, serial, view);
    }

    /**
     * Closes the swiped row first. With a config present and a non-null serial, the delete task
     * starts, and the row is removed locally only while the holder still has a position; -1
     * (RecyclerView.NO_POSITION) means it is no longer in the adapter.
     */
    private void onDeleteIconClicked(SimpleViewHolder holder, Long serial, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        super.mItemManger.closeItem(holder.swipeLayout);
        if (null != CoreManager.config && null != serial) {
            new UploadHistDeleteTask(serial).execute();
            if (holder.getAdapterPosition() == -1) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mData.remove(holder.getAdapterPosition());
            notifyItemRemoved(holder.getAdapterPosition());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder_2(parent, viewType);
    }

    public SimpleViewHolder onCreateViewHolder_2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.log_upload_hist_item, parent, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Null or empty input returns without notifying.
     */
    public void addData(List<LogUploadLog>  logUploadLogList) {
        if (logUploadLogList == null || logUploadLogList.isEmpty()) {
            return;
        }
        int size = mData.size();
        mData.addAll(logUploadLogList);
        // The appended rows are reported as inserted over the range starting at the old size.
        notifyItemRangeInserted(size,logUploadLogList.size());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Every row uses the same SwipeLayout id, the one the holder also binds as swipeLayout.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.left_swipe_item;
    }


    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        TextView serialTv;
        TextView timeTv;
        ImageView deleteIv;
        SwipeLayout swipeLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            serialTv = itemView.findViewById(R.id.serial);
            timeTv = itemView.findViewById(R.id.upload_time);
            deleteIv = itemView.findViewById(R.id.delete_icon);
            swipeLayout = itemView.findViewById(R.id.left_swipe_item);
        }

    }
}
