/*
 * Zero-argument function type that narrows Kotlin's Function0 to an untyped invoke.
 */
package unnamed;

public interface NoArgFunction extends kotlin.jvm.functions.Function0 {
    Object invoke();
}
