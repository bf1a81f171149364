package unnamed;

/**
 * A fully qualified name used as a key (ClassTypeHolder's "java.lang.Class", EmptyPackage's package name); equal when
 * the names are equal.
 */
public final class TypeKey {
    public final String name;

    public TypeKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeKey && ((TypeKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
