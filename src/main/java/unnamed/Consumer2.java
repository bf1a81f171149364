/*
 * Single-argument callback taking an untyped value.
 */
package unnamed;

public interface Consumer2
{
    void invoke(final Object p0);
}
