package unnamed;

import java.util.Collection;

public interface DescriptorResolver {

    /**
     * Builds the class descriptor for the given id.
     */
    ClassDescriptorNode createClass(ControllerConfig classId);

    Collection getAllContributedClasses(DescriptorPath originalDescriptor);

    boolean shouldCreateClass(DescriptorPath originalDescriptor, SearchItem name);
}
