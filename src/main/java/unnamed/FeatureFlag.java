/*
 * Base for named feature flags; the constructor adds every instance to the static REGISTRY.
 * Subclasses decide isEnabled, while isAvailableForBuild checks the name against
 * KnownValues.known.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag implements FlagDefinition {
    public static final HashSet REGISTRY = new HashSet();
    public final String category;
    public final String flagName;

    public FeatureFlag(String category, String flagName) {
        this.category = category;
        this.flagName = flagName;
        REGISTRY.add(this);
    }

    public abstract boolean isEnabled();

    public boolean isAvailableForBuild() {
        HashSet hashSet = KnownValues.known;
        String str = this.flagName;
        if (hashSet.contains(str)) {
            return true;
        }
        // Development-only flags are honoured on eng and userdebug builds only
        String buildType = Build.TYPE;
        // For a name x, user builds need x itself, while eng and userdebug builds also accept
        // x:dev.
        return ("eng".equals(buildType) || "userdebug".equals(buildType)) && hashSet.contains(str + ":dev");
    }
}
