/*
 * Wraps an express ad for the AdInfo base and carries a separate clone ad. Equality, hashing and
 * the text form all depend only on that clone ad. Two wrappers holding equal clone ads, or both
 * holding null, are therefore equal whatever base ads they wrap.
 */
package unnamed;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.clone.api.CloneExpressAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * 克隆广告包装对象
 */
public final class CloneAdWrapper extends AdInfo {
    public CloneExpressAd cloneExpressAd;

    public CloneAdWrapper(BaseExpressAd baseExpressAd) {
        super(baseExpressAd);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CloneAdWrapper)) {
            return false;
        }
        CloneAdWrapper that = (CloneAdWrapper) o;

        // areEqual treats two nulls as equal, which matches hashCode giving 0 for null.
        if (!Intrinsics.areEqual(cloneExpressAd, that.cloneExpressAd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CloneExpressAd cloneExpressAd = this.cloneExpressAd;
        return cloneExpressAd == null ? 0 : cloneExpressAd.hashCode();
    }

    @Override
    public final String toString() {
        return "CloneAdWrapper(cloneExpressAd=" + this.cloneExpressAd + ")";
    }
}
