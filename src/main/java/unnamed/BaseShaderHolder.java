package unnamed;

/**
 * Base that AbstractShaderHolder extends; no file calls a member of its own.
 */
public abstract class BaseShaderHolder {
}
