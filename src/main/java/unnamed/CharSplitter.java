/*
 * Splits a CharSequence into string tokens: the TextFormatter strategy turns this splitter and the
 * input into a SplitIterator, which reads the splitter's omitEmptyStrings, trimmer and limit
 * settings. ofChar builds a splitter on one separator character with default settings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CharSplitter {
    public final TextFormatter strategy;

    public final boolean omitEmptyStrings;

    public final BaseCharMatcher trimmer;
    public final int limit;

    public CharSplitter(TextFormatter textFormatter) {
        // Defaults: empty strings are kept, the trimmer is NoneCharMatcher.INSTANCE and the limit
        // is Integer.MAX_VALUE.
        this(textFormatter, false, NoneCharMatcher.INSTANCE, Integer.MAX_VALUE);
    }

    public static CharSplitter ofChar(char separator) {
        SingleCharMatcher singleCharMatcher = new SingleCharMatcher(separator);
        return new CharSplitter(new TypedDelegate(singleCharMatcher, 29));
    }

    public final TokenIterable splitLazily(CharSequence charSequence) {
        // getClass() throws NullPointerException at once for null input, before the lazy iterable
        // is ever iterated.
        charSequence.getClass();
        return new TokenIterable(this, charSequence);
    }

    public final List splitToList(CharSequence charSequence) {
        charSequence.getClass();
        SplitIterator iterator = this.strategy.transform(this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNextToken()) {
            arrayList.add((String) iterator.nextToken());
        }
        // The result cannot be modified, so callers that need to edit the tokens must copy them
        // first.
        return Collections.unmodifiableList(arrayList);
    }

    public CharSplitter(TextFormatter textFormatter, boolean omitEmptyStrings, BaseCharMatcher trimmer, int limit) {
        this.strategy = textFormatter;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }
}
