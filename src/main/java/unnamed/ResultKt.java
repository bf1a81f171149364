package unnamed;

/**
 * The coroutine result checks that the decompiled Kotlin state machines of this package call as
 * ResultKt (Kotlin code can't name the library's file facade kotlin.ResultKt): hands on to it.
 */
public final class ResultKt {
    private ResultKt() {
    }

    /** Throws the exception a failed coroutine result carries; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
