/*
 * Holds one step of a CSS-like selector: a combinator code, an optional tag, and lists of
 * attribute and pseudo selectors created on first use. toString writes the step back as selector
 * text.
 */
package unnamed;

import java.util.ArrayList;

public final class CssSelector {
    public int combinator = 0;
    public String tagName = null;
    public ArrayList attributeSelectors = null;
    public ArrayList pseudoSelectors = null;

    /**
     * Combinator 0 is stored as 1, so toString never sees 0.
     */
    public CssSelector(int i, String str) {
        if (i == 0) {
            i = 1;
        }
        combinator = i;
        tagName = str;
    }

    public final void addAttribute(String str, int i, String str2) {
        if (attributeSelectors == null) {
            attributeSelectors = new ArrayList();
        }
        AttributeSelector attributeSelector = new AttributeSelector(str, i, str2);
        attributeSelectors.add(attributeSelector);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = combinator;
        // Only codes 2 and 3 write a prefix, "> " and "+ "; code 1 and any other value write
        // nothing.
        if (i == 2) {
            sb.append("> ");
        } else if (i == 3) {
            sb.append("+ ");
        }
        String str = tagName;
        // A missing tag renders as "*", so no tag with one attribute gives "*[name=v]" when its
        // operator maps to 1.
        if (str == null) {
            str = "*";
        }
        sb.append(str);
        ArrayList arrayList = attributeSelectors;
        if (arrayList != null) {
            for (AttributeSelector attributeSelector : (ArrayList<AttributeSelector>) arrayList) {
                sb.append('[');
                sb.append(attributeSelector.name);
                // The operator is mapped by StringFormatter.decrementNonZero: 1 writes "=value", 2
                // "~=value", 3 "|=value". Any other result writes just the name, as in "[href]".
                int decrementNonZero = StringFormatter.decrementNonZero(attributeSelector.operator);
                String str2 = attributeSelector.value;
                if (decrementNonZero != 1) {
                    if (decrementNonZero != 2) {
                        if (decrementNonZero == 3) {
                            sb.append("|=");
                            sb.append(str2);
                        }
                    } else {
                        sb.append("~=");
                        sb.append(str2);
                    }
                } else {
                    sb.append('=');
                    sb.append(str2);
                }
                sb.append(']');
            }
        }
        ArrayList arrayList2 = pseudoSelectors;
        if (arrayList2 != null) {
            for (PseudoSelector pseudoSelector : (ArrayList<PseudoSelector>) arrayList2) {
                // Each pseudo selector is written after a ':' using its own toString.
                sb.append(':');
                sb.append(pseudoSelector);
            }
        }
        return sb.toString();
    }
}
