/*
 * Builds and drives a titled card whose list sits in a non-scrolling staggered grid and can be
 * expanded or folded. The constructor inflates the card, finds its views and rounds the card
 * corners. It picks one column, or two when split is allowed, gives that count to the adapter and
 * shows the initial toggle label. computeListHeight measures how tall the list frame must be for
 * the items shown in a given mode, and animateExpand moves the frame's height between two values.
 * updateExpandText keeps the toggle label and icon in line with expanded.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.markdown.hotel.vh.NonScrollableStaggeredLayoutManager;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HotelCardHolder {
    public AiTrackBean callback;
    public final Context context;
    public final ConstraintLayout cardLayout;
    /**
     * Pixel size of the 4dip dimension, read once at construction.
     */
    public final int cardPadding;
    public final HwImageView expandIcon;
    public final LinearLayout expandLayout;
    public final HwTextView expandText;
    /**
     * False at construction, so the toggle first shows the show-more text and the expand icon.
     */
    public boolean expanded;
    public final RecyclerViewExposureHelper exposureHelper;
    public final FrameLayout listLayout;
    public final RecyclerView recyclerView;
    public final Space space;
    public final String title;
    public final HwTextView titleView;
    public final HotelCardAdapter adapter;
    public int collapsedHeight;
    public int expandedHeight;
    /**
     * Column count, 1 or 2. The layout manager and the adapter are given this same value, and
     * computeListHeight divides by it.
     */
    public int spanCount;
    public final View itemView;
    public List items;

    public HotelCardHolder(String title, LinearLayout container, int position, RecyclerViewExposureHelper exposureHelper) {
        this.title = title;
        this.exposureHelper = exposureHelper;
        int columns = 1;
        this.spanCount = 1;
        Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        this.itemView = LayoutInflater.from(this.context).inflate(R.layout.item_ai_hotel_list, container, false);
        View view = this.itemView;
        this.titleView = (HwTextView) view.findViewById(R.id.tv_title);
        this.cardLayout = (ConstraintLayout) view.findViewById(R.id.ly_card);
        this.listLayout = (FrameLayout) view.findViewById(R.id.ly_list);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        this.expandLayout = (LinearLayout) view.findViewById(R.id.ly_expand);
        this.expandText = (HwTextView) view.findViewById(R.id.tv_expand);
        this.expandIcon = (HwImageView) view.findViewById(R.id.iv_expand_or_fold);
        this.space = (Space) view.findViewById(R.id.space_expand);
        // The adapter is created with the card title and position.
        this.adapter = new HotelCardAdapter(title, position);
        this.cardPadding = this.context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip);
        this.context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip);
        float dimension = this.context.getResources().getDimension(R.dimen.ui_12_dip);
        DrawableUtils.applyCornerRadius(this.cardLayout, dimension, 11, 0, -1);
        this.expandLayout.setOnClickListener(new ItemClickDispatcher(this, 0));
        // With no item animator, item changes are drawn at once rather than animated.
        this.recyclerView.setItemAnimator(null);
        // Two columns only when split is allowed; otherwise the default of one stays.
        if (DeviceUtil2.isSplitAllowed()) {
            columns = 2;
        }
        this.spanCount = columns;
        this.recyclerView.setLayoutManager(new NonScrollableStaggeredLayoutManager(columns));
        this.adapter.spanCount = this.spanCount;
        this.recyclerView.setAdapter(this.adapter);
        // The label set here reflects expanded, which is still false.
        updateExpandText();
    }

    // Returns the lowest child bottom inside the list area, or null when no child is laid out.
    public final Integer computeListHeight(boolean expanded) {
        // The adapter decides how many items count as visible in the requested mode.
        int visibleCount = this.adapter.visibleItemCount(expanded);
        ArrayList list = new ArrayList();
        int maxBottom = 0;
        // Expanded mode passes a rounded-up row count: 5 items in 2 columns give 5/2 = 2 rows plus
        // one for the remainder, so 3. Collapsed mode takes indices 0 up to visibleCount - 1.
        if (expanded) {
            int spanCount = this.spanCount;
            int rows = visibleCount / spanCount;
            if (visibleCount % spanCount == 0) {
                IndexListUtils.addRowIndices(list, visibleCount, rows, spanCount);
            } else {
                IndexListUtils.addRowIndices(list, visibleCount, rows + 1, spanCount);
            }
        } else {
            for (int index = 0; index < visibleCount; index++) {
                list.add(Integer.valueOf(index));
            }
        }
        int[] childLocation = new int[2];
        int[] listLocation = new int[2];
        this.listLayout.getLocationInWindow(listLocation);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Indices are positions among laid-out children; an index with no child gives null and
            // is skipped.
            View childAt = this.recyclerView.getChildAt(((Number) iterator.next()).intValue());
            if (childAt != null) {
                childAt.getLocationInWindow(childLocation);
                // Both locations are window coordinates, so the difference is the child's top
                // inside the list frame. A frame at y 400 and a child at y 700 with height 250
                // give a bottom of 550.
                int top = childLocation[1] - listLocation[1];
                int bottom = childAt.getMeasuredHeight() + top;
                LogUtils utils = LogUtils.INSTANCE;
                if (bottom > maxBottom) {
                    maxBottom = bottom;
                }
            }
        }
        Integer height;
        // A maximum of 0, including when no index had a child, yields null instead of a height.
        if (maxBottom == 0) {
            height = null;
        } else {
            // When expanded, the list's own measured height is used if it is taller than the
            // lowest child.
            if (expanded) {
                int measuredHeight = this.recyclerView.getMeasuredHeight();
                if (measuredHeight > maxBottom) {
                    LogUtils utils = LogUtils.INSTANCE;
                    maxBottom = measuredHeight;
                }
            }
            height = maxBottom;
        }
        return height;
    }

    public final void animateExpand(FrameLayout frameLayout, int minHeight, int maxHeight, boolean expand) {
        LogUtils.INSTANCE.i("HotelVh", "aniStart_" + this.title + ", expand:" + expand + ", minH:" + minHeight + ", maxH:" + maxHeight);
        // If the expanded target is below the collapsed height, there is nothing to grow into. The
        // frame switches to WRAP_CONTENT without animating.
        if (expand && maxHeight < minHeight) {
            frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            frameLayout.requestLayout();
            return;
        }
        // Expanding animates from minHeight up to maxHeight, and collapsing from maxHeight down to
        // minHeight, for example 300 to 800 or 800 to 300.
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(expand ? minHeight : maxHeight, expand ? maxHeight : minHeight);
        // Each value goes to an AnimatorUpdater tied to frameLayout. The end listener receives the
        // direction, the frame, minHeight and this holder.
        valueAnimatorOfInt.addUpdateListener(new AnimatorUpdater(frameLayout, 7));
        valueAnimatorOfInt.addListener(new HotelExpandAnimListener(expand, frameLayout, minHeight, this));
        // The same 300 ms duration is used in both directions.
        valueAnimatorOfInt.setDuration(300L);
        valueAnimatorOfInt.start();
    }

    public final void updateExpandText() {
        boolean z = this.expanded;
        HwTextView hwTextView = this.expandText;
        HwImageView hwImageView = this.expandIcon;
        Context context = this.context;
        // Expanded shows the collapse text with the fold icon; otherwise the show-more text with
        // the expand icon is shown.
        if (z) {
            String string = context.getResources().getString(R.string.local_ai_collapse);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            hwTextView.setText(string);
            hwImageView.setImageResource(R.drawable.ic_aiso_hotel_fold);
            return;
        }
        String string2 = context.getResources().getString(R.string.local_ai_show_more);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        hwTextView.setText(string2);
        hwImageView.setImageResource(R.drawable.ic_aiso_hotel_expand);
    }
}
