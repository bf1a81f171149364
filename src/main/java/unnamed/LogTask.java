/*
 * Defers a call that pairs a tag with a Throwable and returns its result, with the type code
 * choosing which of two helpers runs.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hianalytics.util.SystemUtils;

public final class LogTask implements Function1 {
    public final int type;
    public final String tag;
    public final Throwable throwable;

    public LogTask(int type, String tag, Throwable throwable) {
        this.type = type;
        this.tag = tag;
        this.throwable = throwable;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int type = this.type;
        Throwable throwable = this.throwable;
        String tag = this.tag;
        // Only 0 selects w2.G; every other value, negatives included, goes to SystemUtils.c.
        switch (type) {
            case 0:
                return com.hihonor.hianalytics.hnha.w2.G(tag, throwable);
            default:
                return SystemUtils.c(tag, throwable);
        }
    }
}
