// Stand-in for the device maker's uikit HwDefaultItemAnimator, which no registry serves: the default RecyclerView item animator with a delete callback hook.
package com.hihonor.uikit.hwrecyclerview.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class HwDefaultItemAnimator extends DefaultItemAnimator {
    public HwDefaultItemAnimator() {
        super();
    }

    public interface ItemDeleteCallBack {
    }

    private ItemDeleteCallBack deleteCallBack;

    public void setDeleteCallBack(ItemDeleteCallBack callBack) {
        this.deleteCallBack = callBack;
    }
}
