/*
 * Callback contract with five boolean state queries plus result and reset notifications.
 */
package unnamed;

public interface SearchEventListener {

    boolean isAvailable();

    boolean isEnabled();

    boolean isVisible();

    boolean isSelected();

    boolean isReady();

    void onResult(int result, String string);

    void onReset();
}
