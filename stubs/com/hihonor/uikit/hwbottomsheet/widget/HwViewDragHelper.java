// Stand-in for the device maker's uikit HwViewDragHelper, which no registry serves: its drag callback is androidx
// ViewDragHelper's (the uikit helper is a copy of it).
package com.hihonor.uikit.hwbottomsheet.widget;

import androidx.customview.widget.ViewDragHelper;

public class HwViewDragHelper {
    public abstract static class Callback extends ViewDragHelper.Callback {
    }
}
