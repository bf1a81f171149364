package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Iterator;
import java.util.regex.Matcher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Read-only collection view over a regex match's groups, with group 0 being the whole match.
 */
public final class MatchGroups extends BaseCollection {
    public final RegexMatcherResult matchResult;


    public MatchGroups(RegexMatcherResult regexMatcherResult) {
        matchResult = regexMatcherResult;
    }

    @Override
    public final int getSize() {
        // groupCount excludes group 0, hence the +1.
        return matchResult.matcher.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything other than null or a RegexGroup can never be contained.
        if (obj == null || (obj instanceof RegexGroup)) {
            return super.contains((RegexGroup) obj);
        }
        return false;
    }

    public final RegexGroup getGroup(int index) {
        RegexMatcherResult regexMatcherResult = matchResult;
        Matcher matcher = regexMatcherResult.matcher;
        IndexRange indices = RangeUtils.until(matcher.start(index), matcher.end(index));
        // A group that did not take part in the match has start -1 and maps to null.
        if (indices.start >= 0) {
            String group = regexMatcherResult.matcher.group(index);
            Intrinsics.checkNotNullExpressionValue(group, "group(...)");
            return new RegexGroup(group, indices);
        }
        return null;
    }

    @Override
    public final Iterator iterator() {
        MappedSequence sequence = SequenceUtils.map(CollectionsKt.asSequence(CollectionUtils.indices(this)), new DispatchFunction(this, 1));
        return new MappedIterator(sequence);
    }

    @Override
    public final boolean isEmpty() {
        // Never empty because group 0 always exists.
        return false;
    }
}
