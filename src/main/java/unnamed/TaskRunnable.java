/*
 * Runnable that captures five objects and a kind code, then carries out one of several view,
 * animation, tracking or reporting tasks when run. Kinds 3 and 4 widen a popup's spacer view when
 * the setting label plus a red-dot allowance is wider than the scope label, then re-measure the
 * popup and store its width on the owning view. Kind 5 builds and starts the expand-and-fade
 * entrance animation for a LocalAiViewHolder. Kind 6 forwards an event to Tracker2.enrichAndSend,
 * and every other kind reports an item index failure.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hihonor.search.R;
import com.hihonor.search.base.listener.NetworkStateManager;
import com.hihonor.search.feature.mainpage.presentation.view.WebSearchView;
import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFrameLayout;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.searchservice.tool.KitDataReportUtil;
import com.hihonor.smartsearch.dev.response.Response;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 3, 4, 5 and 6 have their own cases; every other value,
     * including the 7 set by the reporting constructor, takes the default path.
     */
    public final int kind;
    /**
     * The slots are typed Object and cast in run, so the type each one must hold depends on kind,
     * and a mismatch fails with ClassCastException only when run executes.
     */
    public final Object arg3;
    public final Object arg4;
    public final Object additional2Arg;
    public final Object additional1A;
    public final Object arg1;


    /**
     * The fourth positional parameter, named fifth, is stored in additional1A, and the fifth,
     * named fourth, goes to arg4. Run reads them from those fields, so callers must follow
     * positions, not the parameter names.
     */
    public TaskRunnable(Object first, Object second, Object third, Object fifth, Object fourth, int kind) {
        this.kind = kind;
        this.arg1 = first;
        this.additional2Arg = second;
        this.arg3 = third;
        this.additional1A = fifth;
        this.arg4 = fourth;
        }


    /**
     * Fixes kind at 7 and stores the arguments in the slots the default branch casts back, so
     * reportItemIndexFailure receives them in the same order: s, response, s2, s3, context.
     */
    public TaskRunnable(String s, Response response, String s2, String s3, Context context) {
        kind = 7;
        this.additional2Arg = s;
        this.arg1 = response;
        this.arg3 = s2;
        this.additional1A = s3;
        this.arg4 = context;
        }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                View view1 = (View) arg1;
                HwImageView hwImageView = (HwImageView) additional2Arg;
                HwImageView hwImageView2 = (HwImageView) arg3;
                SearchBoxView searchBoxView = (SearchBoxView) additional1A;
                ValueHolder2 valueHolder2 = (ValueHolder2) arg4;
                // Each check throws NullPointerException naming its slot if the captured value is
                // null, before any view is touched.
                Intrinsics.checkNotNullParameter(view1, "$view");
                Intrinsics.checkNotNullParameter(hwImageView, "$mRedDotScope");
                Intrinsics.checkNotNullParameter(hwImageView2, "$mRedDotSetting");
                Intrinsics.checkNotNullParameter(searchBoxView, "this$0");
                Intrinsics.checkNotNullParameter(valueHolder2, "$mspace");
                View findViewById = view1.findViewById(R.id.tv_search_scope);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                HwTextView hwTextView = (HwTextView) findViewById;
                View findViewById2 = view1.findViewById(R.id.tv_setting);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                HwTextView hwTextView2 = (HwTextView) findViewById2;
                // These widths come from the last measure pass; a view that has never been
                // measured reports 0.
                int measuredWidth = hwTextView.getMeasuredWidth();
                int measuredWidth2 = hwTextView2.getMeasuredWidth();
                boolean scopeDotVisible = hwImageView.getVisibility() == View.VISIBLE;
                boolean settingDotVisible = hwImageView2.getVisibility() == View.VISIBLE;
                LogUtils logUtils = LogUtils.INSTANCE;
                // The two terms cannot both be nonzero. If both dots have the same visibility, the
                // allowance is ui_4_dip; if only the setting dot shows, it is ui_24_dip; if only
                // the scope dot shows, it is 0. For example, with ui_4_dip at 12 px, a setting
                // label of 200 and a scope label of 180, the extra width is 12 + 200 - 180 = 32.
                int dimensionPixelSize = (scopeDotVisible == settingDotVisible ? (searchBoxView.getContext().getResources().getDimensionPixelSize(R.dimen.ui_4_dip) + measuredWidth2) - measuredWidth : 0) + ((scopeDotVisible || !settingDotVisible) ? 0 : (searchBoxView.getContext().getResources().getDimensionPixelSize(R.dimen.ui_24_dip) + measuredWidth2) - measuredWidth);
                // A zero or negative difference means the scope side is already wide enough, so
                // nothing is resized and popupWidth keeps its old value.
                if (dimensionPixelSize > 0) {
                    // The spacer is held in valueHolder2.value and cast on each use. Its width is
                    // changed in place and then reassigned through setLayoutParams, which requests
                    // a new layout.
                    ViewGroup.LayoutParams layoutParams = ((View) valueHolder2.value).getLayoutParams();
                    int newWidth = layoutParams.width + dimensionPixelSize;
                    layoutParams.width = newWidth;
                    ((View) valueHolder2.value).setLayoutParams(layoutParams);
                    // measure(0, 0) passes UNSPECIFIED specs, whose MeasureSpec value is 0, so the
                    // popup reports its natural width with the widened spacer.
                    view1.measure(0, 0);
                    searchBoxView.popupWidth = view1.getMeasuredWidth();
                    return;
                }
                return;
            // Same computation as kind 3, for a WebSearchView; here the spacer arrives directly as
            // a View and the result goes to popWidth.
            case 4:
                View view2 = (View) arg1;
                HwImageView hwImageView3 = (HwImageView) additional2Arg;
                HwImageView hwImageView4 = (HwImageView) arg3;
                WebSearchView webSearchView = (WebSearchView) additional1A;
                View view3 = (View) arg4;
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(hwImageView3, "$mRedDotScope");
                Intrinsics.checkNotNullParameter(hwImageView4, "$mRedDotSetting");
                Intrinsics.checkNotNullParameter(webSearchView, "this$0");
                Intrinsics.checkNotNullParameter(view3, "$mspace");
                View findViewById3 = view2.findViewById(R.id.tv_search_scope);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                HwTextView hwTextView3 = (HwTextView) findViewById3;
                View findViewById4 = view2.findViewById(R.id.tv_setting);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                HwTextView hwTextView4 = (HwTextView) findViewById4;
                int measuredWidth3 = hwTextView3.getMeasuredWidth();
                int measuredWidth4 = hwTextView4.getMeasuredWidth();
                boolean scopeDotShown = hwImageView3.getVisibility() == View.VISIBLE;
                boolean settingDotShown = hwImageView4.getVisibility() == View.VISIBLE;
                LogUtils logUtils2 = LogUtils.INSTANCE;
                int dimensionPixelSize2 = (scopeDotShown == settingDotShown ? (webSearchView.getContext().getResources().getDimensionPixelSize(R.dimen.ui_4_dip) + measuredWidth4) - measuredWidth3 : 0) + ((scopeDotShown || !settingDotShown) ? 0 : (webSearchView.getContext().getResources().getDimensionPixelSize(R.dimen.ui_24_dip) + measuredWidth4) - measuredWidth3);
                if (dimensionPixelSize2 > 0) {
                    ViewGroup.LayoutParams layoutParams2 = view3.getLayoutParams();
                    int newWidth2 = layoutParams2.width + dimensionPixelSize2;
                    layoutParams2.width = newWidth2;
                    view3.setLayoutParams(layoutParams2);
                    view2.measure(0, 0);
                    webSearchView.popWidth = view2.getMeasuredWidth();
                    return;
                }
                return;
            case 5:
                ImageView imageView = (ImageView) arg1;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) additional2Arg;
                GeneralTabLocalAisoBinding generalTabLocalAisoBinding = (GeneralTabLocalAisoBinding) arg3;
                LocalAiViewHolder localAiViewHolder = (LocalAiViewHolder) additional1A;
                NoArgFunction onAnimationDone = (NoArgFunction) arg4;
                int defaultFlag = LocalAiViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(imageView, "$childView");
                Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$parentView");
                Intrinsics.checkNotNullParameter(generalTabLocalAisoBinding, "$this_startShowUpAnimation");
                Intrinsics.checkNotNullParameter(localAiViewHolder, "this$0");
                // A pivot at the top edge makes the scale animation below grow downward from the
                // top rather than from the centre.
                imageView.setPivotY(0.0f);
                int width = shimmerFrameLayout.getWidth();
                int height = shimmerFrameLayout.getHeight();
                ImageView imageView2 = generalTabLocalAisoBinding.ivContent;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivContent");
                // ivContent is fixed at the layout's inner height, its height minus top and bottom
                // padding, so it keeps that height while the shimmer layout's own height animates.
                ViewSizeUtils.setViewHeight((height - shimmerFrameLayout.getPaddingTop()) - shimmerFrameLayout.getPaddingBottom(), imageView2);
                // The size starts at half the width and 30% of the height. A 1000x400 layout
                // animates from 500x120 to 1000x400, and the int casts drop any fractions.
                int startWidth = (int) (width * 0.5f);
                int startHeight = (int) (0.3f * height);
                ValueAnimator ofInt = ValueAnimator.ofInt(startWidth, width);
                int[] heightRange = {startHeight, height};
                ValueAnimator ofInt2 = ValueAnimator.ofInt(heightRange[0], heightRange[1]);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(400L);
                animatorSet.playTogether(ofInt, ofInt2);
                // The width and height animators each get a ShimmerSizeListener on the same
                // layout, told apart by the second argument.
                ofInt.addUpdateListener(new ShimmerSizeListener(shimmerFrameLayout, 0));
                ofInt2.addUpdateListener(new ShimmerSizeListener(shimmerFrameLayout, 1));
                // The fade and the icon scale-up both run 300 ms after a 100 ms delay, so they end
                // together with the 400 ms size animation.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(shimmerFrameLayout, "alpha", 0.0f, 1.0f);
                ofFloat.setDuration(300L);
                ofFloat.setStartDelay(100L);
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(ObjectAnimator.ofFloat(imageView, "scaleX", 0.7f, 1.0f), ObjectAnimator.ofFloat(imageView, "scaleY", 0.7f, 1.0f));
                animatorSet2.setDuration(300L);
                animatorSet2.setStartDelay(100L);
                (localAiViewHolder.enterAnimator = new AnimatorSet()).setInterpolator(new AnimationOptions());
                AnimatorSet enterAnimator2 = localAiViewHolder.enterAnimator;
                if (enterAnimator2 != null) {
                    enterAnimator2.playTogether(animatorSet, ofFloat, animatorSet2);
                }
                AnimatorSet enterAnimator3 = localAiViewHolder.enterAnimator;
                if (enterAnimator3 != null) {
                    enterAnimator3.start();
                }
                Animator enterAnimator4 = localAiViewHolder.enterAnimator;
                if (enterAnimator4 != null) {
                    // The listener is attached after start(), which still lets it see the end of
                    // this run, because the set advances on later frames. It receives the binding,
                    // the shimmer layout and onAnimationDone, each passed twice.
                    enterAnimator4.addListener(new StartUpAnimatorListener(generalTabLocalAisoBinding, shimmerFrameLayout, onAnimationDone, generalTabLocalAisoBinding, shimmerFrameLayout, onAnimationDone));
                    return;
                }
                return;
            case 6:
                Tracker2 tracker = (Tracker2) arg1;
                String eventId = (String) additional2Arg;
                LinkedHashMap linkedHashMap = (LinkedHashMap) arg3;
                Tracker trackerB = (Tracker) additional1A;
                Tracker trackerA = (Tracker) arg4;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                Intrinsics.checkNotNullParameter(linkedHashMap, "$next");
                Intrinsics.checkNotNullParameter(trackerB, "$iTrackerB");
                Intrinsics.checkNotNullParameter(trackerA, "$iTrackerA");
                // The call runs on whatever thread executes this Runnable and passes the event id,
                // its parameter map and both trackers, with B before A.
                tracker.enrichAndSend(eventId, linkedHashMap, trackerB, trackerA);
                return;
            default:
                // This branch is reached by kind 7 from the reporting constructor and by any other
                // kind without its own case. The five casts must all match the captured slots, or
                // the call throws ClassCastException.
                KitDataReportUtil.reportItemIndexFailure((String) additional2Arg, (Response) arg1, (String) arg3, (String) additional1A, (Context) arg4);
                return;
        }
    }
}
