/*
 * Resolves members of a Java class scope by Name, and kind chooses the lookup. Kind 0 builds a
 * property descriptor from a declared Java field. Kind 1 lists declared methods. Kind 2 merges
 * same-signature functions taken from the scope's f function. Any other kind assembles a member
 * list from the scope's g function. Kinds 0 and 1 first defer to the scope's main scope when there
 * is one, and read the lazily computed DeclaredMemberIndex otherwise. Kind 2, and other kinds on
 * non-annotation owners, end with a pass through the components' r member.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.DeclaredMemberIndex;

public final class FieldMemberProvider extends Lambda implements Function1 {
    // Selects which lookup this function performs.
    public final int kind;
    /**
     * Every branch reads from this scope: its resolver context, owner descriptor, member index and
     * f and g functions.
     */
    public final LazyJavaScope scope;

    public FieldMemberProvider(LazyJavaScope scope, int kind) {
        // Arity 1 matches the single Name argument that invoke receives.
        super(1);
        this.kind = kind;
        this.scope = scope;
    }

    /**
     * Serves kinds 1 and 2 from invoke. Kind 1 takes the first branch, and every other kind takes
     * the signature-merging branch.
     */
    public final Collection functionsByName(Name name) {
        int kind = this.kind;
        LazyJavaScope scope = this.scope;
        switch (kind) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(name, "name");
                    LazyJavaScope delegate = scope.getMainScope();
                    Collection collection;
                    // When a main scope exists, its f result is returned and the declared index is
                    // never consulted.
                    if (delegate != null) {
                        collection = (Collection) delegate.f.invoke(name);
                    } else {
                        ArrayList list = new ArrayList<>();
                        // getDeclaredMemberIndex() yields a function that is invoked to get the
                        // index. Each method found under the name is resolved to a descriptor, and
                        // only descriptors passing isVisibleAsFunction are kept.
                        for (JavaMethod method : (Collection<JavaMethod>) ((DeclaredMemberIndex) scope.getDeclaredMemberIndex().invoke()).findMethodsByName(name)) {
                            jv4 descriptor = scope.resolveMethodToFunctionDescriptor(method);
                            if (scope.isVisibleAsFunction(descriptor)) {
                                ((xi4) ((qv4) scope.getC().getComponents()).g).getClass();
                                list.add(descriptor);
                            }
                        }
                        // Runs after filtering, so scope.computeImplicitlyDeclaredFunctions sees only accepted descriptors.
                        scope.computeImplicitlyDeclaredFunctions(list, name);
                        collection = list;
                    }
                    return collection;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(name, "name");
                    // The LinkedHashSet drops duplicates from scope.f while keeping their order.
                    // The grouping below also follows first appearance.
                    LinkedHashSet set = new LinkedHashSet<>((Collection) scope.f.invoke(name));
                    LinkedHashMap groups = new LinkedHashMap<>();
                    Iterator iterator = set.iterator();
                    while (iterator.hasNext()) {
                        Object function = iterator.next();
                        // The grouping key is whatever pq0.d returns for the function with
                        // argument 2.
                        String signature = pq0.d((rd8) function, 2);
                        Object group = groups.get(signature);
                        if (group == null) {
                            group = new ArrayList<>();
                            groups.put(signature, group);
                        }
                        ((List) group).add(function);
                    }
                    // Groups sharing a signature are reduced to their most specific members.
                    for (List group : (Collection<List>) groups.values()) {
                        // Singleton groups stay as they are. Otherwise the whole group is removed
                        // and cga.P's survivors are re-added, so they move to the end of the set.
                        // For example, in [a, b, c] where a and c share a key and a survives, the
                        // set becomes [b, a].
                        if (group.size() != 1) {
                            Collection collection = (Collection) group;
                            Collection mostSpecific = cga.P(collection, g85.i);
                            set.removeAll(collection);
                            set.addAll(mostSpecific);
                        }
                    }
                    // scope.computeNonDeclaredFunctions may still change the set after the reduction and before the final
                    // pass.
                    scope.computeNonDeclaredFunctions(set, name);
                    LazyJavaResolverContext context = scope.getC();
                    // The returned value is a fresh list copied from the components' r.e result
                    // over the final set.
                    return (Collection) CollectionsKt.toList(((qv4) context.getComponents()).r.e(context, set));
                }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 1 and 2 both go to functionsByName, which branches on kind again.
        int kind = this.kind;
        LazyJavaScope scope = this.scope;
        switch (kind) {
            case 0:
                {
                    Name name = (Name) obj;
                    Intrinsics.checkNotNullParameter(name, "name");
                    LazyJavaScope delegate = scope.getMainScope();
                    q07 result;
                    if (delegate != null) {
                        result = (q07) delegate.g.invoke(name);
                    } else {
                        // A missing field, or a field that is an enum constant, falls through to
                        // the null result.
                        xb7 javaField = ((DeclaredMemberIndex) scope.getDeclaredMemberIndex().invoke()).findFieldByName(name);
                        if (javaField != null) {
                            Field field = javaField.a;
                            if (!field.isEnumConstant()) {
                                // The holder lets the property be replaced after enhancement,
                                // while later steps and the f85 initializer share the same
                                // reference.
                                Ref.ObjectRef propertyRef = new Ref.ObjectRef();
                                // A non-final Java field becomes a mutable property. The last
                                // nv4.O0 argument is true only for a field that is both final and
                                // static.
                                boolean isVar = !Modifier.isFinal(((Field) javaField.c()).getModifiers());
                                LazyJavaResolverContext context = scope.getC();
                                k75 annotations = ec6.P0(context, javaField);
                                uq1 owner = scope.getOwnerDescriptor();
                                xi4 defaultCache = l36.a;
                                s07 property = nv4.O0(owner, annotations, gwa.t0(javaField.g()), isVar, javaField.d(),
                                        ((zv4) ((qv4) context.getComponents()).j).h1(javaField),
                                        Modifier.isFinal(((Field) javaField.c()).getModifiers())
                                        && Modifier.isStatic(((Field) javaField.c()).getModifiers()));
                                propertyRef.element = property;
                                property.K0(null, null, null, null);
                                nd9 typeResolver = (nd9) context.getTypeResolver();
                                Type genericType = field.getGenericType();
                                Intrinsics.checkNotNullExpressionValue(genericType, "getGenericType(...)");
                                // The property type comes from the field's generic type, resolved
                                // through the context's type resolver with the attributes built by
                                // ab.T.
                                kotlin.reflect.jvm.internal.impl.types.KotlinType fieldType = typeResolver.m(xk5.o(genericType), ab.T(dk9.COMMON, false, false, null, 7));
                                if ((KotlinBuiltIns.F(fieldType) || KotlinBuiltIns.D(fieldType, fm8.f)) && Modifier.isFinal(((Field) javaField.c()).getModifiers())) {
                                    Modifier.isStatic(((Field) javaField.c()).getModifiers());
                                }
                                s07 typedProperty = (s07) propertyRef.element;
                                EmptyList empty = EmptyList.INSTANCE;
                                typedProperty.N0(fieldType, empty, scope.getDispatchReceiverParameter(), null, empty);
                                uq1 container = scope.getOwnerDescriptor();
                                q61 classDescriptor;
                                // Only owners of type q61 go through the components' x enhancer,
                                // which replaces the held property. Other owners keep the one
                                // built above.
                                if (container instanceof q61) {
                                    classDescriptor = (q61) container;
                                } else {
                                    classDescriptor = null;
                                }
                                if (classDescriptor != null) {
                                    ov8 enhancer = ((qv4) context.getComponents()).x;
                                    s07 current = (s07) propertyRef.element;
                                    propertyRef.element = ((sd1) enhancer).h(context, classDescriptor, current);
                                }
                                Object value = propertyRef.element;
                                op9 variable = (op9) value;
                                kotlin.reflect.jvm.internal.impl.types.KotlinType type = ((s07) value).getType();
                                // A null property or type calls x02.a with 66 or 67 and then
                                // throws a NullPointerException, so neither case goes on.
                                if (variable == null) {
                                    x02.a(66);
                                    throw null;
                                }
                                if (type == null) {
                                    x02.a(67);
                                    throw null;
                                }
                                int ignored = x02.a;
                                // An f85 initializer is attached only when h0() is false and
                                // ec6.x0(type) is false. The type must also satisfy fk9.b, or
                                // KotlinBuiltIns.F, or match one of the three builtin types
                                // checked against it including Number, or rm9.a. In every other
                                // case the break skips it.
                                initializer: {
                                    if (!variable.h0() && !ec6.x0(type)) {
                                        if (!fk9.b(type)) {
                                            KotlinBuiltIns builtIns = b12.e(variable);
                                            if (!KotlinBuiltIns.F(type)) {
                                                ic6 typeChecker = m55.a;
                                                if (!typeChecker.a(builtIns.u(), type) && !typeChecker.a(builtIns.j("Number").r(), type)
                                                        && !typeChecker.a(builtIns.e(), type) && !rm9.a(type)) {
                                                    break initializer;
                                                }
                                            }
                                        }
                                        ((s07) propertyRef.element).L0(null, new f85(scope, javaField, propertyRef, 1));
                                    }
                                }
                                pv4 cache = ((qv4) context.getComponents()).g;
                                q07 resolved = (q07) propertyRef.element;
                                ((xi4) cache).getClass();
                                // A null held property ends in xi4.a(6) and a throw. Otherwise the
                                // possibly enhanced property is returned.
                                if (resolved == null) {
                                    xi4.a(6);
                                    throw null;
                                }
                                return (q07) propertyRef.element;
                            }
                        }
                        result = null;
                    }
                    return result;
                }
            case 1:
                return functionsByName((Name) obj);
            case 2:
                return functionsByName((Name) obj);
            default:
                {
                    // Any kind other than 0 to 2 lands here. It collects scope.g's result for the
                    // name into the list through gwa.m and lets scope.n extend it.
                    Name name = (Name) obj;
                    Intrinsics.checkNotNullParameter(name, "name");
                    ArrayList list = new ArrayList<>();
                    gwa.m(scope.g.invoke(name), list);
                    scope.n(list, name);
                    uq1 owner = scope.getOwnerDescriptor();
                    int ignored = x02.a;
                    List members;
                    // Annotation-class owners return the list unchanged. All other owners pass it
                    // through the components' r.e first, as kind 2 does.
                    if (x02.n(owner, x61.ANNOTATION_CLASS)) {
                        members = CollectionsKt.toList(list);
                    } else {
                        LazyJavaResolverContext context = scope.getC();
                        members = CollectionsKt.toList(((qv4) context.getComponents()).r.e(context, list));
                    }
                    return members;
                }
        }
    }
}
