/*
 * BiConsumer whose behaviour depends on kind. Kinds 0 and 1 cast target to a Kotlin Function2 and
 * pass both arguments to it. Any other kind treats target as a JSONObject and writes the first
 * argument as a field name, with the second as its value, through
 * HiViewOperationReport.putJsonField.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.voiceaccess.utils.report.HiViewOperationReport;

import java.util.function.BiConsumer;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ConsumerAdapter implements BiConsumer {

    /**
     * Selects the branch in accept. Every value other than 0 and 1 falls through to the JSONObject
     * path.
     */
    public final int kind;
    /**
     * Must match kind: a Function2 for 0 or 1, and a JSONObject otherwise. A mismatch makes the
     * cast in accept throw ClassCastException.
     */
    public final Object target;

    public ConsumerAdapter(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object value) {
        switch (kind) {
            case 0:
                Function2 function = (Function2) target;
                // Fails before the call when target is null.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj, value);
                break;

            case 1:
                Function2 callback = (Function2) target;
                int constant = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj, value);

                break;

            default :
                JSONObject jSONObject = (JSONObject) target;
                // The cast means obj must be a String on this path.
                HiViewOperationReport.putJsonField(jSONObject, (String) obj, value);
                break;
        }
    }
}
