package unnamed;

import android.os.IInterface;

/**
 * The brain service's interface as the brain client holds it once bound (BrainServiceProxy).
 */
public interface BrainApiHolder extends IInterface {
}
