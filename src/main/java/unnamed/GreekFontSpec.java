/*
 * Describes Greek for a ScriptDescriptor lookup: the object is its own value, a Greek font XML
 * asset path and both Greek Unicode blocks.
 */
package unnamed;

public class GreekFontSpec implements ScriptDescriptor {

    @Override
    public final Object getValue() {
        return this;
    }

    @Override
    public final String getName() {
        return "fonts/language_greek.xml";
    }

    @Override
    public final Character.UnicodeBlock[] getUnicodeBlocks() {
        // A fresh array is built on each call.
        return new Character.UnicodeBlock[]{Character.UnicodeBlock.GREEK, Character.UnicodeBlock.GREEK_EXTENDED};
    }
}
