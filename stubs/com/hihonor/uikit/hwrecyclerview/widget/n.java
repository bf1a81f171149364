// Stand-in for the device maker's uikit shrunk class com.hihonor.uikit.hwrecyclerview.widget.n, which no registry serves: HwRecyclerView's mouse/keyboard multi-select state that MultiSelectListener reads and writes (only the fields it uses). It holds its list and state; k checks or unchecks the item at g.
package com.hihonor.uikit.hwrecyclerview.widget;

import androidx.recyclerview.widget.RecyclerView;

public class n {
    /** Discrete (one by one) selection is on. */
    public boolean a;
    /** Continuous (drag) selection is on. */
    public boolean b;
    /** The running selection, if any. */
    public Object c;
    /** A continuous selection moved. */
    public boolean d;
    /** A discrete selection checked an item. */
    public boolean e;
    /** The adapter position last selected by a drag. */
    public int g = RecyclerView.NO_POSITION;
    /** The selection state. */
    public int h;
    /** The list this selection belongs to. */
    public final HwRecyclerView i;

    public n(HwRecyclerView recyclerView) {
        this.i = recyclerView;
    }

    /** Checks or unchecks the item at g. */
    public void k(boolean checked) {
        if (g != RecyclerView.NO_POSITION) {
            i.setItemChecked(g, checked);
        }
    }
}
