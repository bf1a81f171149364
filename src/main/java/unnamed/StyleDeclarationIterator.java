/*
 * Walks an inline style string of the form name: value; name: value and yields one
 * StyleDeclaration for each pair whose name and value are both non-empty. hasNext does the
 * scanning from position and fills the single reused currentPair; next only hands that pair out.
 * The pending flag links the two, so calling hasNext again does not skip a pair.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StyleDeclarationIterator implements Iterator {
    public int position;
    public final SwitchableIterable source;
    public final StyleDeclaration currentPair;
    public final StringBuilder buffer;
    public final int length;
    /**
     * True between a hasNext that found a pair and the following next.
     */
    private boolean pending;

    public StyleDeclarationIterator(SwitchableIterable inlineStyle) {
        this.source = inlineStyle;
        this.currentPair = new StyleDeclaration();
        this.buffer = new StringBuilder();
        this.length = ((String) inlineStyle.source).length();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.pending) {
            return true;
        }
        boolean hasDeclaration = false;
        this.currentPair.property = "";
        this.currentPair.value = "";
        this.buffer.setLength(0);
        String property = null;
        boolean skip = false;
        String value = null;
        // Example: on color: red; ;width:10px, the first call stops after red's semicolon with
        // (color, red). The second skips the lone semicolon and reaches the end with (width,
        // 10px).
        for (int i = this.position; i < this.length; i++) {
            char charAt = ((String) this.source.source).charAt(i);
            if (property == null) {
                if (':' == charAt) {
                    if (this.buffer.length() > 0) {
                        property = this.buffer.toString().trim();
                    }
                    this.buffer.setLength(0);
                } else if (';' == charAt) {
                    this.buffer.setLength(0);
                } else if (!Character.isWhitespace(charAt)) {
                    // Whitespace inside a name makes the next word start over, so font size: 1
                    // yields the name size.
                    if (skip) {
                        this.buffer.setLength(0);
                        this.buffer.append(charAt);
                        skip = false;
                    } else {
                        this.buffer.append(charAt);
                    }
                } else if (this.buffer.length() > 0) {
                    skip = true;
                }
            } else if (value == null) {
                // Leading spaces of a value are dropped and inner ones kept. A colon here is just
                // value text, so a: b:c gives the value b:c.
                if (Character.isWhitespace(charAt)) {
                    if (this.buffer.length() > 0) {
                        this.buffer.append(charAt);
                    }
                } else if (';' == charAt) {
                    value = this.buffer.toString().trim();
                    this.buffer.setLength(0);
                    if (!TextUtils.isEmpty(property) && !TextUtils.isEmpty(value)) {
                        this.position = i + 1;
                        this.currentPair.property = property;
                        this.currentPair.value = value;
                        break;
                    }
                    // A pair with an empty name or value, such as a:;, is dropped and scanning
                    // goes on past it.
                    property = null;
                    value = null;
                } else {
                    this.buffer.append(charAt);
                }
            }
        }
        // A last pair with no closing semicolon is taken from the buffer, and position moves to
        // the end, so later calls return false.
        if (property != null && this.buffer.length() > 0) {
            String value2 = this.buffer.toString().trim();
            StyleDeclaration styleDeclaration = this.currentPair;
            styleDeclaration.property = property;
            styleDeclaration.value = value2;
            this.position = this.length;
        }
        String key = this.currentPair.property;
        String value3 = this.currentPair.value;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value3)) {
            hasDeclaration = true;
        }
        this.pending = hasDeclaration;
        return hasDeclaration;
    }

    @Override // java.util.Iterator
    public final Object next() {
        String key = this.currentPair.property;
        String value = this.currentPair.value;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            this.pending = false;
            // The same object is refilled by the next hasNext, so callers must copy its fields to
            // keep them.
            return this.currentPair;
        }
        throw new NoSuchElementException();
    }
}
