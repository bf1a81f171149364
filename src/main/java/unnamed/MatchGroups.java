/*
 * Read-only collection view over the groups of one regex match, where group 0 is the whole match.
 * Size comes from the matcher's group count, and getGroup turns an index into the group's text and
 * range. Iteration maps each index from 0 to size − 1 through DispatchFunction.
 */
package unnamed;

import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchGroup;
import java.util.Iterator;
import java.util.regex.Matcher;
import kotlin.jvm.internal.Intrinsics;

public final class MatchGroups extends AbstractCollection<MatchGroup> {
    public final RegexMatcherResult matchResult;


    public MatchGroups(RegexMatcherResult regexMatcherResult) {
        matchResult = regexMatcherResult;
    }

    @Override
    public final int getSize() {
        // A pattern such as (a)(b)? has groupCount 2, so the collection reports 3 groups.
        return matchResult.matcher.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything other than null or a MatchGroup can never be contained.
        if (obj == null || (obj instanceof MatchGroup)) {
            return super.contains((MatchGroup) obj);
        }
        return false;
    }

    public final MatchGroup getGroup(int index) {
        RegexMatcherResult regexMatcherResult = matchResult;
        Matcher matcher = regexMatcherResult.matcher;
        IntRange indices = RangesKt.until(matcher.start(index), matcher.end(index));
        // Matcher.start returns -1 for a group that took no part in the match, so (a)(b)? matched
        // against "a" gives null for group 2.
        if (indices.getFirst() >= 0) {
            String group = regexMatcherResult.matcher.group(index);
            Intrinsics.checkNotNullExpressionValue(group, "group(...)");
            return new MatchGroup(group, indices);
        }
        return null;
    }

    @Override
    public final Iterator<MatchGroup> iterator() {
        return SequencesKt.map(CollectionsKt.asSequence(CollectionsKt.getIndices(this)), new DispatchFunction(this, 1)).iterator();
    }

    @Override
    public final boolean isEmpty() {
        // Never empty, because size is at least 1.
        return false;
    }
}
