/*
 * Click listener for a content card that forwards the click to the card's brand ad root view. The
 * id picks a branch, but every branch (ids 0 to 7 and any other value) runs the same four steps.
 * It enters the instrumentation hook, checks the card is non-null, performs a click on the brand
 * ad root view if there is one, and exits the hook.
 */
package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class BrandAdClickListener implements View.OnClickListener {
    /**
     * Branch selector set once at construction; its value does not change what a click does.
     */
    public final int id;
    public final BaseContentCardView cardView;

    public BrandAdClickListener(final BaseContentCardView baseContentCardView, final int id) {
        this.id = id;
        this.cardView = baseContentCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final int index = this.id;
        final BaseContentCardView card = this.cardView;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index != 5) {
                                if (index != 6) {
                                    if (index != 7) {
                                        // Reached for any id outside 0 to 7, such as 8 or -1.
                                        NBSActionInstrumentation.onClickEventEnter(view);
                                        // If the card is null this throws before any click is
                                        // forwarded, and the exit hook below is then not reached.
                                        Intrinsics.checkNotNullParameter(card, "this$0");
                                        final View brandAdRootView = card.getBrandAdRootView();
                                        if (brandAdRootView != null) {
                                            // performClick hands the event to the root view's own
                                            // click handling. When the card has no root view, the
                                            // click is dropped without any effect.
                                            brandAdRootView.performClick();
                                        }

                                        // Closes the hook opened at the start of this branch;
                                        // every path pairs one enter with one exit before
                                        // returning.
                                        NBSActionInstrumentation.onClickEventExit();
                                        return;
                                    }

                                    // Reached only when id is 7, after the tests against 0 through
                                    // 6 have all passed.
                                    NBSActionInstrumentation.onClickEventEnter(view);
                                    Intrinsics.checkNotNullParameter(card, "this$0");
                                    View brandAdRootView = card.getBrandAdRootView();
                                    if (brandAdRootView != null) {
                                        brandAdRootView.performClick();
                                    }

                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }

                                // Branch for id 6, with the same enter, check, forward and exit
                                // steps.
                                NBSActionInstrumentation.onClickEventEnter(view);
                                Intrinsics.checkNotNullParameter(card, "this$0");
                                View brandAdRootView = card.getBrandAdRootView();
                                if (brandAdRootView != null) {
                                    brandAdRootView.performClick();
                                }

                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }

                            // Branch for id 5, which passes the inequality tests against 0 to 4.
                            NBSActionInstrumentation.onClickEventEnter(view);
                            Intrinsics.checkNotNullParameter(card, "this$0");
                            View brandAdRootView = card.getBrandAdRootView();
                            if (brandAdRootView != null) {
                                brandAdRootView.performClick();
                            }

                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }

                        // Branch for id 4, reached after the tests against 0 to 3 pass.
                        NBSActionInstrumentation.onClickEventEnter(view);
                        Intrinsics.checkNotNullParameter(card, "this$0");
                        View brandAdRootView = card.getBrandAdRootView();
                        if (brandAdRootView != null) {
                            brandAdRootView.performClick();
                        }

                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    // Branch for id 3.
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Intrinsics.checkNotNullParameter(card, "this$0");
                    View brandAdRootView = card.getBrandAdRootView();
                    if (brandAdRootView != null) {
                        brandAdRootView.performClick();
                    }

                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Branch for id 2, which fails only the third inequality test.
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(card, "this$0");
                View brandAdRootView = card.getBrandAdRootView();
                if (brandAdRootView != null) {
                    brandAdRootView.performClick();
                }

                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Branch for id 1, which fails the second inequality test and lands here.
            NBSActionInstrumentation.onClickEventEnter(view);
            Intrinsics.checkNotNullParameter(card, "this$0");
            View brandAdRootView = card.getBrandAdRootView();
            if (brandAdRootView != null) {
                brandAdRootView.performClick();
            }

            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Only id 0 fails the outermost test and reaches this path.
        NBSActionInstrumentation.onClickEventEnter(view);
        Intrinsics.checkNotNullParameter(card, "this$0");
        View brandAdRootView = card.getBrandAdRootView();
        if (brandAdRootView != null) {
            brandAdRootView.performClick();
        }

        // Final exit hook, with no explicit return because the method ends here.
        NBSActionInstrumentation.onClickEventExit();
    }
}
