/*
 * One lambda class whose kind picks one of three jobs on an AbstractTypeConstructor's supertypes.
 * Kind 2 lists the supertypes of a given descriptor, and kind 3 records a supertype on the owner.
 * Any other kind fills a SupertypeHolder's visibleSupertypes from its allSupertypes.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;

public final class SupertypesLambda extends Lambda implements Function1 {
    public final int kind;
    public final AbstractTypeConstructor owner;

    public SupertypesLambda(AbstractTypeConstructor typeConstructorBase, int i) {
        super(1);
        this.kind = i;
        this.owner = typeConstructorBase;
    }

    @Override
    public final Object invoke(Object obj) {
        Collection classifierKnownSupertypes;
        Unit unit = Unit.INSTANCE;
        AbstractTypeConstructor typeConstructorBase = this.owner;
        switch (this.kind) {
            case 2:
                TypeDescriptor typeDescriptor = (TypeDescriptor) obj;
                Intrinsics.checkNotNullParameter(typeDescriptor, "it");
                Object obj2 = null;
                typeConstructorBase.getClass();
                // For another AbstractTypeConstructor, the result is computeSupertypes(false)
                // followed by the allSupertypes of its supertypesComputation result; any other
                // descriptor just reports getSupertypes2.
                if (typeDescriptor instanceof AbstractTypeConstructor) {
                    obj2 = typeDescriptor;
                }
                AbstractTypeConstructor typeConstructorBase2 = (AbstractTypeConstructor) obj2;
                if (typeConstructorBase2 != null) {
                    SupertypeHolder computed = (SupertypeHolder) typeConstructorBase2.supertypesComputation.invoke();
                    classifierKnownSupertypes = CollectionsKt.plus((Iterable) typeConstructorBase2.computeSupertypes(false), computed.allSupertypes);
                } else {
                    classifierKnownSupertypes = typeDescriptor.getSupertypes2();
                    Intrinsics.checkNotNullExpressionValue(classifierKnownSupertypes, "getSupertypes(...)");
                }
                return (Iterable) classifierKnownSupertypes;
            case 3:
                KotlinType kotlinType = (KotlinType) obj;
                Intrinsics.checkNotNullParameter(kotlinType, "it");
                // Returns Unit; the type goes straight to addKnownSupertype on the owner.
                typeConstructorBase.addKnownSupertype(kotlinType);
                return unit;
            default:
                SupertypeHolder supertypeHolder = (SupertypeHolder) obj;
                Intrinsics.checkNotNullParameter(supertypeHolder, "supertypes");
                ((DeclaredClassifier) typeConstructorBase.getDeclarationDescriptor()).getClass();
                Collection supertypes = supertypeHolder.allSupertypes;
                Intrinsics.checkNotNullParameter(supertypes, "superTypes");
                // An empty supertype set falls back to the owner's default supertype as a one-item
                // list, or an empty list when there is none.
                if (supertypes.isEmpty()) {
                    KotlinType defaultSupertype = typeConstructorBase.getDefaultSupertype();
                    List list = null;
                    if (defaultSupertype != null) {
                        list = CollectionsKt.listOf(defaultSupertype);
                    }
                    supertypes = (Collection) (list == null ? EmptyList.INSTANCE : list);
                }
                List supertypeList = null;
                // processSupertypes takes a List, so any other collection is copied with toList
                // first.
                if (supertypes instanceof List) {
                    supertypeList = (List) supertypes;
                }
                List processed = typeConstructorBase.processSupertypes(supertypeList == null ? CollectionsKt.toList((Iterable) supertypes) : supertypeList);
                Intrinsics.checkNotNullParameter(processed, "<set-?>");
                // The processed list replaces visibleSupertypes on the same holder.
                supertypeHolder.visibleSupertypes = processed;
                return unit;
        }
    }
}
