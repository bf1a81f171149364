package unnamed;

/**
 * Base that TabFallBackTitle extends; written from it (it overrides only Object's methods).
 */
public abstract class TabTitle {
}
