package unnamed;

/**
 * The module a wrapped constant value is resolved in (AbstractWrapper.transform).
 */
public interface ModuleContext {
}
