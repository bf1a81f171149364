/*
 * Presents a SpinnerAdapter and a ListAdapter as one object that can serve both roles. The spinner
 * adapter supplies the count, items, ids, views and observers, while the list adapter is consulted
 * only for enabled state. Every method tolerates a null adapter: it reports count 0, null items
 * and views, id -1, unstable ids, and all rows enabled. List rows reuse the drop-down views and
 * share a single view type.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class MergedAdapter implements ListAdapter, SpinnerAdapter {
    /**
     * Read only by the enabled checks. When it is null, every row counts as enabled.
     */
    public ListAdapter mAdapter;
    /**
     * The source for everything except the enabled checks. When it is null, the adapter looks
     * empty.
     */
    public SpinnerAdapter mSpinnerAdapter;

    @Override
    public final boolean areAllItemsEnabled() {
        ListAdapter listAdapter = this.mAdapter;
        return listAdapter == null || listAdapter.areAllItemsEnabled();
    }

    @Override
    public final int getCount() {
        SpinnerAdapter spinnerAdapter = this.mSpinnerAdapter;
        return spinnerAdapter == null ? 0 : spinnerAdapter.getCount();
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        SpinnerAdapter spinnerAdapter = this.mSpinnerAdapter;
        if (spinnerAdapter == null) {
            return null;
        }
        return spinnerAdapter.getDropDownView(position, view, viewGroup);
    }

    @Override
    public final Object getItem(int position) {
        SpinnerAdapter spinnerAdapter = this.mSpinnerAdapter;
        if (spinnerAdapter == null) {
            return null;
        }
        return spinnerAdapter.getItem(position);
    }

    @Override
    public final long getItemId(int position) {
        SpinnerAdapter spinnerAdapter = this.mSpinnerAdapter;
        if (spinnerAdapter == null) {
            return -1;
        }
        return spinnerAdapter.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row reports type 0, matching a view type count of 1, so a recycled view from any
        // row may be passed back as the convert view.
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // List rows get the same views as the drop-down, so they are null when there is no spinner
        // adapter.
        return getDropDownView(position, view, viewGroup);
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        SpinnerAdapter spinnerAdapter = this.mSpinnerAdapter;
        return spinnerAdapter != null && spinnerAdapter.hasStableIds();
    }

    @Override
    public final boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public final boolean isEnabled(int position) {
        ListAdapter listAdapter = this.mAdapter;
        return listAdapter == null || listAdapter.isEnabled(position);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        SpinnerAdapter spinnerAdapter = this.mSpinnerAdapter;
        // With no spinner adapter the registration is dropped, and a spinner adapter assigned
        // later will not have this observer.
        if (spinnerAdapter != null) {
            spinnerAdapter.registerDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        SpinnerAdapter spinnerAdapter = this.mSpinnerAdapter;
        if (spinnerAdapter != null) {
            spinnerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
