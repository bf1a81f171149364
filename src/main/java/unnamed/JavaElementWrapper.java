/*
 * Action3 that wraps a BaseListener2. perform does nothing, and toString prints the class name, a
 * colon and the wrapped element.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JavaElementWrapper implements Action3 {
    public final BaseListener2 javaElement;

    public JavaElementWrapper(BaseListener2 javaElement) {
        // A null element is rejected when the wrapper is built.
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        this.javaElement = javaElement;
    }

    @Override
    public final void perform() {
    }

    @Override
    public final String toString() {
        Class<JavaElementWrapper> c = JavaElementWrapper.class;
        StringBuilder sb = new StringBuilder();
        ClassNameWriter.appendName(c, sb, ": ");
        return sb.append(this.javaElement).toString();
    }
}
