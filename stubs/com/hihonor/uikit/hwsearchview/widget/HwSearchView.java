// Stand-in for the device maker's uikit HwSearchView, which no registry serves: an androidx SearchView with the focus-mode and cursor-colour setters the app calls.
package com.hihonor.uikit.hwsearchview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;

public class HwSearchView extends SearchView {
    public HwSearchView(Context context) {
        super(context);
    }

    public HwSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    /** The query text field of the search view. */
    public static class HwSearchAutoComplete extends SearchView.SearchAutoComplete {
        public HwSearchAutoComplete(Context context) {
            super(context);
        }

        public HwSearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /** Hook for subclasses that size a big title from the measure specs; runs before each measure. */
    public void handleBigTitleMode(int widthMeasureSpec, int heightMeasureSpec) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        handleBigTitleMode(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int focusMode;

    public void setFocusMode(int focusMode) {
        this.focusMode = focusMode;
    }

    public int getFocusMode() {
        return focusMode;
    }

    /** The focus mode (as getFocusMode), for the widget's focus listener. */
    public static int i(HwSearchView view) {
        return view.focusMode;
    }

    private static TextView findQueryField(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof SearchView.SearchAutoComplete) {
                return (TextView) child;
            }
            if (child instanceof android.view.ViewGroup) {
                TextView found = findQueryField((android.view.ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Tints the query field's cursor (API 29+ has a settable cursor drawable). */
    public void setTextCursorColor(int color) {
        TextView query = findQueryField(this);
        if (query != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            android.graphics.drawable.Drawable cursor = query.getTextCursorDrawable();
            if (cursor != null) {
                cursor.mutate().setTint(color);
                query.setTextCursorDrawable(cursor);
            }
        }
    }
}
