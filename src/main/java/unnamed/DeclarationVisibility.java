package unnamed;

/**
 * Base that InheritedFlag extends; no file calls a member of its own beyond the constructor.
 */
public abstract class DeclarationVisibility {
    public final String name;
    public final boolean isFinal;

    protected DeclarationVisibility(String name, boolean isFinal) {
        this.name = name;
        this.isFinal = isFinal;
    }

    @Override
    public String toString() {
        return name;
    }
}
