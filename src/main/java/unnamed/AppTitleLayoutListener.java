/*
 * Sizes an app title to the width its layout reports, as a layout-change listener. Each layout
 * pass compares the new width with the value in the shared IntHolder and does nothing when it is
 * unchanged and nonzero. A zero width hides the title layout. Otherwise the listener measures the
 * title, with a period appended, in the medium body font. It then caps the owner's title TextView
 * so that it takes its own width or at most two thirds of the parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class AppTitleLayoutListener implements View.OnLayoutChangeListener {
    public final Context context;
    public final String appTitle;
    public final TopAppCardDefStyleViewHolder owner;
    /**
     * Keeps the last width seen across layout passes. The check at the top of onLayoutChange
     * compares against it to skip recomputing when only height or position changed.
     */
    public final IntHolder widthHolder;

    public AppTitleLayoutListener(TopAppCardDefStyleViewHolder topAppCardDefStyleViewHolder, IntHolder intHolder, Context context, String appTitle) {
        this.owner = topAppCardDefStyleViewHolder;
        this.widthHolder = intHolder;
        this.context = context;
        this.appTitle = appTitle;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.widthHolder, "$parentWidth");
        Intrinsics.checkNotNullParameter(this.appTitle, "$appTitle");
        // Made visible before any check, so the only path that leaves the title layout hidden is
        // the zero-width return below.
        this.owner.getBinding().titleLayout.setVisibility(View.VISIBLE);
        int width = right - left;
        IntHolder intHolder = this.widthHolder;
        // A zero width enters this block even when the stored value is already 0, so a collapsed
        // parent still hides the title on every pass.
        if (width != intHolder.value || width == 0) {
            intHolder.value = width;
            if (width == 0) {
                this.owner.getBinding().titleLayout.setVisibility(View.GONE);
                return;
            }
            Paint paint = new Paint();
            Context context = this.context;
            paint.setTextSize(context.getResources().getDimension(R.dimen.magic_text_size_body2));
            paint.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
            int titleWidth = (int) paint.measureText(this.appTitle.concat("."));
            paint.setTextSize(context.getResources().getDimension(R.dimen.ui_10_sp));
            // Measured at the 10 sp size set just above, so the label width uses a different text
            // size than the title.
            int labelWidth = (int) paint.measureText(context.getResources().getString(R.string.system_app));
            int parentWidth = intHolder.value;
            // Example: a parent of 300 px gives a third of 100. A title measuring 180 px is at
            // most 200, so it gets max width 180, or 100 if the label measures over 300. A title
            // measuring 250 px fails the test and falls through to get 300 - 100 = 200.
            int thirdWidth = parentWidth / 3;
            LogUtils logUtils = LogUtils.INSTANCE;
            if (titleWidth <= parentWidth && titleWidth <= parentWidth - thirdWidth) {
                if (labelWidth > parentWidth) {
                    TextView titleView = this.owner.getBinding().tvTitle;
                    Intrinsics.checkNotNullExpressionValue(titleView, "tvAppTitle");
                    titleView.setMaxWidth(thirdWidth);
                    return;
                } else {
                    TextView titleView = this.owner.getBinding().tvTitle;
                    Intrinsics.checkNotNullExpressionValue(titleView, "tvAppTitle");
                    titleView.setMaxWidth(titleWidth);
                    return;
                }
            }
            TextView titleView = this.owner.getBinding().tvTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "tvAppTitle");
            // widthHolder.value was just set to the current width, so this is two thirds of the
            // parent, rounded as parentWidth minus parentWidth / 3.
            titleView.setMaxWidth(this.widthHolder.value - thirdWidth);
        }
    }
}
