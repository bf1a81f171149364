/*
 * A Runnable that carries a RecyclerViewExposureHelper and a string key, so a checkExposure call
 * can run later. The kind picks which of two static checkExposure methods receives the helper and
 * the key.
 */
package unnamed;

import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper$3$listenerLayout$1;

public final class ExposureTask2 implements Runnable {
    public final int kind;
    public final RecyclerViewExposureHelper helper;
    public final String key;

    public ExposureTask2(RecyclerViewExposureHelper recyclerViewExposureHelper, String str, int i) {
        this.kind = i;
        this.helper = recyclerViewExposureHelper;
        this.key = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.key;
        RecyclerViewExposureHelper recyclerViewExposureHelper = this.helper;
        switch (i) {
            // Kind 0 calls the helper class's own checkExposure, and every other kind goes to the
            // listenerLayout class's version with the same two arguments.
            case 0:
                RecyclerViewExposureHelper.checkExposure(recyclerViewExposureHelper, str);
                return;
            default:
                RecyclerViewExposureHelper$3$listenerLayout$1.checkExposure(recyclerViewExposureHelper, str);
                return;
        }
    }
}
