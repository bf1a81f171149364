/*
 * Forwards every visit to one sink, and when visiting ends it also reports a constant for the
 * target name to the pipeline sink. The constant wraps the sole element of schemaFields. That list
 * is read only at visitEnd, so its contents at that moment decide the reported value.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public final class DelegatingSink implements Visitor {
    public final Visitor first;
    public final Sink pipeline;
    public final Name target;
    public final ArrayList schemaFields;
    public final Visitor delegate;

    public DelegatingSink(Sink first, Sink pipeline, Name target, ArrayList schemaFields) {
        this.first = first;
        this.pipeline = pipeline;
        this.target = target;
        this.schemaFields = schemaFields;
        // delegate and first refer to the same sink: the visit methods go through delegate and
        // visitEnd through first.
        this.delegate = first;
    }

    @Override
    public final void visitEnd() {
        this.first.visitEnd();
        // single throws unless schemaFields holds exactly one element. The first sink is ended
        // before the constant reaches the pipeline, so the pipeline sees the constant only after
        // the forwarded visits are closed.
        this.pipeline.visitConstantValue(this.target, new TypedConstantValue((CellInfoProvider) CollectionsKt.single(this.schemaFields)));
    }

    @Override
    public final void visitValue(Object value, Name searchItem) {
        this.delegate.visitValue(value, searchItem);
    }

    @Override
    public final void visitClassLiteral(Name searchItem, ClassLiteralValue processCallback) {
        this.delegate.visitClassLiteral(searchItem, processCallback);
    }

    @Override
    public final Result2 visitArray(Name searchItem) {
        return this.delegate.visitArray(searchItem);
    }

    @Override
    public final void visitEnum(Name searchItem, Edge edge, Name entryName) {
        this.delegate.visitEnum(searchItem, edge, entryName);
    }

    @Override
    public final Visitor visitAnnotation(Edge edge, Name searchItem) {
        return this.delegate.visitAnnotation(edge, searchItem);
    }
}
