/*
 * Mutable holder for one AI search query: the text, where it was clicked and a source type, plus
 * optional preprocessing results that are filled in later. Equality and hashing use only the text,
 * the click area and the source type, so two queries that differ only in the later-set fields
 * compare equal.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.ChatReq;
import com.hihonor.search.feature.common.data.TrackSearchWord;
import kotlin.jvm.internal.Intrinsics;

public final class AiSoQueryWord {
    public String clickArea;
    public ChatReq chatReq;
    public int sourceType;
    public String queryWord;
    public Boolean preprocessed;
    public String useModelCode;
    public Boolean hotelOrderRelated;
    public TrackSearchWord trackSearchWord;
    /** Set by the result page when the preprocess sends this query to the local search. */
    public boolean localSearch;

    public AiSoQueryWord(int sourceType, String queryWord, String clickArea) {
        this.queryWord = queryWord;
        this.clickArea = clickArea;
        this.sourceType = sourceType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiSoQueryWord)) {
            return false;
        }
        AiSoQueryWord aiSoQueryWord = (AiSoQueryWord) obj;
        // Text and click area are compared null-safely through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.queryWord, aiSoQueryWord.queryWord) || !Intrinsics.areEqual(this.clickArea, aiSoQueryWord.clickArea) || this.sourceType != aiSoQueryWord.sourceType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null queryWord, because its hashCode is called directly; clickArea goes
        // through hashCombine instead.
        return Integer.hashCode(this.sourceType) + StringHelpers.hashCombine(this.clickArea, this.queryWord.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The string shows only the text and the preprocessing fields, not the click area or the
        // source type.
        String str = this.queryWord;
        Boolean bool = this.preprocessed;
        ChatReq chatReq = this.chatReq;
        String str2 = this.useModelCode;
        Boolean bool2 = this.hotelOrderRelated;
        return "AiSoQueryWord(queryWord='" + str + "', preprocessd=" + bool + ", chatReq=" + chatReq + ", useModelCode=" + str2
                + ", hotelOrderRelated=" + bool2 + ")";
    }

    /**
     * Bit 1 replaces str with an empty string, bit 2 replaces str2, and bit 4 sets source type 2
     * instead of 0; the last argument is ignored. For example, mask 5 gives type 2, empty text and
     * the given click area.
     */
    public AiSoQueryWord(int mask, String str, String str2, int unused) {
        this((mask & 4) != 0 ? 2 : 0, (mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? "" : str2);
    }
}
