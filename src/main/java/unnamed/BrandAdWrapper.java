package unnamed;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.brand.api.BrandExpressAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash depend only on the wrapped brand ad, not on superclass state.
 */
public final class BrandAdWrapper extends AdInfo {
    public BrandExpressAd brandExpressAd;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandAdWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.brandExpressAd, ((BrandAdWrapper) obj).brandExpressAd);
    }

    @Override
    public int hashCode() {
        BrandExpressAd ad = this.brandExpressAd;
        // A null ad hashes to 0, matching equals, which treats two null ads as equal.
        if (ad == null) {
            return 0;
        }
        return ad.hashCode();
    }

    @Override
    public String toString() {
        return "BrandAdWrapper(brandExpressAd=" + this.brandExpressAd + ')';
    }

    public BrandAdWrapper(BaseExpressAd baseExpressAd) {
        super(baseExpressAd);
        // The wrapper is made for a brand ad; equals and the content cards read it from here.
        this.brandExpressAd = baseExpressAd instanceof BrandExpressAd ? (BrandExpressAd) baseExpressAd : null;
    }

    /** The loaded brand ad, as the content cards read it (wrapper.ad). */
    public final BrandExpressAd getAd() {
        return this.brandExpressAd;
    }
}
