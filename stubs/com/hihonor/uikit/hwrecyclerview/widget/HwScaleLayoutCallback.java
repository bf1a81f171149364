// Stand-in for the device maker's UI kit HwScaleLayoutCallback (com.hihonor.uikit.hwrecyclerview), which no registry
// serves: the callback of HwRecyclerView's scale layout. The list's scale effect is not rebuilt (the HwRecyclerView
// stand-in is a plain RecyclerView); the project's files only name the type.
package com.hihonor.uikit.hwrecyclerview.widget;

public interface HwScaleLayoutCallback {
}
