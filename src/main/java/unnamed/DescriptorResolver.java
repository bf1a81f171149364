/*
 * Decides whether a class should be created for a package name and simple name, creates a class
 * descriptor from a ClassId, and lists the classes a package contributes.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Collection;

public interface DescriptorResolver {

    ClassDescriptor createClass(ClassId classId);

    Collection getAllContributedClasses(FqName originalDescriptor);

    boolean shouldCreateClass(FqName originalDescriptor, Name name);
}
