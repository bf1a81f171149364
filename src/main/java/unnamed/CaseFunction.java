/*
 * Guava Function that passes each input to the kc3 converter's a overload chosen by caseId: 0
 * casts the input to dc2, any other value casts it to ek0, so a mismatched input throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

public final class CaseFunction implements Function {
    public final ads_mobile_sdk.kc3 converter;
    public final int caseId;

    public CaseFunction(ads_mobile_sdk.kc3 converter, int i) {
        this.caseId = i;
        this.converter = converter;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        int i = this.caseId;
        ads_mobile_sdk.kc3 converter = this.converter;
        switch (i) {
            case 0:
                return converter.a((ads_mobile_sdk.dc2) obj);
            default:
                return converter.a((ads_mobile_sdk.ek0) obj);
        }
    }
}
