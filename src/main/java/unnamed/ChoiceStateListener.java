package unnamed;

/**
 * Type of MultiChoiceHelper's stateListener field; no member of it is called.
 */
public interface ChoiceStateListener {
}
