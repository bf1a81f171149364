/*
 * An unchecked exception whose overloads build the message from different inputs: a lookup that
 * lists searched and found names, a Parcel's position and size, a numeric code, or fixed timeout
 * texts chosen by an int. The three-int overload sets neither message nor cause.
 */
package unnamed;

import android.os.Parcel;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineException extends RuntimeException {
    public CoroutineException(String[] strArr, String str, String[] strArr2) {
        super(StringUtils3.appendPairAndBuild(new StringBuilder("Could not find '").append(str).append("'. Looked for: ").append(Arrays.toString(strArr)).append(", but only found: "), Arrays.toString(strArr2), "."));
    }

    public CoroutineException(String str) {
        super(str);
    }

    public CoroutineException(String str, Parcel parcel) {
        super(str + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

    public CoroutineException(String str, Throwable th) {
        super(str, th);
    }

    public CoroutineException(Throwable th) {
        super(th);
    }

    public CoroutineException(int i) {
        super(Intrinsics.stringPlus("r: ", i));
    }

    public CoroutineException(int i, Exception exc) {
        // Only code 7 gets the executor message; any other code gets the fixed text "r: 2"
        // whatever its value.
        super(i != 7 ? "r: 2" : "An exception was thrown by an Executor", exc);
    }

    public CoroutineException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public CoroutineException(int i, int i2) {
        super(i == 1 ? "Player release timed out." : i == 2 ? "Setting foreground mode timed out." : i == 3 ? "Detaching surface timed out." : "Undefined timeout.");
    }

    public CoroutineException(int i, int i2, int i3) {
    }
}
