/*
 * A contract for a search floor that exposes its item list and whether it has content, on top of
 * four inherited interfaces.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public interface SearchFloor extends ClassifierDescriptor, BrainResultSource2, StatefulView, RequestFactory4 {
    List getItems();

    boolean hasContent();

}
