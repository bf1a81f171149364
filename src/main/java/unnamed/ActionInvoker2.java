/*
 * Adapts a two-argument Kotlin function to HotSearchViewHolder.onReservationFailed. It passes the
 * stored holder and the two arguments, cast to BusinessDbCacheUrl and TrackingResult, then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker2 implements Function2 {
    public final int kind;
    public final HotSearchViewHolder owner;

    public ActionInvoker2(HotSearchViewHolder hotSearchReporter, int i2) {
        this.kind = i2;
        this.owner = hotSearchReporter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        HotSearchViewHolder hotSearchReporter = this.owner;
        // Both branches make the same call, so kind does not change behaviour. An argument of the
        // wrong type fails with ClassCastException at the cast, before anything is called.
        switch (i2) {
            case 0:
                HotSearchViewHolder.onReservationFailed(hotSearchReporter, (BusinessDbCacheUrl) obj, (TrackingResult) obj2);
                break;
            default:
                HotSearchViewHolder.onReservationFailed(hotSearchReporter, (BusinessDbCacheUrl) obj, (TrackingResult) obj2);
                break;
        }
        return Unit.INSTANCE;
    }
}
