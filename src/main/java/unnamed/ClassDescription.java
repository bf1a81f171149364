/*
 * Describes a class file as Class 'id', where id comes from ClassNames.of on the owner's jvmClass;
 * the owner must be a ClassFileEntry or the cast fails. The constructor keeps only the class file,
 * and initialize does nothing.
 */
package unnamed;

public final class ClassDescription implements Describable {
    public final ClassFile owner;

    public ClassDescription(ClassFile classFile, DescriptionSource source) {
        this.owner = classFile;
    }

    @Override
    public final String getDescription() {
        ClassFile classFile = this.owner;
        return "Class '" + ClassNames.of(((ClassFileEntry) classFile).jvmClass).getId().asString() + "'";
    }

    @Override
    public final String toString() {
        return ClassDescription.class.getSimpleName() + ": " + this.owner;
    }

    @Override
    public final void initialize() {
    }
}
