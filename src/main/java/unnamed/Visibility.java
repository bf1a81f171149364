/*
 * Base for named visibility levels that can be ordered against one another through a shared
 * priority table.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class Visibility {
    public final String name;
    public final boolean exposed;

    public Visibility(String name, boolean exposed) {
        this.name = name;
        this.exposed = exposed;
    }

    /**
     * Returns 0 for the same instance; otherwise returns the level difference from
     * PriorityLevels.LEVELS, so levels 3 and 1 give 2. It returns null when either level is
     * missing or both levels are equal, so distinct objects never compare as 0.
     */
    public Integer compareVisibility(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        LevelMap levels = PriorityLevels.LEVELS;
        Integer result;
        if (this == visibility) {
            result = 0;
        } else {
            Integer thisLevel = (Integer) levels.get(this);
            Integer otherLevel = (Integer) levels.get(visibility);
            result = thisLevel != null && otherLevel != null && !Intrinsics.areEqual(thisLevel, otherLevel)
                    ? Integer.valueOf(thisLevel.intValue() - otherLevel.intValue()) : null;
        }
        return result;
    }

    public String getName() {
        return this.name;
    }

    public Visibility normalize() {
        return this;
    }

    @Override
    public final String toString() {
        // Goes through getName, so a subclass that overrides getName also changes the printed
        // form.
        return getName();
    }
}
