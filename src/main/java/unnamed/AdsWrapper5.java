/*
 * Thin subclass that passes the given host object to its parent constructor and adds no behavior
 * of its own.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class AdsWrapper5 extends fr0 {
    /**
     * 构造：AdsWrapper5构造方法
     *
     * @param adsHost 传给父类的参数
     */
    public AdsWrapper5(hr0 adsHost) {
        super(adsHost);
    }
}
