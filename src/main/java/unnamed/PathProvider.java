/*
 * A BaseProvider whose getName returns "path" and that has an assignable ShaderUniform field.
 */
package unnamed;

public final class PathProvider extends BaseProvider {
    public ShaderUniform pathHolder;

    @Override
    public final String getName() {
        return "path";
    }
}
