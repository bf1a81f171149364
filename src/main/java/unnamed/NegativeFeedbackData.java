/*
 * Model holding a Context and a list of feedback words. The list is null-checked at construction
 * and stored as passed, while the context is stored without a null check.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NegativeFeedbackData extends BaseModel {
    public final Context context;

    public final List words;

    public NegativeFeedbackData(Context context, ArrayList aiNegFeedbackWord) {
        super();
        Intrinsics.checkNotNullParameter(aiNegFeedbackWord, "aiNegFeedbackWord");
        this.context = context;
        this.words = aiNegFeedbackWord;
    }
}
