package unnamed;

/**
 * Holds a single state value fixed at construction.
 */
public final class StateHolder4 {

    /**
     * The state.
     */
    public final StateSource state;

    /**
     * Instantiates a new state holder.
     *
     * @param state the state
     */
    public StateHolder4(ads_mobile_sdk.az0 state) {
        // The constructor takes ads_mobile_sdk.az0 but stores it as a StateSource field.
        this.state = state;
    }
}
