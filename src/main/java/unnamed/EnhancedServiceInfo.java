/*
 * Holds a required content string and two optional lists, of class names and of actions. Equality,
 * hashing and toString cover all three fields, in Kotlin data-class style.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EnhancedServiceInfo {
    public final List actions;
    public final String contentStr;
    public final List classNames;

    public EnhancedServiceInfo(String contentStr, ArrayList classNames, ArrayList actions) {
        super();
        // contentStr must be non-null or Kotlin throws at construction; the two lists are stored
        // as given and may be null.
        Intrinsics.checkNotNullParameter(contentStr, "contentStr");
        this.contentStr = contentStr;
        this.classNames = classNames;
        this.actions = actions;
    }

    public boolean equals(Object other) {
        // Compares contentStr, then classNames, then actions, and stops at the first mismatch; a
        // null list equals only another null list.
        if (this == other) {
            return true;
        } else if (!(other instanceof EnhancedServiceInfo)) {
            return false;
        } else {
            EnhancedServiceInfo that = (EnhancedServiceInfo)other;
            if (!Intrinsics.areEqual(this.contentStr, that.contentStr)) {
                return false;
            } else if (!Intrinsics.areEqual(this.classNames, that.classNames)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.actions, that.actions);
            }
        }
    }

    public int hashCode() {
        // Combines the fields as (contentStr*31 + classNames)*31 + actions, with a null list
        // counting as 0. For example, hashes 1 and 2 with null actions give 31, then 33, then
        // 33*31 = 1023, then 1023 + 0 = 1023.
        int result = this.contentStr.hashCode() * 31;
        int withClassNames = result + (this.classNames == null ? 0 : this.classNames.hashCode());
        result = withClassNames * 31;
        return result + (this.actions == null ? 0 : this.actions.hashCode());
    }

    public String toString() {
        // Prints both lists with their own toString, so a null list appears as "null".
        StringBuilder builder = (new StringBuilder("EnhancedServiceInfo(contentStr="));
        builder.append(this.contentStr);
        builder.append(", classNames=");
        builder.append(this.classNames);
        builder.append(", actions=");
        builder.append(this.actions);
        builder.append(")");
        return builder.toString();
    }
}
