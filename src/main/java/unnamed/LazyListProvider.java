/*
 * Lazily supplies the synthetic members of a Kotlin enum's static scope, chosen by kind. Kind 0
 * gives the values and valueOf function descriptors built from the enum class. Any other kind
 * gives the entries property, but only when the scope has entries enabled, and an empty list
 * otherwise.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl;
import kotlinx.coroutines.DelayKt;

import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.StaticScopeForKotlinEnum;

public final class LazyListProvider extends Lambda implements Function0 {
    public final int kind;
    public final StaticScopeForKotlinEnum source;

    public LazyListProvider(StaticScopeForKotlinEnum enumScope, int i) {
        super(0);
        this.kind = i;
        this.source = enumScope;
    }

    public final List invokeInternal() {
        int i = this.kind;
        StaticScopeForKotlinEnum enumScope = this.source;
        switch (i) {
            case 0:
                // The order is fixed: values comes first, then valueOf.
                return CollectionsKt.listOf(new FunctionDescriptorImpl[]{DelayKt.createEnumValuesMethod(enumScope.enumClass), DelayKt.createEnumValueOfMethod(enumScope.enumClass)});
            default:
                if (enumScope.entriesEnabled) {
                    return CollectionsKt.listOf(DelayKt.createEnumEntriesProperty(enumScope.enumClass));
                }
                // A shared immutable empty list, so callers must not add to it.
                return EmptyList.INSTANCE;
        }
    }

    @Override
    public final Object invoke() {
        // Both kinds go through invokeInternal, which does the switching itself.
        switch (this.kind) {
            case 0:
                return invokeInternal();
            default:
                return invokeInternal();
        }
    }
}
