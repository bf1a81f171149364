/*
 * Presents a regex match's groups as a read-only list, where index 0 is the whole match and 1 to
 * groupCount are the capturing groups.
 */
package unnamed;

import kotlin.collections.AbstractList;

public final class RegexGroupList extends AbstractList {
    public final RegexMatcherResult matcher;

    public RegexGroupList(RegexMatcherResult regexMatcherResult) {
        this.matcher = regexMatcherResult;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-String arguments return false or -1 immediately. Otherwise the inherited search
        // compares the argument against get results, all of which are strings.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public final Object get(int i) {
        String group = this.matcher.matcher.group(i);
        // A group that took no part in the match reads as "" rather than null. For example,
        // (a)|(b) matching "b" yields "" for group 1.
        return group == null ? "" : group;
    }

    @Override
    public final int getSize() {
        // The extra one counts group 0, the entire match, so a pattern with two groups gives a
        // size of 3.
        return this.matcher.matcher.groupCount() + 1;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }
}
