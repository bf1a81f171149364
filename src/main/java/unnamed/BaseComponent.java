package unnamed;

/**
 * Base that BaseCard, BaseCompatLayer, BaseRequestHolder extend; no file calls a member of its own.
 */
public abstract class BaseComponent {
}
