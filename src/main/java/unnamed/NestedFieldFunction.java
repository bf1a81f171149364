/*
 * Passes the stored field name and values to one of two NestedFieldForm helpers, casting its
 * argument to the builder type that helper takes. Kind 0 expects a Query.Builder; every other kind
 * expects a NestedQuery.Builder, and a builder of the wrong type throws ClassCastException. The
 * values list is kept by reference.
 */
package unnamed;

import com.hihonor.smartsearch.dev.index.NestedFieldForm;
import com.hihonor.smartsearch.dev.querydsl.NestedQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;

import java.util.List;
import java.util.function.Function;

/** Builds a query for a nested field; kind selects the builder type. */
public final class NestedFieldFunction implements Function {
    public final int kind;
    public final String fieldName;
    public final List values;

    public NestedFieldFunction(String fieldName, List values, int kind) {
        this.kind = kind;
        this.fieldName = fieldName;
        this.values = values;
    }

    @Override
    public Object apply(Object builder) {
        Object result;
        switch(this.kind) {
            case 0:
                result = NestedFieldForm.f(this.fieldName, this.values, (Query.Builder)builder);
                break;
            // Every kind other than 0 takes this branch, negatives included.
            default:
                result = NestedFieldForm.i(this.fieldName, this.values, (NestedQuery.Builder)builder);
                break;
        }

        return result;
    }
}
