package unnamed;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Hides the drop-down list's selection and requests a relayout; does nothing while the popup's
 * dropDownList is null.
 */
public final class ListHideRunnable implements Runnable {
    final ListPopupWindow this$0;

    public ListHideRunnable(ListPopupWindow dropDownPopup) {
        this.this$0 = dropDownPopup;
    }

    @Override
    public void run() {
        PopupListView listView = this.this$0.dropDownList;
        if (listView != null) {
            listView.setListSelectionHidden(true);
            listView.requestLayout();
        }
    }
}
