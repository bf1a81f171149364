package unnamed;

public final class ListHideRunnable implements Runnable {
    final DropDownPopup this$0;

    public ListHideRunnable(DropDownPopup dropDownPopup) {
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
