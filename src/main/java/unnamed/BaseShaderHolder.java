package unnamed;

/**
 * Base that AbstractShaderHolder extends; written from it: no file calls a member of its own.
 */
public abstract class BaseShaderHolder {
}
