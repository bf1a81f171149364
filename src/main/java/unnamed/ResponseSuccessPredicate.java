package unnamed;

import com.hihonor.oldbrain.search.utils.SpellUtils;
import com.hihonor.searchservice.common.transport.SearchResponse;

import java.util.function.Predicate;

/**
 * One predicate class covers several element types. The type field chooses the check, and the
 * tested object must match that case's cast.
 */
public final class ResponseSuccessPredicate implements Predicate {
    public final int type;

    public ResponseSuccessPredicate(int i) {
        this.type = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            // Type 2 checks a String and type 3 a SearchResponse's success flag. Types 0 and 1
            // (launcher and settings data) and the JsonElement check, which no file creates, are
            // in ResponseSuccessPredicateLibraryCopies.
            case 2:
                return SpellUtils.isNonEmpty((String) obj);
            case 3:
            default:
                return ((SearchResponse) obj).successful();
        }
    }
}
