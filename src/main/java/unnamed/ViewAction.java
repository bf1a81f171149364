/*
 * Runnable that hands a fixed ViewCallback to a ViewExtendsKt helper. Mode 0 uses runSafePost, and
 * any other mode uses runSafePostDelayed. Both mode and target are set at construction and never
 * change.
 */
package unnamed;

import com.hihonor.feed.extension.ViewExtendsKt;

public final class ViewAction implements Runnable {
    public final int mode;
    public final ViewCallback target;

    public ViewAction(int i, ViewCallback callback) {
        this.mode = i;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ViewCallback callback = this.target;
        switch (i) {
            case 0:
                ViewExtendsKt.runSafePost(callback);
                break;
            default:
                ViewExtendsKt.runSafePostDelayed(callback);
                break;
        }
    }
}
