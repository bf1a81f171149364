/*
 * Abstract extension point over BaseShaderHolder that adds no members of its own.
 */
package unnamed;

public abstract class AbstractShaderHolder extends BaseShaderHolder {
}
