/*
 * Read-only view state: a brain result, a Modality style, and enabled, loading and selected flags.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public interface StatefulView extends BrainResultSource, BrainResultSource2 {
    @Override
    DelegatingMatcher getBrainResult();

    Modality getStyle();

    boolean isEnabled();

    boolean isLoading();

    boolean isSelected();
}
