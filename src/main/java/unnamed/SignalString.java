/*
 * Holds a signal string, rejecting null at construction through Kotlin's parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SignalString {
    public final String signal;

    public SignalString(String signalString) {
        Intrinsics.checkNotNullParameter(signalString, "signalString");
        this.signal = signalString;
    }
}
