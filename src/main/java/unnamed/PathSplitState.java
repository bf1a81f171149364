/*
 * Holds mutable state: a list of items, a count, an index starting at zero, and shared matchers
 * for ':' and '*'.
 */
package unnamed;

import com.google.common.base.CharMatcher;

import java.util.ArrayList;

public final class PathSplitState {
    public static final CharMatcher colonMatcher = CharMatcher.is(':');
    public static final CharMatcher starMatcher = CharMatcher.is('*');
    public int count;
    public final ArrayList items = new ArrayList<>();
    public int index = 0;
}
