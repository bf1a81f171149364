/*
 * An Error saying the Kotlin reflection implementation is missing; the no-argument constructor
 * supplies a fixed message asking for kotlin-reflect on the classpath.
 */
package unnamed;

public final class KotlinReflectionMissingError extends Error {
    /**
     * The kind argument is neither stored nor used; only the message reaches Error.
     */
    public KotlinReflectionMissingError(String message, int kind) {
        super(message);
    }

    public KotlinReflectionMissingError() {
        super(
            "Kotlin reflection implementation is not found at runtime. " +
            "Make sure you have kotlin-reflect.jar in the classpath"
        );
    }

    public KotlinReflectionMissingError(String message, Throwable cause) {
        super(message, cause);
    }
}
