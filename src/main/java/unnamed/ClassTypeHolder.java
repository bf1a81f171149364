/*
 * Holds one shared TypeKey built from the class name java.lang.Class.
 */
package unnamed;

public abstract class ClassTypeHolder {
    public static final TypeKey classType = new TypeKey("java.lang.Class");
}
