/*
 * Single-method callback that is handed a ConditionalSource through onEvent.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(ConditionalSource conditionalSource);
}
