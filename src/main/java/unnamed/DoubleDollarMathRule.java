/*
 * Inline rule that, at a '$' trigger, turns text between double-dollar delimiters into a MathNode
 * formula, or returns null when there is no match.
 */
package unnamed;

import java.util.regex.Pattern;

public final class DoubleDollarMathRule extends AbstractInlineParser {
    /**
     * The backreference needs the same $$ to close the match. The lazy +? stops at the first
     * closing pair, and [\s\S] lets the formula span lines, so $$a$$b$$ yields a.
     */
    public static final Pattern DOUBLE_DOLLAR_PATTERN = Pattern.compile("(\\${2})([\\s\\S]+?)\\1");

    @Override
    public final TreeNode parse() {
        String matched = matchPattern(DOUBLE_DOLLAR_PATTERN);
        if (matched == null) {
            return null;
        }
        MathNode mathNode = new MathNode();
        // Strip the surrounding "$$" delimiters.
        mathNode.formula = StringFormat.dropLast(matched, 2, 2);
        return mathNode;
    }

    @Override
    public final char triggerChar() {
        return '$';
    }
}
