/*
 * Produces one of several values for an AiMindAdapter, chosen by kind. The result is either a
 * pixel size converted from dp through the adapter's context, or an enter or exit Animator, with a
 * listener attached, for btnMindmap or moreTextView of the adapter's current item binding. Each
 * invoke builds a new result from the adapter's state at that moment. The animation kinds return
 * null when the binding or its view is absent.
 */
package unnamed;

import android.animation.Animator;

import com.hihonor.search.widget.exposure.view.ExposureHwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyFactory3 implements Function0 {
    /**
     * 0 and 1 give sizes, 2 and 3 animate btnMindmap, and 4 animates moreTextView in. Every other
     * value animates moreTextView out.
     */
    public final int kind;
    public final AiMindAdapter owner;

    public LazyFactory3(AiMindAdapter aiMindAdapter, int i) {
        this.kind = i;
        this.owner = aiMindAdapter;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AiMindAdapter aiMindAdapter = this.owner;
        Animator animator = null;
        switch (i) {
            case 0:
                // Each branch fails with a NullPointerException naming this$0 if the owner is
                // null.
                Intrinsics.checkNotNullParameter(aiMindAdapter, "this$0");
                // 18 dp is converted by ScreenUtils.dpToPx with the adapter's context. Kind 1 does
                // the same for 16 dp.
                return ScreenUtils.dpToPx(aiMindAdapter.context, 18.0f);
            case 1:
                Intrinsics.checkNotNullParameter(aiMindAdapter, "this$0");
                return ScreenUtils.dpToPx(aiMindAdapter.context, 16.0f);
            case 2:
                Intrinsics.checkNotNullParameter(aiMindAdapter, "this$0");
                ItemAiMindBinding itemAiMindBinding = aiMindAdapter.itemBinding;
                // A missing binding or button leaves animator null, so callers must accept a null
                // result.
                if (itemAiMindBinding != null) {
                    ExposureHwButton exposureHwButton2 = itemAiMindBinding.btnMindmap;
                    if (exposureHwButton2 != null) {
                        // The button animation depends on collapsedLines, whose getValue() must
                        // hold a Number. It is read at the moment invoke runs.
                        animator = AwarenessInstallChecker.createEnterAnimation(exposureHwButton2, aiMindAdapter.buttonAnimConfig, ((Number) aiMindAdapter.collapsedLines.getValue()).intValue(), 0, 56);
                        // The listener is added before the return, so it is attached before anyone
                        // can start the animator.
                        animator.addListener(new FadeAnimatorListener(1, exposureHwButton2, exposureHwButton2, aiMindAdapter));
                    }
                }
                return animator;
            case 3:
                Intrinsics.checkNotNullParameter(aiMindAdapter, "this$0");
                ItemAiMindBinding itemAiMindBinding2 = aiMindAdapter.itemBinding;
                if (itemAiMindBinding2 != null) {
                    ExposureHwButton exposureHwButton = itemAiMindBinding2.btnMindmap;
                    if (exposureHwButton != null) {
                        // The exit uses the same config and collapsedLines as kind 2's enter
                        // animation, but an OverScrollAnimatorListener instead of a
                        // FadeAnimatorListener.
                        animator = AwarenessInstallChecker.createExitAnimation(exposureHwButton, aiMindAdapter.buttonAnimConfig, ((Number) aiMindAdapter.collapsedLines.getValue()).intValue(), 0, 56);
                        animator.addListener(new OverScrollAnimatorListener(2, exposureHwButton, exposureHwButton));
                    }
                }
                return animator;
            case 4:
                Intrinsics.checkNotNullParameter(aiMindAdapter, "this$0");
                ItemAiMindBinding itemAiMindBinding3 = aiMindAdapter.itemBinding;
                if (itemAiMindBinding3 != null) {
                    HwTextView hwTextView2 = itemAiMindBinding3.moreTextView;
                    if (hwTextView2 != null) {
                        // moreTextView uses its own moreTextAnimConfig and passes 0 where the
                        // button passes collapsedLines.
                        animator = AwarenessInstallChecker.createEnterAnimation(hwTextView2, aiMindAdapter.moreTextAnimConfig, 0, 0, 60);
                        // The enter listener gets 1 as its last argument and the exit listener
                        // below gets 0; that flag is the only difference between the two
                        // listeners.
                        animator.addListener(new AnimationVisibilityListener(hwTextView2, hwTextView2, 1));
                    }
                }
                return animator;
            default:
                Intrinsics.checkNotNullParameter(aiMindAdapter, "this$0");
                ItemAiMindBinding itemAiMindBinding4 = aiMindAdapter.itemBinding;
                if (itemAiMindBinding4 != null) {
                    HwTextView hwTextView = itemAiMindBinding4.moreTextView;
                    if (hwTextView != null) {
                        animator = AwarenessInstallChecker.createExitAnimation(hwTextView, aiMindAdapter.moreTextAnimConfig, 0, 0, 60);
                        animator.addListener(new AnimationVisibilityListener(hwTextView, hwTextView, 0));
                    }
                }
                return animator;
        }
    }
}
