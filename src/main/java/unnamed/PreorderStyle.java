package unnamed;

/**
 * Base that IdleStyle, SharedInstanceHolder, EmptyDefaults, EmptyHolder2, DefaultHolder4 extend; no file calls a member of its own.
 */
public abstract class PreorderStyle {
}
