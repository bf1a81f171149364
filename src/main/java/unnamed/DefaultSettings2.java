package unnamed;

import java.util.ArrayList;

/**
 * Holds the shared default settings: index -1 and four empty item lists.
 */
public abstract class DefaultSettings2 {
    public static final SettingsConfig DEFAULT;

    static {
        SettingsConfig sc = new SettingsConfig();
        sc.index = -1;
        sc.firstItems = new ArrayList();
        sc.secondItems = new ArrayList();
        sc.thirdItems = new ArrayList();
        sc.fourthItems = new ArrayList();
        DEFAULT = sc;
    }
}
