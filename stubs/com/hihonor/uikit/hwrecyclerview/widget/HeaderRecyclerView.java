// Stand-in for the device maker's uikit HeaderRecyclerView, which no registry serves: a HwRecyclerView whose
// adapter puts header rows before the wrapped adapter's rows; this stand-in holds only what HeaderAdapterDataObserver
// reads (the adapter's header count).
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderRecyclerView extends HwRecyclerView {
    public HeaderRecyclerView(Context context) {
        super(context);
    }

    public HeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The adapter that shows the header rows before the wrapped adapter's rows. */
    public abstract static class HeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public abstract int getHeadersCount();
    }
}
