// Stand-in for the device maker's uikit HwCounterTextLayout, which no registry serves: a LinearLayout around an EditText that keeps an error text.
package com.hihonor.uikit.hwedittext.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class HwCounterTextLayout extends LinearLayout {
    public HwCounterTextLayout(Context context) {
        super(context);
    }

    public HwCounterTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwCounterTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    private CharSequence error;

    public EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    public CharSequence getError() {
        return error;
    }

    public void setError(CharSequence error) {
        this.error = error;
        EditText editText = getEditText();
        if (editText != null) {
            editText.setError(error);
        }
    }

    public View getLabelForView() {
        return getEditText();
    }
}
