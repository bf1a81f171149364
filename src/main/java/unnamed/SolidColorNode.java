/*
 * Leaf element named "solidColor": it reports an empty, immutable child list, and its visit method
 * does nothing with the visitor.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SolidColorNode extends LayoutContext implements ColorElement {
    @Override
    public final List getChildren() {
        return Collections.emptyList();
    }

    @Override
    public final String getTypeName() {
        return "solidColor";
    }

    @Override
    public final void visit(ElementVisitor visitor) {
    }
}
