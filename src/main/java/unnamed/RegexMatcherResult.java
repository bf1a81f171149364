/*
 * Wraps a java.util.regex Matcher and the input it ran on as MatchData. The groups accessor is
 * built in the constructor, while getGroups builds a RegexGroupList on the first call and returns
 * that same list afterwards. Both helpers receive this instance and read the matcher through it.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import kotlin.jvm.internal.Intrinsics;

public final class RegexMatcherResult implements MatchData {
    public final MatchGroups groupsAccessor;
    public RegexGroupList groupList;
    public final CharSequence inputText;
    public final Matcher matcher;

    public RegexMatcherResult(Matcher matcher, CharSequence charSequence) {
        // Only the input is checked for null; the matcher is stored as given.
        Intrinsics.checkNotNullParameter(charSequence, "input");
        this.matcher = matcher;
        this.inputText = charSequence;
        this.groupsAccessor = new MatchGroups(this);
    }

    public final List getGroups() {
        // The list is created on first use and then cached, so repeated calls return the same
        // object.
        if (this.groupList == null) {
            this.groupList = new RegexGroupList(this);
        }
        RegexGroupList regexGroupList = this.groupList;
        // This check always passes because the field was just assigned if it was null.
        Intrinsics.checkNotNull(regexGroupList);
        return regexGroupList;
    }
}
