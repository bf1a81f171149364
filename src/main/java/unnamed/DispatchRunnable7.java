package unnamed;

import com.hihonor.intelligent.player.honorTts.HonorTtsPlayer;

/**
 * One Runnable type serves many unrelated targets; the int picks which static call runs, and
 * target must be the instance that call expects.
 */
public final class DispatchRunnable7 implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The pairing of target and type is fixed at construction; a mismatched pair fails with
     * ClassCastException only when run() executes.
     */
    public DispatchRunnable7(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts target to a different class, so renumbering a case silently changes
        // which call a queued runnable makes.
        switch (this.type) {
            case 26:
                // The player's deferred release (its lambda, HonorTtsPlayer.a in the library build).
                ((HonorTtsPlayer) this.target).release();
                break;
            // Kinds 0-25, 27, 28 and the default are in DispatchRunnable7LibraryCopies.java (nothing creates them).
            default:
                break;
        }
    }
}
