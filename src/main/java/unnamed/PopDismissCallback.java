package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app suggestions' long-press feedback popup was dismissed (SearchItemLongClickListener kind 0 passes kind 2
 * with its AppCardAdapter): the dismissal is reported with click type "52", as the hot list's popup reports it
 * (HotSearchTouchListener kind 0); only the adapter is captured, so no item is named.
 */
public final class PopDismissCallback implements Function0 {
    public final int kind;
    public final AppCardAdapter adapter;

    public PopDismissCallback(AppCardAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AppCardAdapter.reportNegativeFeedback(null, "52", null, true);
        return Unit.INSTANCE;
    }
}
