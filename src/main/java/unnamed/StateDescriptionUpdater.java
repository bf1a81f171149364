/*
 * Receives each emitted PreorderStyle and turns it into an accessibility label. It picks a string
 * resource for the style, resolves it with the context of the binding's root view, and sets the
 * text as the content description of the RelativeLayout held in the ValueHolder2. Both classId
 * branches, in emit and in applyStateDescription, run identical code, so classId changes nothing
 * observable.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.hihonor.search.R;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StateDescriptionUpdater implements Emitter {
    public final int $r8$classId;
    public final ValueHolder2 $this_apply;
    public final RecomBaseViewHolder binding;

    /**
     * The holder is read again on every emission rather than captured once, so a layout placed
     * into it later is still picked up.
     */
    public StateDescriptionUpdater(ValueHolder2 valueHolder2, RecomBaseViewHolder recomBaseViewHolder, int i) {
        this.$r8$classId = i;
        this.$this_apply = valueHolder2;
        this.binding = recomBaseViewHolder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                // The value is cast without a check, so anything that is not a PreorderStyle
                // throws ClassCastException. emit finishes without suspending and returns Unit.
                applyStateDescription((PreorderStyle) obj);
                return unit;
            default:
                applyStateDescription((PreorderStyle) obj);
                return unit;
        }
    }

    public final Object applyStateDescription(PreorderStyle preorderStyle) {
        Unit unit = Unit.INSTANCE;
        int classId = this.$r8$classId;
        ValueHolder2 valueHolder2 = this.$this_apply;
        RecomBaseViewHolder recomBaseViewHolder = this.binding;
        // app_wait remains only when the style is a WaitingStyle; every other recognised style
        // overwrites it below.
        int i = R.string.app_wait;
        switch (classId) {
            case 0: {
                // The checks run in this order and the first match wins: Idle, Disabled,
                // Installing, Open, SharedInstanceHolder or EmptyDefaults, EmptyHolder2, Enabled,
                // DefaultHolder4, Waiting. For example, an InstallingStyle gives app_installing,
                // and an OpenStyle or PreorderStyleEnabled gives home_page_feed_app_open.
                if (!(preorderStyle instanceof IdleStyle)) {
                    if (preorderStyle instanceof PreorderStyleDisabled) {
                        i = R.string.app_reservation;
                    } else if (preorderStyle instanceof InstallingStyle) {
                        i = R.string.app_installing;
                    } else if (!(preorderStyle instanceof OpenStyle)) {
                        if (preorderStyle instanceof SharedInstanceHolder || preorderStyle instanceof EmptyDefaults) {
                            i = R.string.app_install;
                        } else if (preorderStyle instanceof EmptyHolder2) {
                            i = R.string.app_continue;
                        } else if (!(preorderStyle instanceof PreorderStyleEnabled)) {
                            if (preorderStyle instanceof DefaultHolder4) {
                                i = R.string.app_update;
                            } else if (!(preorderStyle instanceof WaitingStyle)) {
                                // A style outside the known set throws here, and so does null,
                                // because instanceof is false for null. Adding a new PreorderStyle
                                // subtype therefore needs a branch in both cases.
                                throw new CoroutineException(0, 0, 0);
                            }
                        } else {
                            i = R.string.home_page_feed_app_open;
                        }
                    } else {
                        i = R.string.home_page_feed_app_open;
                    }
                } else {
                    i = R.string.app_install;
                }
                // The text is resolved even when the layout turns out to be null below.
                String string = recomBaseViewHolder.binding.getRoot().getContext().getString(i);
                Intrinsics.checkNotNullExpressionValue(string, "let(...)");
                RelativeLayout relativeLayout = (RelativeLayout) valueHolder2.value;
                // A null layout leaves nothing to label, so the emission is dropped without error.
                if (relativeLayout != null) {
                    relativeLayout.setContentDescription(string);
                }
                return unit;
            }
            // This branch mirrors case 0 exactly, and any classId other than 0 lands here.
            default: {
                if (!(preorderStyle instanceof IdleStyle)) {
                    if (preorderStyle instanceof PreorderStyleDisabled) {
                        i = R.string.app_reservation;
                    } else if (preorderStyle instanceof InstallingStyle) {
                        i = R.string.app_installing;
                    } else if (!(preorderStyle instanceof OpenStyle)) {
                        if (preorderStyle instanceof SharedInstanceHolder || preorderStyle instanceof EmptyDefaults) {
                            i = R.string.app_install;
                        } else if (preorderStyle instanceof EmptyHolder2) {
                            i = R.string.app_continue;
                        } else if (!(preorderStyle instanceof PreorderStyleEnabled)) {
                            if (preorderStyle instanceof DefaultHolder4) {
                                i = R.string.app_update;
                            } else if (!(preorderStyle instanceof WaitingStyle)) {
                                throw new CoroutineException(0, 0, 0);
                            }
                        } else {
                            i = R.string.home_page_feed_app_open;
                        }
                    } else {
                        i = R.string.home_page_feed_app_open;
                    }
                } else {
                    i = R.string.app_install;
                }
                String string = recomBaseViewHolder.binding.getRoot().getContext().getString(i);
                Intrinsics.checkNotNullExpressionValue(string, "let(...)");
                RelativeLayout relativeLayout = (RelativeLayout) valueHolder2.value;
                if (relativeLayout != null) {
                    relativeLayout.setContentDescription(string);
                }
                return unit;
            }
        }
    }
}
