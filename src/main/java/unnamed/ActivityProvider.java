/*
 * A no-argument Kotlin function whose result depends on the index fixed at construction. Index 0
 * finishes the given home activity with its transition and returns Unit. Every other index returns
 * a new HomeActivityAction for that activity.
 */
package unnamed;

import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0 {
    public final int index;
    public final AiSoHomeActivity activity;

    public ActivityProvider(AiSoHomeActivity aiSoHomeActivity, int index) {
        this.index = index;
        this.activity = aiSoHomeActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        AiSoHomeActivity aiSoHomeActivity = this.activity;
        // Indexes 1 and 2 map to action codes 2 and 1, the reverse of their own values, and any
        // other index maps to 0.
        switch (index) {
            case 0:
                AiSoHomeActivity.finishWithTransition(aiSoHomeActivity);
                return Unit.INSTANCE;
            case 1: {
                int mode = AiSoHomeActivity.DEFAULT_MODE;
                return new HomeActivityAction(aiSoHomeActivity, 2);
            }
            case 2: {
                int mode = AiSoHomeActivity.DEFAULT_MODE;
                return new HomeActivityAction(aiSoHomeActivity, 1);
            }
            default: {
                int mode = AiSoHomeActivity.DEFAULT_MODE;
                return new HomeActivityAction(aiSoHomeActivity, 0);
            }
        }
    }
}
