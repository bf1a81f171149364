/*
 * Runnable that calls updatePreferences on its CardGroupAdapter whenever run, so any executor or
 * handler can perform the update.
 */
package unnamed;

public final class PreferencesUpdateTask implements Runnable {
    final CardGroupAdapter cardGroupAdapter;

    public PreferencesUpdateTask(CardGroupAdapter cardGroupAdapter) {
        this.cardGroupAdapter = cardGroupAdapter;
    }

    @Override
    public void run() {
        cardGroupAdapter.updatePreferences();
    }
}
