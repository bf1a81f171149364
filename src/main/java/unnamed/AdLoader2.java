/*
 * Interface extending ValueConverter with one fetch method and three load overloads.
 */
package unnamed;

public interface AdLoader2 extends ValueConverter {
    Object fetch(ads_mobile_sdk.fv0 input);

    Object load(ads_mobile_sdk.d40 input);

    Object load(ads_mobile_sdk.fv0 input);

    Object load(ads_mobile_sdk.pu0 input);
}
