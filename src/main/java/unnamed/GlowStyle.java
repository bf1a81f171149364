package unnamed;

/**
 * What a glow effect is built from (MultiFacadeHandler.buildEffectShape): which effects to draw
 * (flags: 1 shadow, 2 gradient, 4 light), the outline shape (a RoundRectShape or OvalShape), the
 * shadow/gradient colors, the light colors and the resources whose density sizes the blur.
 */
public final class GlowStyle {
    public int flags;
    public Object shape;
    public Object colors;
    public Object lightColors;
    /** Stops of the gradient colors; null spaces them evenly. */
    public Object gradientPositions;
    public Object resources;

    public GlowStyle(int flags) {
        this.flags = flags;
    }
}
