/*
 * Presents a Java element's annotations as Kotlin annotation descriptors. Each Java annotation is
 * converted by the function d, which the constructor builds from storage taken from the resolver
 * context's components. Alongside the converted annotations, findAnnotation and iterator also use
 * a descriptor that ju4.a builds from the owner and context. Iteration merges both sources lazily
 * and filters the result.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.collections.ArraysKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.FilteringSequence;

public final class k75 implements Annotations {
    public final LazyJavaResolverContext a;
    public final JavaAnnotationOwner b;
    public final boolean c;
    public final vj5 d;

    public k75(LazyJavaResolverContext c, JavaAnnotationOwner annotationOwner, boolean enabled) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(annotationOwner, "annotationOwner");
        this.a = c;
        this.b = annotationOwner;
        this.c = enabled;
        so8 storage = ((qv4) c.getComponents()).a;
        ne8 compute = new ne8(this, 11);
        this.d = ((zj5) storage).c(compute);
    }

    @Override // unnamed.cy
    public final AnnotationDescriptor findAnnotation(FqName fqName) {
        AnnotationDescriptor annotation;
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        JavaAnnotationOwner owner = this.b;
        JavaAnnotation holder = owner.findAnnotation(fqName);
        // The owner's own annotation, converted by d, is used first. When it is absent or converts
        // to null, ju4.a builds the result from the name, owner and context.
        if (holder != null && (annotation = (AnnotationDescriptor) this.d.invoke(holder)) != null) {
            return annotation;
        }
        Name instance = ju4.a;
        return ju4.a(fqName, owner, this.a);
    }

    @Override // unnamed.cy
    public final boolean hasAnnotation(FqName fqName) {
        return cga.x(this, fqName);
    }

    @Override // unnamed.cy
    public final boolean isEmpty() {
        JavaAnnotationOwner owner = this.b;
        boolean empty = false;
        // Empty exactly when the owner lists no Java annotations.
        if (owner.getAnnotations().isEmpty()) {
            owner.isDeprecatedInJavaDoc();
            empty = true;
        }
        return empty;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        JavaAnnotationOwner owner = this.b;
        // Lazily maps each Java annotation through d, then appends the single value that ju4.a
        // gives for fm8.m.
        cf9 mapped = SequencesKt.map(CollectionsKt.asSequence((Iterable) owner.getAnnotations()), this.d);
        Name instance = ju4.a;
        Object[] extra = new Object[1];
        extra[0] = ju4.a(fm8.m, owner, this.a);
        tt2 flattened = SequencesKt.flatten(ArraysKt.asSequence(new Sequence[]{mapped, ArraysKt.asSequence(extra)}));
        s68 filter = s68.l;
        // Because the second argument is false, the sequence drops every element that s68.l
        // matches. gs2 then wraps what remains as the iterator.
        FilteringSequence nonNull = new FilteringSequence(flattened, false, filter);
        return new gs2(nonNull);
    }
}
