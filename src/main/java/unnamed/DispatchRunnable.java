package unnamed;

import java.util.List;

import com.hihonor.adsdk.brand.BrandAdLoader;
import com.hihonor.adsdk.clone.CloneAdLoader;

/**
 * Runs one of several deferred actions, chosen by {@code type}, on {@code target} with {@code argument}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(): 12 hands a brand ad list to its loader, 13 a clone ad list. The
     * other cases (0 to 11, 14 to 28, default) are in DispatchRunnableLibraryCopies: no file creates
     * them (AisoPhotoBigActivity's 11 and KeyboardOpenCoroutine's 23 are DispatchRunnable4's).
     */
    public final int type;
    /**
     * Receiver of the action; run() casts it to the type the chosen case expects, so a mismatch
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Second operand of the action, cast per case like target; it may be null only where the case
     * checks for it.
     */
    public final Object argument;

    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts target and argument for itself, so one runnable class can carry many
        // unrelated callbacks.
        switch (type) {
            case 12:
                BrandAdLoader.dispatchAds((BrandAdLoader) this.target, (List) argument);
                return;
            case 13:
                CloneAdLoader.dispatchAds((CloneAdLoader) this.target, (List) argument);
                return;
        }
    }
}
