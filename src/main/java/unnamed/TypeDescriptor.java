/*
 * An interface extending Marker4 that exposes a classifier declaration, its supertypes and
 * parameters, an inline flag, and a KotlinBuiltIns instance.
 */
package unnamed;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import java.util.List;

public interface TypeDescriptor extends Marker4 {
    ClassifierDescriptor getDeclaration();

    Collection getSupertypes2();

    boolean isInline();

    List getParameters();

    KotlinBuiltIns getSource();
}
