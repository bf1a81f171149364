package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import java.util.Collection;

public interface DescriptorResolver {

    /**
     * Builds the class descriptor for the given id.
     */
    ClassDescriptorNode createClass(ClassId classId);

    Collection getAllContributedClasses(DescriptorPath originalDescriptor);

    boolean shouldCreateClass(DescriptorPath originalDescriptor, SearchItem name);
}
