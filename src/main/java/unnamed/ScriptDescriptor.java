/*
 * Describes a script by a value, a name and the Unicode blocks that belong to it.
 */
package unnamed;

public interface ScriptDescriptor {
    Object getValue();

    String getName();

    Character.UnicodeBlock[] getUnicodeBlocks();
}
