// Stand-in for the device maker's uikit HwListPopupWindow, which no registry serves: ListPopupWindow's role, a
// popup window below an anchor view that shows an adapter's rows in a HwDropDownListView. Its list's selection,
// scroll and touch handling are the tree's SpinnerSelectionListener, PopupScrollListener2 and
// PopupTouchDismissListener. No caller gives it an adapter or an anchor, so it has no setters for them and shows
// nothing.
package com.hihonor.uikit.hwspinner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.ShowableListMenu;

import unnamed.PopupScrollListener2;
import unnamed.PopupTouchDismissListener;
import unnamed.SpinnerSelectionListener;

public class HwListPopupWindow implements ShowableListMenu {
    private final Context context;
    private final PopupWindow popup;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Shows the popup again, without the input method, once the list holds more rows than it shows. */
    private final Runnable resizeRunnable = new Runnable() {
        @Override
        public void run() {
            if (dropDownList != null && dropDownList.isAttachedToWindow()
                    && dropDownList.getCount() > dropDownList.getChildCount()) {
                popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                show();
            }
        }
    };
    private HwDropDownListView dropDownList;

    public HwListPopupWindow(Context context) {
        this.context = context;
        this.popup = new PopupWindow(context);
        popup.setFocusable(true);
        popup.setTouchInterceptor(new PopupTouchDismissListener(this));
    }

    /** No caller gives it an anchor. */
    public View getAnchorView() {
        return null;
    }

    public boolean isInputMethodNeeded() {
        return popup.getInputMethodMode() == PopupWindow.INPUT_METHOD_NEEDED;
    }

    @Override
    public void show() {
        if (dropDownList == null) {
            dropDownList = new HwDropDownListView(context);
            dropDownList.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
            dropDownList.setOnScrollListener(new PopupScrollListener2(this));
            popup.setContentView(dropDownList);
        }
        // With no anchor the window is not shown: only its list is made.
    }

    @Override
    public void dismiss() {
        popup.dismiss();
        handler.removeCallbacks(resizeRunnable);
    }

    @Override
    public boolean isShowing() {
        return popup.isShowing();
    }

    @Override
    public ListView getListView() {
        return dropDownList;
    }

    public static HwDropDownListView a(HwListPopupWindow window) {
        return window.dropDownList;
    }

    public static PopupWindow c(HwListPopupWindow window) {
        return window.popup;
    }

    public static Runnable d(HwListPopupWindow window) {
        return window.resizeRunnable;
    }

    public static Handler e(HwListPopupWindow window) {
        return window.handler;
    }
}
