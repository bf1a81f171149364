/*
 * Converts booleans, ints, longs and several SDK types into an Object through overloaded methods;
 * getValue returns an Object without taking any input.
 */
package unnamed;

public interface ValueConverter {
    Object from(ads_mobile_sdk.b91 b91Var);

    Object fromBoolean(boolean z);

    Object from(ads_mobile_sdk.e6 e6Var);

    Object from(ads_mobile_sdk.hl2 hl2Var);

    Object fromInt(int i);

    Object from(ads_mobile_sdk.jt jtVar);

    Object from(ads_mobile_sdk.kj2 kj2Var);

    Object fromLong(long j);

    Object from(ads_mobile_sdk.mt2 mt2Var);

    Object from(ConverterInput converterInput);

    Object from(ads_mobile_sdk.ug2 ug2Var);

    Object from(ads_mobile_sdk.w0 w0Var);

    Object getValue();
}
