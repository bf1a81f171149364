package unnamed;

import com.google.gson.JsonElement;
import com.hihonor.oldbrain.search.core.LauncherRescorer;
import com.hihonor.oldbrain.search.core.SettingsRescorer;
import com.hihonor.oldbrain.search.model.LauncherSuggestionData;
import com.hihonor.oldbrain.search.model.SettingsSuggestionData;
import com.hihonor.smartsearch.dev.index.IndexData;

// ResponseSuccessPredicateLibraryCopies: types 0 and 1 and the JsonElement check of ResponseSuccessPredicate (same
// package), unchanged and kept out of the build. They are compiled lambdas of LauncherRescorer,
// SettingsRescorer and IndexData.DSerializer, which filter with their own method references; no file creates these
// types, and the members they name are private or not held (isScoreNonNegative, DSerializer.b). SpellUtils creates
// type 2. Not compiled.
final class ResponseSuccessPredicateLibraryCopies {
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                return LauncherRescorer.isScoreNonNegative((LauncherSuggestionData) obj);
            case 1:
                return SettingsRescorer.isScorePositive((SettingsSuggestionData) obj);
            // Any type other than 0 to 3 is treated as a JsonElement check.
            default:
                return IndexData.DSerializer.b((JsonElement) obj);
        }
    }
}
