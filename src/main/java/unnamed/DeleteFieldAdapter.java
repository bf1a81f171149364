/*
 * Node visitor that visits an item's children first, then writes the item's name and position to
 * the sink's writer, together with a span looked up by key.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class DeleteFieldAdapter extends NodeTraversal {

    @Override
    public final void visit(Sink sink, TraversalContext traversalContext, NodeItem nodeItem) {
        if (nodeItem.hasChildren()) {
            NodeTraversal.visitChildren(sink, traversalContext, nodeItem.children());
        }
        SinkWriter writer = sink.writer;
        ComponentHolder component = sink.component;
        // When no provider is registered under SpanKey, null is written as the span.
        SpanProvider componentForKey = component.resultHandler.get(SpanKey.class);
        SinkWriter.write(writer, componentForKey == null ? null : componentForKey.provide(component, sink.state), nodeItem.name, nodeItem.position);
    }

    @Override
    public final Collection getChildren() {
        return Arrays.asList(new String[]{"s", "del"});
    }
}
