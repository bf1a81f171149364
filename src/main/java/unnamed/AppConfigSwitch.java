/*
 * Key-value store named "aiso" that exposes one boolean flag for whether the AI shortcut was
 * added, read with false passed as the default.
 */
package unnamed;

public final class AppConfigSwitch extends MmkvStore {
    public AppConfigSwitch(int i) {
        super(i);
    }

    public static final AppConfigSwitch AI_SHORTCUT_CACHE = new AppConfigSwitch(10);

    @Override
    public final String getName2() {
        return "aiso";
    }

    public final boolean isAiShortcutAdded() {
        return (boolean) getValue(false, "key_ai_shortcut_added");
    }
}
