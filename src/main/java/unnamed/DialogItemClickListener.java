/*
 * Item click handler that copies the list view's checked state for the clicked position into
 * params.p, then passes this$1.b, the position and that same checked state to params.t.onClick.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final yu this$0;
    public final AlertController.RecycleListView $listView;
    public final bv this$1;

    public DialogItemClickListener(yu params, AlertController.RecycleListView listView, bv controller) {
        this.this$0 = params;
        this.$listView = listView;
        this.this$1 = controller;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        yu params = this.this$0;
        boolean[] checkedItems = params.p;
        // When p is null the copy is skipped, but onClick is still called.
        if (checkedItems != null) {
            checkedItems[position] = this.$listView.isItemChecked(position);
        }
        params.t.onClick(this.this$1.b, position, this.$listView.isItemChecked(position));
    }
}
