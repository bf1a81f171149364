/*
 * A RecyclerView adapter for a picture picker that shows up to four chosen image URIs, followed by
 * an "add" tile. The add tile is stored as a null entry in the same list. The view type comes from
 * whether an entry is null: 0 for a picture and 1 for the add tile. onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder either loads the image and wires a delete click, or
 * wires the add click. updateDataSet rebuilds the list and refreshes every row.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PictureAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final Fragment fragment;
    public final int itemSpacing;
    public final Function1 listener;
    /**
     * Ordered picture URIs. A null entry stands for the add tile, and the list holds at most one.
     */
    public final ArrayList<android.net.Uri> uris;

    public PictureAdapter(FragmentActivity activity2, Fragment fragment2, PictureListener pictureListener) {
        Intrinsics.checkNotNullParameter(fragment2, "fragment");
        this.activity = activity2;
        this.fragment = fragment2;
        this.listener = pictureListener;
        ArrayList arrayList = new ArrayList();
        this.uris = arrayList;
        // Pixel size of the ui_6_dip dimension, handed to every view holder as its spacing.
        this.itemSpacing = AppContextHolder2.getAppContext().getResources().getDimensionPixelSize(R.dimen.ui_6_dip);
        // The list starts with only the add tile, so a fresh adapter shows a single add item.
        arrayList.add(null);
    }

    /**
     * Adds picked pictures before the add tile, at most four in all; the add tile (the null entry)
     * stays last while fewer than four are held.
     */
    public final void updateDataSet(java.util.List<android.net.Uri> picked) {
        // Removes the add tile before appending, so new pictures go ahead of it.
        this.uris.remove(null);
        for (android.net.Uri uri : picked) {
            // Null URIs are skipped, and the size check caps the list at four. For example, with 3
            // pictures held and 2 picked, the list becomes 3 after the removal, then 4 after the
            // first pick, and the second pick is dropped.
            if (uri != null && this.uris.size() < 4) {
                this.uris.add(uri);
            }
        }
        // At four pictures no add tile is appended, so the user cannot add more.
        if (this.uris.size() < 4) {
            this.uris.add(null);
        }
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.uris.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Null entries, the add tile, map to type 1; pictures map to type 0.
        return ListUtils.getOrNull(i, this.uris) == null ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        int itemViewType = imageViewHolder.getItemViewType();
        LogUtils logUtils = LogUtils.INSTANCE;
        HwImageView imageView = imageViewHolder.imageView;
        View picAddView = imageViewHolder.picAddView;
        View deleteMarkView = imageViewHolder.deleteMarkView;
        // Positions from 4 onward hide the add and delete views. Lower positions show the image
        // and the delete mark. Each view reference may be null, so each is checked.
        if (i >= 4) {
            if (picAddView != null) {
                picAddView.setVisibility(View.GONE);
            }
            if (deleteMarkView != null) {
                deleteMarkView.setVisibility(View.GONE);
            }
        } else {
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            if (deleteMarkView != null) {
                deleteMarkView.setVisibility(View.VISIBLE);
            }
        }
        if (itemViewType != 0) {
            if (itemViewType == 1 && picAddView != null) {
                // The add tile's click goes through ItemClickDispatcher, which is given this
                // adapter.
                picAddView.setOnClickListener(new ItemClickDispatcher(this, 22));
            }
        } else {
            Uri uri = ListUtils.getOrNull(i, this.uris);
            if (uri != null) {
                uri.toString();
                if (imageView != null) {
                    ImageLoader3.load(imageView, uri, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], null, null, null, 8126462);
                }
                if (deleteMarkView != null) {
                    // The delete listener captures both the URI and the position bound now, so a
                    // later rebind is needed if the rows shift.
                    deleteMarkView.setOnClickListener(new ClickDispatcher(this, uri, i, 18));
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i2 = this.itemSpacing;
        Activity activity2 = this.activity;
        // Type 0 inflates the picture layout; any other type inflates the add-tile layout. The
        // type is passed on to the holder.
        if (i == 0) {
            View inflate = LayoutInflater.from(activity2).inflate(R.layout.item_new_picture, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new ImageViewHolder(inflate, i2, 0);
        }
        View inflate2 = LayoutInflater.from(activity2).inflate(R.layout.item_add_new_picture, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        return new ImageViewHolder(inflate2, i2, 1);
    }
}
