/*
 * Shows picked image and video Uris as thumbnails in a RecyclerView, followed by one "add" tile
 * that opens the system picker. mDatas holds the picked Uris followed by a single null entry, and
 * getItemViewType treats the last position as that footer. updateDataSet adds or replaces Uris
 * while keeping the null last, and caps the picked Uris at MAX_PIC_COUNT. remove deletes a row,
 * rebinds the whole list and tells a FeedbackActivity host. setFileListStatus collapses every row
 * at index MAX_PIC_COUNT or later, so with four pictures the add tile is hidden.
 */
package com.hihonor.android.support.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hihonor.android.support.R;
import com.hihonor.android.support.ui.FeedbackActivity;
import com.hihonor.android.support.utils.DisplayUtilKt;
import com.hihonor.android.support.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickDispatcher3;
import unnamed.ClickDispatcher4;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.Target3;
import unnamed.VLog;

@NBSInstrumented
public class FileListAdapter extends RecyclerView.Adapter {

    /**
     * Minimum gap between accepted taps on the add tile, in milliseconds, compared with lastClick
     * in onAddPhotoClicked.
     */
    private static final long timeMs = 1000;
    /**
     * Cap on shown pictures: updateDataSet never adds beyond it, remove ignores positions at or
     * past it, and setFileListStatus collapses rows from this index on.
     */
    public static final int MAX_PIC_COUNT = 4;
    public static final int OPTION_ADD = 1;
    public static final int OPTION_REPLACE = 2;
    /**
     * Values for editable; only ITEM_EDIT_ENABLE lets the delete and pick clicks act.
     */
    public static final int ITEM_EDIT_ENABLE = 1;
    public static final int ITEM_EDIT_DISABLE = 0;
    private static final String TAG = "FileListAdapter";
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private long lastClick = 0;
    /**
     * Picked Uris plus a trailing null that the footer row binds to, so getItemCount is one more
     * than the picture count.
     */
    private List<Uri> mDatas = new ArrayList<>(5);
    private int editable = ITEM_EDIT_ENABLE;
    private Activity context;

    public static class FileAdapterHolder extends RecyclerView.ViewHolder {

        ImageView img;
        ImageView delete_markView;

        /**
         * Footer rows only look up img (the add icon), so delete_markView stays null for them;
         * setFileListStatus checks for that.
         */
        public FileAdapterHolder(View itemView, int type) {
            super(itemView);
            if (type == VIEW_TYPE_ITEM) {
                img = itemView.findViewById(R.id.img);
                delete_markView = itemView.findViewById(R.id.delete_markView);
            } else if (VIEW_TYPE_FOOTER == type) {
                img = itemView.findViewById(R.id.iv_pic_add);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        onBindViewHolder((FileAdapterHolder) holder, position);
    }

    /**
     * setFileListStatus runs before the switch, so a row is sized and shown or hidden even when
     * binding stops early on a null Uri.
     */
    public void onBindViewHolder(FileAdapterHolder holder, final int position) {
        int type = getItemViewType(position);
        setFileListStatus(holder, position);
        switch (type) {
            case VIEW_TYPE_FOOTER:
                try {
                    holder.img.setOnClickListener(new ClickDispatcher3(this, 10));
                } catch (Exception e) {
                    VLog.v("Failed to open system photo album manager, error is ", e, TAG);
                }

                break;
            case VIEW_TYPE_ITEM:
                try {
                    Uri uri = mDatas.get(position);
                    if (uri == null) {
                        return;
                    }
                    RequestBuilder builder = Glide.with(context).load(uri);
                    RoundedCorners transformation = new RoundedCorners(8);
                    builder.apply((Target3) new Target3().transform(transformation)).into(holder.img);
                    // The listener is built with the bind-time position; remove calls
                    // notifyDataSetChanged, which rebinds every row with fresh positions.
                    holder.delete_markView.setOnClickListener(new ClickDispatcher4(this, position, 2));
                } catch (Exception e) {
                    VLog.v("Failed to open system photo album manager, error is ", e, TAG);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public FileAdapterHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = null;
        FileAdapterHolder holder;
        // Any type other than VIEW_TYPE_ITEM gets the add-tile layout.
        if (type == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.file_item_new, parent, false);
            holder = new FileAdapterHolder(view, VIEW_TYPE_ITEM);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.add_file_item_new, parent, false);
            holder = new FileAdapterHolder(view, VIEW_TYPE_FOOTER);
        }
        return holder;
    }

    public FileListAdapter(Activity context) {
        this.context = context;
        //add empty item at the end of data set,for add action
        final Uri uri = null;
        mDatas.add(uri);
    }

    public static void onDeleteItemClick(FileListAdapter fileListAdapter, int position, View view) {
        fileListAdapter.onDeleteMarkClicked(position, view);
    }

    private void onDeleteMarkClicked(final int position, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (ITEM_EDIT_ENABLE == editable) {
            this.remove(position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void onAddPhotoClick(FileListAdapter fileListAdapter, View view) {
        fileListAdapter.onAddPhotoClicked(view);
    }

    private void onAddPhotoClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // A tap 600 ms after the last accepted one is dropped; lastClick is refreshed after every
        // accepted tap, even when editing is disabled or starting the picker threw.
        if (System.currentTimeMillis() - lastClick >= timeMs) {
            try {
                if (ITEM_EDIT_ENABLE == editable) {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*;video/*");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    // Request code 1 is the code the host activity receives for this pick.
                    context.startActivityForResult(intent, 1);
                }
            } catch (Exception e) {
                VLog.v("Failed to open system photo album manager, error is ", e, TAG);
            }
            lastClick = System.currentTimeMillis();

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Example: with four pictures the footer sits at index 4, gets zero height and is hidden, so
     * the add tile disappears until a picture is removed.
     */
    private void setFileListStatus(FileAdapterHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (position >= MAX_PIC_COUNT) {
            params.height = DisplayUtilKt.dp2px(holder.itemView.getContext(), 0);
            params.height = DisplayUtilKt.dp2px(holder.itemView.getContext(), 0);
            holder.img.setVisibility(View.GONE);
            if (holder.delete_markView != null) {
                holder.delete_markView.setVisibility(View.GONE);
            }
        } else {
            params.height = DisplayUtilKt.dp2px(holder.itemView.getContext(), 68);
            params.height = DisplayUtilKt.dp2px(holder.itemView.getContext(), 68);
            holder.img.setVisibility(View.VISIBLE);
            if (holder.delete_markView != null) {
                holder.delete_markView.setVisibility(View.VISIBLE);
            }
        }
        holder.itemView.setLayoutParams(params);
    }

    /**
     * Also drops the trailing null, leaving no footer row until the next OPTION_ADD call restores
     * it; no change is notified here.
     */
    public void clearAll() {
        mDatas.clear();
    }

    /**
     * Returns a copy, so callers can't change mDatas through it; the copy still ends with the null
     * placeholder.
     */
    public List<Uri> getDatas() {
        return new ArrayList<>(mDatas);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; an empty list has no positions and so no footer.
        return position == getItemCount() - 1 ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    /**
     * Positions past MAX_PIC_COUNT - 1 are ignored; a FeedbackActivity host is told after each
     * removal so it can update its submit button.
     */
    public void remove(int position) {
        if (position > MAX_PIC_COUNT - 1) {
            return;
        }
        mDatas.remove(position);
        notifyDataSetChanged();
        if (this.context instanceof FeedbackActivity) {
            ((FeedbackActivity) this.context).dealWithSubmitBtnState();
        }
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    /**
     * OPTION_ADD appends new, non-duplicate Uris before the null placeholder up to the cap;
     * OPTION_REPLACE rebuilds the list; any other option only triggers notifyDataSetChanged.
     */
    public void updateDataSet(List<Uri> files, int option) {
        if (OPTION_ADD == option) {
            if (mDatas.isEmpty()) {
                final Uri uri = null;
                mDatas.add(uri);
            }
            int index;
            // Example: [a, null] has size 2, so index is 1 picture already present, leaving 4 - 1
            // = 3 free slots.
            if (mDatas.size() < MAX_PIC_COUNT) {
                index = mDatas.size() - 1;
            } else {
                // the last entry is the empty "add" item unless the list is full
                index = CollectionsKt.lastOrNull(mDatas) != null ? mDatas.size() : mDatas.size() - 1;
            }
            // Example: [a, b, c, null] gives index 3 and room for one more; [a, b, c, d, null]
            // gives index 4, so nothing is added.
            if (index < MAX_PIC_COUNT) {
                int addnum = Math.min(MAX_PIC_COUNT - index, files.size());
                List<Uri> newFiles = new ArrayList<>(addnum);
                boolean repeat = false;
                // Candidates are taken in order until addnum are kept; a Uri already in mDatas is
                // skipped and sets repeat for the toast.
                for (int i = 0; i < files.size(); i++) {
                    if (newFiles.size() >= addnum) break;
                    Uri path = files.get(i);
                    if (!this.mDatas.contains(path)) {
                        newFiles.add(path);
                    } else {
                        repeat = true;
                    }
                }
                if (repeat) {
                    ToastUtils.setContext(context);
                    ToastUtils.show(context.getString(R.string.support_sdk_select_repeat_file_tip));
                }
                // If every candidate was a duplicate, return without notifying.
                if (newFiles.isEmpty()) {
                    return;
                }
                // Inserting at size - 1 keeps the null placeholder last.
                mDatas.addAll(mDatas.size() - 1, newFiles);
            }
        } else if (OPTION_REPLACE == option) {
            // Example: six files give [f0, f1, f2, f3, null], since only the first MAX_PIC_COUNT
            // are inserted ahead of the fresh placeholder.
            mDatas.clear();
            final Uri uri = null;
            mDatas.add(uri);
            mDatas.addAll(0, files.subList(0, Math.min(MAX_PIC_COUNT, files.size())));
        }
        notifyDataSetChanged();
    }

}
