/*
 * Renderer that takes its two colors but draws nothing and reports type -1.
 */
package unnamed;

public final class EmptyRenderer extends Bounds {
    public EmptyRenderer(ArgbColor argbColor, ArgbColor argbColor2) {
        super(argbColor, argbColor2);
    }

    @Override
    public final void draw(DrawContext drawContext, float f, float f2) {
    }

    @Override
    public final int getType() {
        return -1;
    }
}
