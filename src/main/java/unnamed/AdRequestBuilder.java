/*
 * Sets a signal, extras or title by calling b() first, then a static ed1 method on the b field
 * cast to ed1; setSignal passes value.a(), not value itself.
 */
package unnamed;

public final class AdRequestBuilder extends ads_mobile_sdk.fr0 {
    public void setSignal(ads_mobile_sdk.dd1 value) {
        b();
        ads_mobile_sdk.ed1.q((ads_mobile_sdk.ed1) this.b, value.a());
    }

    public void setExtras(ads_mobile_sdk.fo value) {
        b();
        ads_mobile_sdk.ed1.s((ads_mobile_sdk.ed1) this.b, value);
    }

    public void setTitle(String str) {
        b();
        ads_mobile_sdk.ed1.r((ads_mobile_sdk.ed1) this.b, str);
    }

    public AdRequestBuilder(ads_mobile_sdk.hr0 hr) {
        super(hr);
    }
}
