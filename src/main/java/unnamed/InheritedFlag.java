/*
 * A single shared non-final visibility value named "inherited".
 */
package unnamed;

public final class InheritedFlag extends DeclarationVisibility {
    public static final InheritedFlag INHERITED = new InheritedFlag("inherited", false);

    public InheritedFlag(String name, boolean isFinal) {
        super(name, isFinal);
    }
}
