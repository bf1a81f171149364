/*
 * Runnable that calls adjustHeight on its WebpageStrategy2 target when run.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final int kind;
    public final WebpageStrategy2 target;

    public CallbackRunner(WebpageStrategy2 webpageStrategy2, int i) {
        this.kind = i;
        this.target = webpageStrategy2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches call adjustHeight, so kind never changes what run does; 0 and every other
        // value give the same call.
        int i = this.kind;
        WebpageStrategy2 webpageStrategy2 = this.target;
        switch (i) {
            case 0:
                webpageStrategy2.adjustHeight();
                return;
            default:
                webpageStrategy2.adjustHeight();
                return;
        }
    }
}
