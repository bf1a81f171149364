package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

/**
 * Forwards every visit to first, and on end also records a constant built from the single schema
 * field.
 */
public final class DelegatingSink implements Visitor {
    public final Visitor first;
    public final Sink pipeline;
    public final SearchItem target;
    public final ArrayList schemaFields;
    public final Visitor delegate;

    public DelegatingSink(Sink first, Sink pipeline, SearchItem target, ArrayList schemaFields) {
        this.first = first;
        this.pipeline = pipeline;
        this.target = target;
        this.schemaFields = schemaFields;
        this.delegate = first;
    }

    @Override
    public final void visitEnd() {
        this.first.visitEnd();
        // Fails unless schemaFields holds exactly one element.
        this.pipeline.visitConstantValue(this.target, new TypedConstantValue((CellInfoProvider) CollectionsKt.single(this.schemaFields)));
    }

    @Override
    public final void visitValue(Object value, SearchItem searchItem) {
        this.delegate.visitValue(value, searchItem);
    }

    @Override
    public final void visitClassLiteral(SearchItem searchItem, ClassLiteralValue processCallback) {
        this.delegate.visitClassLiteral(searchItem, processCallback);
    }

    @Override
    public final Result2 visitArray(SearchItem searchItem) {
        return this.delegate.visitArray(searchItem);
    }

    @Override
    public final void visitEnum(SearchItem searchItem, Edge edge, SearchItem entryName) {
        this.delegate.visitEnum(searchItem, edge, entryName);
    }

    @Override
    public final Visitor visitAnnotation(Edge edge, SearchItem searchItem) {
        return this.delegate.visitAnnotation(edge, searchItem);
    }
}
