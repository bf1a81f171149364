/*
 * Runnable that runs one of two exposure routines on the stored helper, chosen by kind. Kind 0
 * runs checkExposure; every other value, negatives included, runs refreshExposure. One class can
 * therefore be posted for either job.
 */
package unnamed;

import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper$1;

public final class ExposureTask implements Runnable {
    public final int kind;
    public final RecyclerViewExposureHelper helper;

    public ExposureTask(RecyclerViewExposureHelper recyclerViewExposureHelper, int kind) {
        this.kind = kind;
        this.helper = recyclerViewExposureHelper;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                RecyclerViewExposureHelper.checkExposure(helper);
                break;
            default:
                RecyclerViewExposureHelper$1.refreshExposure(helper);
                break;
        }
    }
}
