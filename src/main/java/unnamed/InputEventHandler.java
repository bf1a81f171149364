/*
 * Abstract suspend-style handler taking a Uri, an InputEvent and a Kotlin Continuation.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;
import kotlin.coroutines.Continuation;

public abstract class InputEventHandler {
    public abstract Object handleInputEvent(Uri uri, InputEvent inputEvent, Continuation continuation);
}
