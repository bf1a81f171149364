/*
 * Forwards every visit call unchanged to the wrapped visitor and, when visiting ends, records one
 * value in the collector. That value is built from the last element of the shared list, so the
 * list must have at least one element by the time onEnd runs.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public final class ForwardingRecorder implements Visitor {
    public final Visitor source;
    public final Collector sink;
    public final ArrayList items;
    public final Visitor delegate;

    public ForwardingRecorder(
            final Sink source,
            final Collector sink,
            final ArrayList items
    ) {
        this.source = source;
        this.sink = sink;
        this.items = items;
        // The delegate and source fields point to the same object: the visit methods use delegate,
        // while onEnd uses source.
        delegate = source;
    }

    @Override
    public Visitor visitCall(
            final ControllerConfig name,
            final Name desc
    ) {
        return delegate.visitCall(name, desc);
    }

    @Override
    public void visitValue(final Object v, final Name desc) {
        delegate.visitValue(v, desc);
    }

    @Override
    public void visitEdge(
            final Name enumClassId, final ControllerConfig enumEntryName,
            final Name actualType
    ) {
        delegate.visitEdge(enumClassId, enumEntryName, actualType);
    }

    @Override
    public void onEnd() {
        // The wrapped visitor finishes first; only then is the collected value appended to the
        // sink.
        source.onEnd();
        final Collector post = sink;
        // Only the last element is used. An empty list makes last throw NoSuchElementException,
        // and an element that is not a CellInfoProvider fails the cast with ClassCastException.
        final TypedConstantValue last = new TypedConstantValue((CellInfoProvider) CollectionsKt.last(items));
        post.values.add(last);
    }

    @Override
    public void visitNode(final Name key, final ClassLiteralValue value) {
        delegate.visitNode(key, value);
    }

    @Override
    public Result2 visitChild(Name path) {
        return delegate.visitChild(path);
    }
}
