/*
 * Unchecked exception that carries a required error code plus an optional message, provider error
 * string and underlying cause. Equality, hashing and toString all use the same four fields, so two
 * instances holding equal values compare equal whatever their stack traces. The four-argument
 * constructor does the work, and the masked constructor fills in defaults before delegating to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AiError extends RuntimeException {
    public final String code;
    public final String cpError;
    public final String message;
    public final Throwable rawThrowable;

    /**
     * The bit mask picks which arguments are replaced by null: bit 2 clears the message, 4 the
     * provider error and 8 the cause. For example, mask 6 keeps only the code and the cause.
     */
    public AiError(String str, String str2, String str3, Throwable th, int i) {
        this(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : th);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiError)) {
            return false;
        }
        AiError aiError = (AiError) obj;
        if (!Intrinsics.areEqual(this.code, aiError.code) || !Intrinsics.areEqual(this.message, aiError.message) || !Intrinsics.areEqual(this.cpError, aiError.cpError) || !Intrinsics.areEqual(this.rawThrowable, aiError.rawThrowable)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    /**
     * The code is never null because the constructor checks it, so only the three optional fields
     * need null guards; each one adds 0 when absent.
     */
    public final int hashCode() {
        int iHashCode = this.code.hashCode() * 31;
        String str = this.message;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.cpError;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Throwable th = this.rawThrowable;
        return iHashCode3 + (th != null ? th.hashCode() : 0);
    }

    public final String toString() {
        return "ChatError(code=" + this.code + ", message=" + this.message + ", cpError=" + this.cpError + ", rawThrowable=" + this.rawThrowable + ")";
    }

    /** The code-only form (no message, provider error or cause) the Kotlin callers use. */
    public AiError(String code) {
        this(code, null, null, null);
    }

    public AiError(String str, String str2, String str3, Throwable th) {
        super(str2);
        Intrinsics.checkNotNullParameter(str, "code");
        this.code = str;
        this.message = str2;
        this.cpError = str3;
        this.rawThrowable = th;
    }
}
