/*
 * Ties a JVM Class to the context it came from and derives its class-file path inside an archive
 * or classpath root.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassFileEntry implements ClassFile {

    public final Class jvmClass;
    public final ClassSourceContext container;

    public ClassFileEntry(Class cls, ClassSourceContext classSourceContext) {
        this.jvmClass = cls;
        this.container = classSourceContext;
    }

    /**
     * Dots become slashes and ".class" is appended, so "a.b.C" gives "a/b/C.class" and a nested
     * "a.B$C" gives "a/B$C.class".
     */
    public String classFilePath() {
        return StringUtils2.replaceChar(this.jvmClass.getName(), '.', '/') + ".class";
    }

    /**
     * Identity rests on the wrapped Class alone; container is ignored here and in hashCode, so the
     * two stay consistent.
     */
    public boolean equals(Object obj) {
        return (obj instanceof ClassFileEntry) && Intrinsics.areEqual(this.jvmClass, ((ClassFileEntry) obj).jvmClass);
    }

    public int hashCode() {
        return this.jvmClass.hashCode();
    }

    /**
     * Builds the text from this entry type's name via StringBuilderUtils with ": ", then the
     * wrapped class.
     */
    public String toString() {
        Class<ClassFileEntry> cls = ClassFileEntry.class;
        StringBuilder sb = new StringBuilder();
        StringBuilderUtils.appendClassName(cls, sb, ": ");
        sb.append(this.jvmClass);
        return sb.toString();
    }
}
