/*
 * Zero-argument Kotlin lambda whose behaviour is chosen by caseIndex. Any index other than 0
 * builds a LockBasedLazyValue on the storage manager taken from the context's component holder.
 * That value wraps a fresh copy of this lambda with index 0, so the case-0 work runs only when the
 * lazy value is first read. Case 0 fetches the analytics component from the resolver components,
 * checks field and the descriptor's value for null, and returns null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.LockBasedLazyValue;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaPropertyInitializerEvaluator;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;

public final class FieldDescriptorLambda extends Lambda
        implements Function0 {
    public final int caseIndex;
    public final LazyJavaResolverContext context;
    public final FieldInfo field;
    public final ValueHolder2 descriptor;

    public FieldDescriptorLambda(LazyJavaResolverContext context, FieldInfo field, ValueHolder2 descriptor, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.context = context;
        this.field = field;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        ValueHolder2 descriptor = this.descriptor;
        FieldInfo field = this.field;
        LazyJavaResolverContext context = this.context;
        switch (i) {
            case 0:
                JavaPropertyInitializerEvaluator analytics = ((JavaResolverComponents) context.componentHolder.provider).analytics;
                ValueDescriptor value = (ValueDescriptor) descriptor.value;
                AnalyticsHolder analyticsHolder = (AnalyticsHolder) analytics;
                // throw null raises a NullPointerException when the analytics component is
                // missing.
                if (analyticsHolder == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(field, "field");
                Intrinsics.checkNotNullParameter(value, "descriptor");
                return null;
            default:
                // The inner lambda shares context, field and descriptor, so the lazy value reads
                // the same holder's value that case 0 checks.
                return new LockBasedLazyValue((LockBasedStorageManager) context.componentHolder.getScope(), new FieldDescriptorLambda(context, field, descriptor, 0));
        }
    }
}
