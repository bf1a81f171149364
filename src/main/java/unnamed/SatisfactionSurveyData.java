/*
 * List item for the satisfaction-survey floor, keyed by query and hasResult. areItemsTheSame
 * returns the class name, so any two survey items count as the same item. areContentsTheSame joins
 * query and hasResult, so the contents differ when either field changes. equals and hashCode use
 * the same two fields, and expanded is left out of all of them.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class SatisfactionSurveyData extends BaseListItem {
    public final Query query;
    public final boolean hasResult;

    public boolean expanded;

    public SatisfactionSurveyData(Query query, boolean hasResult) {
        super("satisfactionSurvey", Integer.MAX_VALUE - 1,
                FloorConstants.SATISFACTION_SURVEY);
        this.query = query;
        this.hasResult = hasResult;
    }

    @Override
    public String areContentsTheSame() {
        return query + String.valueOf(hasResult);
    }

    @Override
    public String areItemsTheSame() {
        return SatisfactionSurveyData.class.getSimpleName();
    }

    @Override
    public BaseListItem withPosition(int position) {
        // The position is ignored and the same instance is returned unchanged.
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SatisfactionSurveyData that)) return false;
        return Intrinsics.areEqual(query, that.query) && hasResult == that.hasResult;
    }

    @Override
    public Object getChangePayload(Object oldData) {
        // The payload is a fixed string, whatever the old data was.
        return "SatisfactionSurvey";
    }

    @Override
    public int hashCode() {
        int result = query.hashCode();
        result = 31 * result + Boolean.hashCode(hasResult);
        return result;
    }

    @Override
    public String toString() {
        return "SatisfactionSurveyData(query=" + query + ", hasResult=" + hasResult + ")";
    }
}
