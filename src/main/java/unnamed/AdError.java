/*
 * Immutable error value holding a code, a message and a fixed SDK package string, with value
 * equality over those three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AdError {
    public final int code;
    public final String message;
    public final String sdkPackage;

    public AdError(int i, String str) {
        // Throws at construction when message is null, so hashCode can call message.hashCode
        // without a check.
        Intrinsics.checkNotNullParameter(str, "message");
        this.code = i;
        this.message = str;
        this.sdkPackage = "com.google.android.libraries.ads.mobile.sdk";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AdError) {
            AdError adError = (AdError) obj;
            if (this.code == adError.code && Intrinsics.areEqual(this.message, adError.message) && Intrinsics.areEqual(this.sdkPackage, adError.sdkPackage) && Intrinsics.areEqual((Object) null, null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: code 2 gives ((2*31)+m)*31+p, where m and p are the message and package hashes.
        return ((this.code * 31) + this.message.hashCode()) * 31 + this.sdkPackage.hashCode();
    }
}
