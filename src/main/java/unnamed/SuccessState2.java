/*
 * Success state that carries one AdCardModel, with equality, hash code and text based only on that
 * model.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.model.AdCardModel;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessState2 extends ConsentAction {
    public final AdCardModel adCardModel;

    public SuccessState2(AdCardModel adCardModel) {
        this.adCardModel = adCardModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState2)) {
            return false;
        }

        AdCardModel otherAdCardModel = ((SuccessState2) other).adCardModel;
        // areEqual treats two null models as equal, which matches hashCode returning 0 for null.
        if (!Intrinsics.areEqual(this.adCardModel, otherAdCardModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.adCardModel == null ? 0 : this.adCardModel.hashCode();
    }

    @Override
    public final String toString() {
        // The text reads Success(adCardData=...), labels that differ from the class and field
        // names, followed by the model's own toString.
        return "Success(adCardData=" + this.adCardModel + ")";
    }
}
