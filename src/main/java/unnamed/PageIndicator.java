/*
 * Horizontal row of small rounded dots, one per page, centred in a full-width strip. setItemCount
 * rebuilds the dots, and setCurrentItemSelect colours one of them as selected and the rest as off.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;

public final class PageIndicator extends LinearLayout {
    public final Context context;

    /**
     * Builds one square dot ITEM_SIZE wide, with ITEM_MARGIN to its right, in the off colour and
     * with rounded corners.
     */
    private final HwImageView getIndicatorItem() {
        HwImageView view = new HwImageView(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ITEM_SIZE, ITEM_SIZE);
        layoutParams.setMargins(0, 0, ITEM_MARGIN, 0);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(view.getContext().getColor(R.color.magic_bottombar_icon_off_bg_1));
        float dimension = view.getResources().getDimension(R.dimen.ui_3_dip);
        DrawableUtils.applyCornerRadius(view, dimension, -1, 0, -1);
        return view;
    }

    public PageIndicator(Context context2) {
        super(context2, null);
        this.context = context2;
        setGravity(Gravity.CENTER);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_32_dip)));
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Both sizes are read once when the class is initialised, so the dots keep these values for
     * the life of the process.
     */
    public static final int ITEM_SIZE = ResourceUtils.getDimension(R.dimen.ui_6_dip);
    public static final int ITEM_MARGIN = ResourceUtils.getDimension(R.dimen.ui_8_dip);

    /**
     * A zero or negative count leaves the row empty and selects nothing; otherwise the first dot
     * starts selected.
     */
    public final void setItemCount(int i) {
        removeAllViews();
        int i2 = 0;
        while (i2 < i) {
            i2++;
            addView(getIndicatorItem());
        }
        if (i > 0) {
            setCurrentItemSelect(0);
        }
    }

    public final void setCurrentItemSelect(int i) {
        // An index at or beyond the dot count is ignored and leaves the colours as they were.
        // Otherwise every dot is reset to the off colour before the chosen one is set, so only
        // that one stays highlighted.
        if (getChildCount() > i) {
            int childCount = getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                getChildAt(i2).setBackgroundColor(getContext().getColor(R.color.magic_bottombar_icon_off_bg_1));
            }
            getChildAt(i).setBackgroundColor(getContext().getColor(R.color.magic_color_badge));
        }
    }
}
