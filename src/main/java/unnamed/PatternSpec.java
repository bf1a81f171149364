package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/**
 * Serialized form of a regular expression: its pattern text and flags.
 */
@SuppressWarnings("unused")
public final class PatternSpec implements Serializable {
    private static final long serialVersionUID = 0;

    public final String pattern;

    public final int flags;


    public PatternSpec(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    /**
     * On deserialization the pattern is recompiled from text and flags, so the result is an
     * Regex, not this class.
     */
    @SuppressWarnings("unused")
    private Object readResolve() {
        Pattern jvmPattern = Pattern.compile(pattern, flags);
        Intrinsics.checkNotNullExpressionValue(jvmPattern, "compile(...)");
        return new Regex(jvmPattern);
    }
}
