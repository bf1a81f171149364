package unnamed;

/**
 * The result is untyped, so callers must cast it.
 */
public interface NoArgFunction extends FunctionBase {
    Object invoke();
}
