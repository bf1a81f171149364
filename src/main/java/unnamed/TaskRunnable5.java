/*
 * Task that starts or stops a LottieDrawable, chosen by the class id given at construction.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class TaskRunnable5 implements Task {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ LottieDrawable f$0;

    public /* synthetic */ TaskRunnable5(LottieDrawable lottieDrawable, int classId) {
        this.$r8$classId = classId;
        this.f$0 = lottieDrawable;
    }

    @Override
    public final void run() {
        int classId = this.$r8$classId;
        LottieDrawable lottieDrawable = this.f$0;
        // Id 0 stops the drawable; every other id starts it.
        switch (classId) {
            case 0:
                lottieDrawable.stop();
                return;
            default:
                lottieDrawable.start();
                return;
        }
    }
}
