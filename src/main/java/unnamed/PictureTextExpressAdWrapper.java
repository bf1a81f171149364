/*
 * AdInfo subclass whose equality, hash and string form depend only on its pictureTextExpressAd
 * field, not on anything held by AdInfo.
 */
package unnamed;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import kotlin.jvm.internal.Intrinsics;

public final class PictureTextExpressAdWrapper extends AdInfo {
    /**
     * The constructor does not set this field, so it stays null until assigned. Two wrappers whose
     * fields are both still null are equal and both hash to 0.
     */
    public PictureTextExpressAd pictureTextExpressAd;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PictureTextExpressAdWrapper)) {
            return false;
        }
        PictureTextExpressAdWrapper pictureTextExpressAdWrapper = (PictureTextExpressAdWrapper) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the ad.
        return Intrinsics.areEqual(this.pictureTextExpressAd, pictureTextExpressAdWrapper.pictureTextExpressAd);
    }

    @Override
    public final int hashCode() {
        PictureTextExpressAd pictureTextExpressAd = this.pictureTextExpressAd;
        return pictureTextExpressAd == null ? 0 : pictureTextExpressAd.hashCode();
    }

    @Override
    public final String toString() {
        return "PictureTextExpressAdWrapper(pictureTextExpressAd=" + this.pictureTextExpressAd + ")";
    }

    public PictureTextExpressAdWrapper(BaseExpressAd baseExpressAd) {
        super(baseExpressAd);
    }
}
