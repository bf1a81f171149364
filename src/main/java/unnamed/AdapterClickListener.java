/*
 * Forwards a view click to one of two static handlers on BaseQuickAdapter, picked by a type code
 * fixed at construction, and passes along the captured holder and adapter with the clicked view.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Picks the handler: 0 goes to BaseQuickAdapter.c and every other value goes to
     * BaseQuickAdapter.a.
     */
    public final int clickType;
    public final BaseViewHolder viewHolder;
    public final BaseQuickAdapter adapter;

    public AdapterClickListener(BaseViewHolder baseViewHolder, BaseQuickAdapter baseQuickAdapter, int i) {
        this.clickType = i;
        this.viewHolder = baseViewHolder;
        this.adapter = baseQuickAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickType;
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        BaseViewHolder baseViewHolder = this.viewHolder;
        switch (i) {
            case 0:
                BaseQuickAdapter.c(baseViewHolder, baseQuickAdapter, view);
                break;
            default:
                BaseQuickAdapter.a(baseViewHolder, baseQuickAdapter, view);
                break;
        }
    }
}
