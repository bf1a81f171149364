/*
 * Callers use this as a two-argument function that takes the text and a start index. invoke casts
 * the two arguments and passes them to findMatch, which holds the search logic for both types. For
 * the string-list type, one delimiter with exact case goes through a single indexOf call. Every
 * other string-list case scans positions from left to right and tries the delimiters in list order
 * at each position. Both types report a hit as an index and a length, so a caller can step past
 * the delimiter without knowing which one matched.
 */
package unnamed;

import kotlin.Pair;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Finds the next delimiter at or after a start index. Type 0 looks for any char of a char[]
 * target. Any other type looks for any string of a List target. A hit is returned as an
 * Pair of (index, matched length); no hit gives null.
 */
public final class DelimiterSearcher extends Lambda implements Function2 {
    /**
     * Type 0 selects the char[] search and any other value selects the string-list search. target
     * must have the matching shape, or the casts in findMatch throw ClassCastException.
     */
    public final int type;
    public final Object target;
    public final boolean ignoreCase;

    public DelimiterSearcher(int type, Object target, boolean ignoreCase) {
        super(2);
        this.type = type;
        this.target = target;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Both branches do the same thing: p0 must be a CharSequence and p1 a Number, and its int
        // value is the start index.
        switch (this.type) {
            case 0: {
                CharSequence $this$$receiver = (CharSequence) p0;
                return findMatch(((Number) p1).intValue(), $this$$receiver);
            }
            default: {
                CharSequence $this$$receiver = (CharSequence) p0;
                return findMatch(((Number) p1).intValue(), $this$$receiver);
            }
        }
    }

    public Pair findMatch(int startIndex, CharSequence $this$$receiver) {
        switch (this.type) {
            case 0: {
                Object this_$receiver = this.target;
                Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
                // indexOfAny returns the first position at or after startIndex that holds any of
                // the chars, or -1 if there is none. With ignoreCase set, the chars are compared
                // without regard to case.
                int firstIndex = StringsKt.indexOfAny($this$$receiver, (char[]) this_$receiver, startIndex, this.ignoreCase);
                if (firstIndex >= 0) {
                    // A char match always has length one. For example, the text "a,b" with chars
                    // {','} searched from 0 gives (1, 1).
                    return new Pair(firstIndex, 1);
                }
                return null;
            }
            default: {
                Object this_$receiver = this.target;
                Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
                List delimitersList = (List) (Collection) this_$receiver;
                Pair match = null;
                // One delimiter with exact case needs no loop over positions, because a plain
                // indexOf finds it directly.
                if (!this.ignoreCase && delimitersList.size() == 1) {
                    String myCharSequence = (String) CollectionsKt.single(delimitersList);
                    int index = StringsKt.indexOf($this$$receiver, myCharSequence, startIndex, false);
                    if (index >= 0) {
                        match = new Pair(index, myCharSequence);
                    }
                } else {
                    // A negative start is clamped to 0. The range then runs from there up to
                    // length inclusive, so the last position tried is one past the final char,
                    // where only an empty delimiter can match.
                    startIndex = startIndex < 0 ? 0 : startIndex;
                    IntProgression indices = new IntRange(startIndex, $this$$receiver.length());
                    // String and non-String receivers go through the same scan; the String branch
                    // differs only in which regionMatches overload it calls.
                    if ($this$$receiver instanceof String) {
                        int step = indices.getStep();
                        int last = indices.getLast();
                        // An IntRange always has step 1, so this guard skips the scan only when
                        // startIndex is past length, and match then stays null.
                        if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                            while (true) {
                                Iterable $this$find$iv = delimitersList;
                                Object obj = null;
                                Iterator iterator = $this$find$iv.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    Object element$iv = iterator.next();
                                    String it = (String) element$iv;
                                    int length = it.length();
                                    String str2 = (String) $this$$receiver;
                                    // At each position the delimiters are tried in list order and
                                    // the first match wins. At a position holding "ab", the list
                                    // ["ab", "a"] gives length 2, while ["a", "ab"] gives length
                                    // 1.
                                    if (!StringsKt.regionMatches(it, 0, str2, startIndex, length, this.ignoreCase)) {
                                        continue;
                                    }
                                    obj = element$iv;
                                    break;
                                }
                                String myCharSequence2 = (String) obj;
                                if (myCharSequence2 != null) {
                                    match = new Pair(startIndex, myCharSequence2);
                                    break;
                                }
                                // The scan stops after the position equal to length; until then it
                                // moves one char to the right each time.
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                        }
                    } else {
                        int step2 = indices.getStep();
                        int last2 = indices.getLast();
                        if ((step2 > 0 && startIndex <= last2) || (step2 < 0 && last2 <= startIndex)) {
                            while (true) {
                                Iterable $this$find$iv2 = delimitersList;
                                Object obj2 = null;
                                Iterator iterator2 = $this$find$iv2.iterator();
                                while (true) {
                                    if (!iterator2.hasNext()) {
                                        break;
                                    }
                                    Object element$iv2 = iterator2.next();
                                    String it2 = (String) element$iv2;
                                    if (StringsKt.regionMatches(it2, 0, $this$$receiver, startIndex, it2.length(), this.ignoreCase)) {
                                        obj2 = element$iv2;
                                        break;
                                    }
                                }
                                String myCharSequence3 = (String) obj2;
                                if (myCharSequence3 != null) {
                                    match = new Pair(startIndex, myCharSequence3);
                                    break;
                                }
                                if (startIndex == last2) {
                                    break;
                                }
                                startIndex += step2;
                            }
                        }
                    }
                }
                Pair it3 = match;
                if (it3 == null) {
                    return null;
                }
                // The matched string is replaced by its length, so (4, "::") becomes (4, 2).
                return new Pair(it3.getFirst(), Integer.valueOf(((String) it3.getSecond()).length()));
            }
        }
    }
}
