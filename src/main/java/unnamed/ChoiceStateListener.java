package unnamed;

/**
 * Type of MultiChoiceHelper's stateListener field; written from its uses: no member of it is called.
 */
public interface ChoiceStateListener {
}
