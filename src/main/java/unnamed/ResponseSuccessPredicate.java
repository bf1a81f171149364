package unnamed;

import com.google.gson.JsonElement;
import com.hihonor.oldbrain.search.core.LauncherRescorer;
import com.hihonor.oldbrain.search.core.SettingsRescorer;
import com.hihonor.oldbrain.search.model.LauncherSuggestionData;
import com.hihonor.oldbrain.search.model.SettingsSuggestionData;
import com.hihonor.oldbrain.search.utils.SpellUtils;
import com.hihonor.searchservice.common.transport.SearchResponse;
import com.hihonor.smartsearch.dev.index.IndexData;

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
            // Type 0 checks launcher data, type 1 settings data, type 2 a String, and type 3 a
            // SearchResponse's success flag.
            case 0:
                return LauncherRescorer.isScoreNonNegative((LauncherSuggestionData) obj);
            case 1:
                return SettingsRescorer.isScorePositive((SettingsSuggestionData) obj);
            case 2:
                return SpellUtils.isNonEmpty((String) obj);
            case 3:
                return ((SearchResponse) obj).successful();
            // Any type other than 0 to 3 is treated as a JsonElement check.
            default:
                return IndexData.DSerializer.b((JsonElement) obj);
        }
    }
}
