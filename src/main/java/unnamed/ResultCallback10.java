/*
 * Callback interface whose single method receives a result of type ads_mobile_sdk.fe1.
 */
package unnamed;

public interface ResultCallback10 {
    void onResult(ads_mobile_sdk.fe1 result);
}
