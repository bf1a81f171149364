/*
 * Runs one of six static a(first, second) calls chosen by kind, casting the two stored objects to
 * that call's types.
 */
package unnamed;

public final class DispatchRunnable9 implements z2b {
    public final int kind;
    public final ads_mobile_sdk.e01 first;
    public final cma second;

    public DispatchRunnable9(ads_mobile_sdk.e01 first, cma second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a() {
        int kind = this.kind;
        cma second = this.second;
        ads_mobile_sdk.e01 first = this.first;
        // Kinds 0 to 4 select fixed targets; any other value, including negatives, takes the
        // default branch. If the stored objects do not match the selected types, the casts throw
        // ClassCastException.
        switch (kind) {
            case 0:
                ads_mobile_sdk.dg.a((ads_mobile_sdk.oi1) first, (ads_mobile_sdk.dg) second);
                return;
            case 1:
                ads_mobile_sdk.la1.a((ads_mobile_sdk.lq2) first, (ads_mobile_sdk.la1) second);
                return;
            case 2:
                ads_mobile_sdk.r91.a((ads_mobile_sdk.oi1) first, (ads_mobile_sdk.r91) second);
                return;
            case 3:
                ads_mobile_sdk.tg.a((ads_mobile_sdk.lq2) first, (ads_mobile_sdk.tg) second);
                return;
            case 4:
                ads_mobile_sdk.um2.a((ads_mobile_sdk.oi1) first, (ads_mobile_sdk.um2) second);
                return;
            default:
                ads_mobile_sdk.yn2.a((ads_mobile_sdk.lq2) first, (ads_mobile_sdk.yn2) second);
                return;
        }
    }
}
