/*
 * Single-method contract taking a Bundle and a Kotlin coroutine Continuation and returning an
 * Object.
 */
package unnamed;

import android.os.Bundle;
import kotlin.coroutines.Continuation;

public interface ResultProvider {
    public Object execute(Bundle bundle, Continuation continuation);
}
