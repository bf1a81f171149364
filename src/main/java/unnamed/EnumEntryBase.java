/*
 * A base validation rule that keeps a description string and an integer mode. The description is
 * returned as given, and resolveTitle passes this rule and the function descriptor to
 * TitleResolver, whatever the mode.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public abstract class EnumEntryBase implements ValidationRule {
    public int mode;
    public final String description;

    public EnumEntryBase(String checkName, int kind) {
        this.mode = kind;
        this.description = checkName;
    }

    public EnumEntryBase(String checkName, int kind, int flags) {
        // Any kind other than 1 falls back to 0.
        this(checkName, kind != 1 ? 0 : 1);
    }

    @Override
    public final String resolveTitle(FunctionDescriptor g) {
        switch (this.mode) {
            case 0:
                return TitleResolver.resolveTitle(this, g);
            default:
                return TitleResolver.resolveTitle(this, g);
        }
    }

    @Override
    public final String getDescription() {
        return this.description;
    }
}
