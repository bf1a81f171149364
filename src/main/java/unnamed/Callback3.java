/*
 * Callback with a start notification and an event that carries a DisplayCallback.
 */
package unnamed;

public interface Callback3 {
    void onStart();

    void onEvent(DisplayCallback top);
}
