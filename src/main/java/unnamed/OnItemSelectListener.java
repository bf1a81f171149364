package unnamed;

import android.view.View;

/**
 * Callback for the selection of an item along with its text.
 */
public interface OnItemSelectListener {

    /**
     * item选中
     *
     * @param view    View
     * @param content 当前内容
     */
    void onSelected(View view, String content);

}
