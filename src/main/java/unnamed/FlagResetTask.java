package unnamed;

/**
 * Applies the pending flag bits of an h00 through l, then clears them.
 */
public final class FlagResetTask implements Runnable {
    final h00 outer;

    public FlagResetTask(h00 host) {
        this.outer = host;
    }

    @Override
    public void run() {
        // Bit 0 maps to l(0).
        if ((this.outer.S & 1) != 0) {
            this.outer.l(0);
        }
        // Bit 12 stands for feature 108
        if ((this.outer.S & 4096) != 0) {
            this.outer.l(108);
        }
        // Both flags are reset only after each bit has been checked.
        this.outer.R = false;
        this.outer.S = 0;
    }
}
