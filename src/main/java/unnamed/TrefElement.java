/*
 * Element named "tref" by n(); c() returns its stored target, alongside a tagName string.
 */
package unnamed;

public final class TrefElement extends ku7 implements ju7 {
    public iu7 target;
    public String tagName;

    @Override
    public final iu7 c() {
        return this.target;
    }

    @Override
    public final String n() {
        return "tref";
    }
}
