// Stand-in for the device maker's uikit HwEditText, which no registry serves: a plain AppCompatEditText.
package com.hihonor.uikit.hwedittext.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.widget.AppCompatEditText;

public class HwEditText extends AppCompatEditText {
    public HwEditText(Context context) {
        super(context);
    }

    public HwEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int uCustomHintTextColor;

    /** The hint colour the widget keeps for its custom hint; it is also the hint text colour. */
    public int getUCustomHintTextColor() {
        return uCustomHintTextColor;
    }

    public void setUCustomHintTextColor(int color) {
        uCustomHintTextColor = color;
        setHintTextColor(color);
    }

    /** Tints the text cursor (the platform cursor drawable, API 29 and later). */
    public void setTextCursorColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = getTextCursorDrawable();
            if (cursor != null) {
                cursor = cursor.mutate();
                cursor.setTint(color);
                setTextCursorDrawable(cursor);
            }
        }
    }

    private boolean highlighted;

    /** Whether the field's text is shown highlighted (selected for replacing); kept, not drawn differently. */
    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    private static final String TAG = "HwEditText";

    /** The tag this widget and its helpers log under. */
    public static String a() {
        return TAG;
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    /** Turns off copying out of the field: no long-press selection and no selection action mode (copy/cut/share). */
    public void setDisableCopy() {
        setLongClickable(false);
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}
