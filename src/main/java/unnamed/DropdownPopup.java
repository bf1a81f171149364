/*
 * Declares what a dropdown popup offers its callers: showing state and dismissal, list adapter,
 * offsets and size, animation style, background and title.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

/**
 * 下拉弹窗
 */
public interface DropdownPopup {
    int getHorizontalOffset();

    int getVerticalOffset();

    boolean isShowing();

    void setAdapter(ListAdapter listAdapter);

    void setAnimationStyle(int style);

    void setBackgroundDrawable(Drawable drawable);

    void setHorizontalOffset(int offset);

    void setVerticalOffset(int offset);

    void setSize(int width, int height);

    Drawable getBackground();

    CharSequence getTitle();

    void dismiss();

    void setTitle(CharSequence charSequence);
}
