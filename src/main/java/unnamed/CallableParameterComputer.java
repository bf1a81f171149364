/*
 * Computes one fact about a KCallableImpl, chosen by kind. Kind 0 builds the argument array for a
 * call with defaults. Kinds 1 and 5 yield type arguments or type parameters. Kind 2 builds the
 * KParameter list, kind 3 the Java return type and kind 4 the Kotlin return KTypeImpl. Any other
 * kind tells whether some parameter type passes yo9.h. Every branch reads the descriptor afresh
 * when invoke() runs, and kind 4 builds a kind-3 instance as the Java-type supplier of its
 * KTypeImpl.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.KParameterImpl;
import kotlin.reflect.jvm.internal.KTypeParameterImpl;
import kotlin.reflect.jvm.internal.KTypeImpl;
import kotlin.reflect.jvm.internal.KCallableImpl;

public final class CallableParameterComputer extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke(); only 0 to 5 have their own branch, and every other value
     * falls to the parameter-type check.
     */
    public final int kind;
    /**
     * Callable whose descriptor and parameters every branch reads; it is also the owner recorded
     * in each created KParameterImpl and KTypeParameterImpl.
     */
    public final KCallableImpl descriptor;

    /**
     * Shared by kinds 1 and 5 of invoke(). Kind 1 returns yo9.d of the descriptor as is. Any other
     * kind wraps each descriptor type parameter in a KTypeParameterImpl owned by this callable,
     * keeping their order.
     */
    public final List invoke$computeTypeArguments() {
        int kind = this.kind;
        KCallableImpl descriptor = this.descriptor;
        switch (kind) {
            case 1:
                return yo9.d(descriptor.getDescriptor());
            default: {
                List typeParameters = descriptor.getDescriptor().p();
                Intrinsics.checkNotNullExpressionValue(typeParameters, "getTypeParameters(...)");
                Iterable iterable = (Iterable) typeParameters;
                // Presizes to the collection size, or to 10 when the iterable is not a Collection.
                int capacity = CollectionUtils.sizeOrDefault(iterable, 10);
                ArrayList result = new ArrayList<>(capacity);
                for (TypeParameter typeParameter : (Iterable<TypeParameter>) iterable) {
                    Object companion = KTypeParameterImpl.d;
                    Intrinsics.checkNotNull(typeParameter);
                    result.add(new KTypeParameterImpl(descriptor, typeParameter));
                }
                return result;
            }
        }
    }

    /**
     * Dispatches on kind. Results are boxed Objects: an Object[] for 0, Lists for 1, 2 and 5, a
     * java.lang.reflect.Type for 3, a KTypeImpl for 4 and a Boolean for the rest.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Type type = null;
        int index = 0;
        KCallableImpl descriptor = this.descriptor;
        switch (kind) {
            case 0: {
                List parameters = descriptor.getParameters();
                int size = parameters.size();
                // A suspend callable gets one extra slot after its parameters, which this loop
                // never fills and so leaves null.
                int argumentCount = (descriptor.isSuspend() ? 1 : 0) + size;
                int maskBits;
                // When descriptor.e holds true, each VALUE parameter adds z(parameter) bits.
                // Otherwise each VALUE parameter adds one bit, and an empty collection
                // short-circuits to zero.
                if ((Boolean) descriptor.e.getValue()) {
                    maskBits = 0;
                    for (KParameter parameter : (List<KParameter>) parameters) {
                        maskBits += ((KParameterImpl) parameter).getKind() == KParameter.Kind.VALUE ? descriptor.z(parameter) : 0;
                    }
                } else {
                    Iterable iterable = (Iterable) parameters;
                    if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                        maskBits = 0;
                    } else {
                        maskBits = 0;
                        for (KParameter parameter : (Iterable<KParameter>) iterable) {
                            // A count that wraps past Integer.MAX_VALUE turns negative and raises
                            // the overflow error rather than giving a wrong mask count.
                            if (((KParameterImpl) parameter).getKind() == KParameter.Kind.VALUE && ++maskBits < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                // One mask slot per 32 value parameters, rounded up
                maskBits += 31;
                // Example: 33 bits give (33 + 31) / 32 = 2 masks, 32 give 1, and 0 give 0.
                int maskCount = maskBits / 32;
                // Layout: parameter slots by index, the optional continuation slot, maskCount mask
                // slots, then one trailing slot that stays null.
                Object[] arguments = new Object[argumentCount + maskCount + 1];
                for (KParameter parameter : (List<KParameter>) parameters) {
                    KParameterImpl kParameter = (KParameterImpl) parameter;
                    boolean optional = kParameter.isOptional();
                    int position = kParameter.getIndex();
                    // An optional parameter whose type is null, or whose classifier is missing or
                    // rejected by hn4.b, gets yo9.e of its type. An optional parameter whose
                    // classifier hn4.b accepts falls through to the vararg check.
                    if (optional) {
                        KTypeImpl parameterType = kParameter.getType();
                        FqName utilMarker = yo9.a;
                        kotlin.reflect.jvm.internal.impl.types.KotlinType kotlinType = parameterType.getType();
                        if (kotlinType == null) {
                            // An optional parameter gets a default placeholder, unless it is of an
                            // inline class type, which falls through to the isVararg() check.
                            arguments[position] = yo9.e(pq0.v(kParameter.getType()));
                            continue;
                        }
                        int inlineClassMarker = hn4.a;
                        ClassifierDescriptor classifier = kotlinType.I0().a();
                        if (classifier == null || !hn4.b(classifier)) {
                            arguments[position] = yo9.e(pq0.v(kParameter.getType()));
                            continue;
                        }
                    }
                    // A vararg slot not filled above gets KCallableImpl.u of its type. Other slots
                    // stay null.
                    if (kParameter.isVararg()) {
                        arguments[position] = KCallableImpl.u(kParameter.getType());
                    }
                }
                // Each mask starts as boxed 0, so no bit is set until a caller marks parameters.
                for (int maskIndex = 0; maskIndex < maskCount; maskIndex++) {
                    arguments[argumentCount + maskIndex] = 0;
                }
                return arguments;
            }
            case 1:
                return invoke$computeTypeArguments();
            // Parameter indices run in order: instance receiver, then extension receiver, then
            // value parameters. Example: both receivers and two values give indices 0, 1, 2 and 3.
            // When B() is true, both receivers are skipped and values start at 0.
            case 2: {
                MutableItemCollection callable = descriptor.getDescriptor();
                ArrayList result = new ArrayList<>();
                int paramIndex;
                if (!descriptor.B()) {
                    t2 instanceReceiver = yo9.g(callable);
                    if (instanceReceiver != null) {
                        Object companion = KParameterImpl.f;
                        KParameter.Kind parameterKind = KParameter.Kind.INSTANCE;
                        // The second tz4 argument is 0 here and 1 for the extension receiver,
                        // which keeps the two receiver sources apart.
                        tz4 receiverType = new tz4(instanceReceiver, 0);
                        result.add(new KParameterImpl(descriptor, 0, parameterKind, receiverType));
                        paramIndex = 1;
                    } else {
                        paramIndex = 0;
                    }
                    t2 extensionReceiver = callable.i0();
                    if (extensionReceiver != null) {
                        Object companion = KParameterImpl.f;
                        KParameter.Kind parameterKind = KParameter.Kind.EXTENSION_RECEIVER;
                        tz4 receiverType = new tz4(extensionReceiver, 1);
                        result.add(new KParameterImpl(descriptor, paramIndex, parameterKind, receiverType));
                        paramIndex++;
                    }
                } else {
                    paramIndex = 0;
                }
                int valueCount = callable.b0().size();
                while (index < valueCount) {
                    Object companion = KParameterImpl.f;
                    KParameter.Kind parameterKind = KParameter.Kind.VALUE;
                    uz4 valueType = new uz4(callable, index);
                    result.add(new KParameterImpl(descriptor, paramIndex, parameterKind, valueType));
                    index++;
                    paramIndex++;
                }
                // Reordering happens only when A() holds, the descriptor is a RequestFactory and
                // there are at least two entries; it uses gy4(1) as the comparator.
                if (descriptor.A() && callable instanceof RequestFactory && result.size() > 1) {
                    CollectionsKt.sortWith(result, new gy4(1));
                }
                // Drops spare capacity, because the list is kept as the callable's parameter list.
                result.trimToSize();
                return result;
            }
            // For a suspend callable, this looks at the parameter type picked by ListUtils.L1 from
            // v().b(). If it is a Continuation with a wildcard type argument that has lower
            // bounds, ArgUtils.B0 of those bounds becomes the return type.
            case 3:
                if (descriptor.isSuspend()) {
                    Object lastParameterType = ListUtils.L1(descriptor.v().b());
                    ParameterizedType parameterizedType;
                    if (lastParameterType instanceof ParameterizedType) {
                        parameterizedType = (ParameterizedType) lastParameterType;
                    } else {
                        parameterizedType = null;
                    }
                    if (Intrinsics.areEqual(parameterizedType != null ? parameterizedType.getRawType() : null, Continuation.class)) {
                        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                        Intrinsics.checkNotNullExpressionValue(actualTypeArguments, "getActualTypeArguments(...)");
                        Object continuationArgument = ArgUtils.P0(actualTypeArguments);
                        WildcardType wildcardType;
                        if (continuationArgument instanceof WildcardType) {
                            wildcardType = (WildcardType) continuationArgument;
                        } else {
                            wildcardType = null;
                        }
                        if (wildcardType != null) {
                            Type[] lowerBounds = wildcardType.getLowerBounds();
                            if (lowerBounds != null) {
                                type = (Type) ArgUtils.B0(lowerBounds);
                            }
                        }
                    }
                }
                // Non-suspend callables, and suspend ones where the Continuation pattern does not
                // match, use v().h().
                return type == null ? descriptor.v().h() : type;
            case 4: {
                Object companion = KTypeImpl.e;
                kotlin.reflect.jvm.internal.impl.types.KotlinType returnType = descriptor.getDescriptor().h();
                Intrinsics.checkNotNull(returnType);
                // The kind-3 computer supplies the Java type that goes with this Kotlin return
                // type.
                CallableParameterComputer computer = new CallableParameterComputer(descriptor, 3);
                return new KTypeImpl(returnType, computer);
            }
            case 5:
                return invoke$computeTypeArguments();
            // Returns true as soon as one parameter's type passes yo9.h. It returns false when
            // none passes or there are no parameters. index is reused here as the found flag.
            default: {
                Iterable parameters = (Iterable) descriptor.getParameters();
                if (!(parameters instanceof Collection) || !((Collection) parameters).isEmpty()) {
                    Iterator iterator = parameters.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return index != 0;
                        }
                    } while (!yo9.h(((KParameterImpl) (KParameter) iterator.next()).getType()));
                    index = 1;
                }
                return index != 0;
            }
        }
    }

    public CallableParameterComputer(KCallableImpl descriptor, int kind) {
        // Arity 0 matches the Function0 contract of invoke().
        super(0);
        this.kind = kind;
        this.descriptor = descriptor;
    }
}
