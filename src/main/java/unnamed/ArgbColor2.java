/*
 * Holds one packed int colour value, with two shared constants and a fixed-width hex text form.
 */
package unnamed;

public final class ArgbColor2 extends BaseTask {
    public static final ArgbColor2 BLACK = new ArgbColor2(-16777216);
    public static final ArgbColor2 TRANSPARENT = new ArgbColor2(0);
    public final int argb;

    public ArgbColor2(int i) {
        this.argb = i;
    }

    @Override
    public final String toString() {
        // The value is zero-padded to eight lowercase hex digits, so TRANSPARENT's 0 prints as
        // #00000000.
        return String.format("#%08x", Integer.valueOf(this.argb));
    }
}
