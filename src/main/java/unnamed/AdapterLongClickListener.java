/*
 * Long-click listener tied to one view holder and adapter. It forwards the click to the adapter's
 * static long-click handlers, using a kind code fixed at construction to pick item or child
 * handling.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BaseViewHolder viewHolder;
    public final BaseQuickAdapter adapter;

    public AdapterLongClickListener(BaseViewHolder baseViewHolder, BaseQuickAdapter baseQuickAdapter, int i) {
        this.kind = i;
        this.viewHolder = baseViewHolder;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 handles the item's own long click, and every other value takes the child-view
        // path. The returned flag tells Android whether the click was consumed.
        switch (this.kind) {
            case 0:
                return BaseQuickAdapter.handleLongClick(this.viewHolder, this.adapter, view);
            default:
                return BaseQuickAdapter.handleChildLongClick(this.viewHolder, this.adapter, view);
        }
    }
}
