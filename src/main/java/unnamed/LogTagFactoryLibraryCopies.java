/*
 * Compares the nullability of an overriding function's value parameters with those of the function
 * it overrides. The comparison runs in isNullabilityMismatch, which pairs the parameters and
 * resolves each side through resolvePropagatedType. Alongside it sit a reflect-type wrapper, a
 * class metadata reader, a count-prefixed int reader and two formatted null-argument errors. The
 * static methods share no state. The instance methods r, e, h and i all branch on the logLevel
 * field, so what each returns or throws depends on the value the int constructor stored.
 */
package unnamed;

import android.util.Log;
import com.hihonor.obs.crossdevice.data.Cmd;
import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

/**
 * Static members of LogTagFactory, unchanged (kept out of the build): kotlin-reflect's
 * nullability check of overridden parameters, its propagated-type resolution, reflect-type wrapping,
 * class metadata reading, the int-array reader with its sneaky rethrow and the null-argument error.
 * No file calls them (LogTagFactory serves WorkManager's logger, the cross-device callback and
 * markwon's builder default); their shrunk kotlin-reflect types (ty0, g43, kp9, ...) are in no jar.
 */
final class LogTagFactoryLibraryCopies {
    /**
     * Returns true as soon as one zipped pair of parameters disagrees on resolving to an mz4. Any
     * other pairing of descriptor types gives false, and so do pairs that all agree.
     */
    public static boolean isNullabilityMismatch(ty0 superDescriptor, ty0 subDescriptor) {
        Intrinsics.checkNotNullParameter(superDescriptor, "superDescriptor");
        Intrinsics.checkNotNullParameter(subDescriptor, "subDescriptor");
        // Only a jv4 sub descriptor against a g43 super descriptor is compared; every other
        // combination falls through to false.
        if (subDescriptor instanceof jv4 && superDescriptor instanceof g43) {
            jv4 subSimpleFunction = (jv4) subDescriptor;
            subSimpleFunction.b0().size();
            g43 superSimpleFunction = (g43) superDescriptor;
            superSimpleFunction.b0().size();
            // The parameter lists come from a_5() of each function, while resolvePropagatedType
            // below gets the functions themselves.
            List subValueParameters = subSimpleFunction.a_5().b0();
            Intrinsics.checkNotNullExpressionValue(subValueParameters, "getValueParameters(...)");
            List superValueParameters = superSimpleFunction.a_5().b0();
            Intrinsics.checkNotNullExpressionValue(superValueParameters, "getValueParameters(...)");
            // zip stops at the shorter list, so surplus parameters are never compared; with 3 sub
            // and 2 super parameters, only two pairs are checked.
            for (Pair parameterPair : (ArrayList<Pair>) CollectionsKt.zip((Iterable) subValueParameters, (Iterable) superValueParameters)) {
                kp9 subValueParameter = (kp9) parameterPair.a;
                kp9 superValueParameter = (kp9) parameterPair.b;
                // The sub side is passed on as a g43, so a jv4 that is not also a g43 fails here
                // with ClassCastException.
                g43 subFunction = (g43) subDescriptor;
                Intrinsics.checkNotNull(subValueParameter);
                boolean paramIsSubNullable = resolvePropagatedType(subFunction, subValueParameter) instanceof mz4;
                Intrinsics.checkNotNull(superValueParameter);
                // Only whether each side is an mz4 counts here, not which mz4 it is.
                if (paramIsSubNullable != resolvePropagatedType(superSimpleFunction, superValueParameter) instanceof mz4) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a parameter's type through gwa.e0 under mode w43.i. Two cases first make the type
     * nullable with fk9.h(type, true); every other path maps the declared type unchanged.
     */
    public static nz4 resolvePropagatedType(g43 f, kp9 valueParameter) {
        Intrinsics.checkNotNullParameter(f, "f");
        boolean isRemove = Intrinsics.areEqual(((vq1) f).getName().b(), "remove");
        w43 mode = w43.i;
        q61 parameterClass = null;
        // The first case needs a function named remove with exactly one parameter, whose
        // b12.k(f).n_3() is not a tu4 and for which w45.z is false.
        if (isRemove && f.b0().size() == 1 && !(b12.k(f).n_3() instanceof tu4) && !w45.z(f)) {
            List originalParameters = f.a_5().b0();
            Intrinsics.checkNotNullExpressionValue(originalParameters, "getValueParameters(...)");
            k55 type = ((pp9) (kp9) CollectionsKt.single((java.util.List) originalParameters)).getType();
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            jj9 factory = jj9.k;
            nz4 mappedType = (nz4) gwa.e0(type, factory, mode);
            mz4 primitiveType = mappedType instanceof mz4 ? (mz4) mappedType : null;
            // The case continues only when the original parameter maps to an mz4 whose i is
            // ty4.INT.
            if ((primitiveType != null ? primitiveType.i : null) == ty4.INT) {
                // If xs0.a gives null, this case is dropped and the ordinary checks below decide.
                g43 sf = xs0.a(f);
                if (sf != null) {
                    List overriddenParameters = sf.a_5().b0();
                    Intrinsics.checkNotNullExpressionValue(overriddenParameters, "getValueParameters(...)");
                    k55 overriddenType = ((pp9) (kp9) CollectionsKt.single((java.util.List) overriddenParameters)).getType();
                    Intrinsics.checkNotNullExpressionValue(overriddenType, "getType(...)");
                    nz4 mappedOverriddenType = (nz4) gwa.e0(overriddenType, factory, mode);
                    uq1 containingDeclaration = sf.n_3();
                    Intrinsics.checkNotNullExpressionValue(containingDeclaration, "getContainingDeclaration(...)");
                    // The nullable mapping is returned only when the container's b12.h equals
                    // fm8.J.i() and the overridden parameter maps to an lz4 whose i is
                    // java/lang/Object. For example, an INT parameter of remove whose overridden
                    // counterpart is Object gets the nullable mapping.
                    if (Intrinsics.areEqual(b12.h(containingDeclaration), fm8.J.i()) && (mappedOverriddenType instanceof lz4) && Intrinsics.areEqual(((lz4) mappedOverriddenType).i, "java/lang/Object")) {
                        k55 boxedType = ((pp9) valueParameter).getType();
                        Intrinsics.checkNotNullExpressionValue(boxedType, "getType(...)");
                        return (nz4) gwa.e0(fk9.h(boxedType, true), jj9.k, mode);
                    }
                }
            }
        }
        k55 parameterType;
        // Functions with no parameters or with several skip the class check and map the declared
        // type.
        if (f.b0().size() != 1) {
            parameterType = ((pp9) valueParameter).getType();
            Intrinsics.checkNotNullExpressionValue(parameterType, "getType(...)");
            return (nz4) gwa.e0(parameterType, jj9.k, mode);
        }
        uq1 containingDeclaration = f.n_3();
        // A container that is not a q61 also maps the declared type unchanged.
        q61 containingClass = containingDeclaration instanceof q61 ? (q61) containingDeclaration : null;
        if (containingClass == null) {
            parameterType = ((pp9) valueParameter).getType();
            Intrinsics.checkNotNullExpressionValue(parameterType, "getType(...)");
            return (nz4) gwa.e0(parameterType, jj9.k, mode);
        }
        List valueParameters = f.b0();
        Intrinsics.checkNotNullExpressionValue(valueParameters, "getValueParameters(...)");
        // The single parameter's classifier comes from getType().I0().a(); a classifier that is
        // not a q61 leaves parameterClass null.
        ClassifierDescriptor classifier = ((pp9) (kp9) CollectionsKt.single((java.util.List) valueParameters)).getType().I0().a();
        if (classifier instanceof q61) {
            parameterClass = (q61) classifier;
        }
        // The type is made nullable only when both classes exist, w45.t of the container is not
        // null, and b12.g gives equal results for both classes; any failed check maps the declared
        // type.
        if (parameterClass == null || w45.t(containingClass) == null || !Intrinsics.areEqual(b12.g(containingClass), b12.g(parameterClass))) {
            parameterType = ((pp9) valueParameter).getType();
            Intrinsics.checkNotNullExpressionValue(parameterType, "getType(...)");
            return (nz4) gwa.e0(parameterType, jj9.k, mode);
        }
        k55 nullableType = ((pp9) valueParameter).getType();
        Intrinsics.checkNotNullExpressionValue(nullableType, "getType(...)");
        return (nz4) gwa.e0(fk9.h(nullableType, true), jj9.k, mode);
    }

    /**
     * The checks run in order: a primitive Class becomes cc7, a generic array or array Class
     * becomes ib7, a WildcardType becomes hc7, and anything else becomes tb7. For example,
     * int.class gives cc7, and int[].class gives ib7 because it is not primitive.
     */
    public static ec7 wrapReflectType(Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return ((type instanceof Class) && ((Class) type).isPrimitive()) ? new cc7((Class) type) : ((type instanceof GenericArrayType) || ((type instanceof Class) && ((Class) type).isArray())) ? new ib7(type) : type instanceof WildcardType ? new hc7((WildcardType) type) : new tb7(type);
    }

    /**
     * Always throws. i picks the parameter name (1 to 6, anything else gives method), and 5 or 6
     * name reportSignatureErrors while the rest name resolvePropagatedSignature. For example, i =
     * 3 reports 'valueParameters' of resolvePropagatedSignature.
     */
    public static void throwNullArgumentError(int i) {
        Object[] objArr = new Object[3];
        switch (i) {
            case 1:
                objArr[0] = "owner";
                break;
            case 2:
                objArr[0] = "returnType";
                break;
            case 3:
                objArr[0] = "valueParameters";
                break;
            case 4:
                objArr[0] = "typeParameters";
                break;
            case 5:
                objArr[0] = "descriptor";
                break;
            case 6:
                objArr[0] = "signatureErrors";
                break;
            default:
                objArr[0] = "method";
                break;
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$1";
        if (i == 5 || i == 6) {
            objArr[2] = "reportSignatureErrors";
        } else {
            objArr[2] = "resolvePropagatedSignature";
        }
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr));
    }

    /**
     * Returns null when the reader leaves g or a null. It also returns null for a
     * version-compatible CLASS, FILE_FACADE or MULTIFILE_CLASS_PART whose d strings are missing.
     */
    public static ic7 readClassMetadata(Class klass) {
        Intrinsics.checkNotNullParameter(klass, "klass");
        // Every reader field is reset before cw8.l0 fills it, so the outcome rests only on what
        // that call sets.
        j77 reader = new j77();
        reader.a = null;
        reader.b = null;
        boolean fallback = false;
        reader.c = 0;
        reader.d = null;
        reader.e = null;
        reader.f = null;
        reader.g = null;
        reader.h = null;
        cw8.l0(klass, reader);
        py4 jvmMetadataVersion = py4.g;
        a55 localizer = null;
        if (!(reader.g == null || reader.a == null)) {
            // Bit 8 of c supplies the version's flag; for example, c = 9 gives true and c = 6
            // gives false.
            py4 version = new py4(reader.a, (reader.c & 8) != 0 ? true : fallback);
            // When the version fails b against py4.g, d moves to f and d becomes null. The kind
            // check is then skipped, and the strings reach a55 as its moved array.
            if (!version.b(jvmMetadataVersion)) {
                reader.f = reader.d;
                reader.d = null;
            } else {
                z45 kind = reader.g;
                if ((kind == z45.CLASS || kind == z45.FILE_FACADE || kind == z45.MULTIFILE_CLASS_PART) && reader.d == null) {
                    return null;
                }
            }
            String[] extraStrings = reader.h;
            if (extraStrings != null) {
                // h goes to ao0.b only when it is present.
                ao0.b(extraStrings);
            }
            z45 classKind = reader.g;
            String[] primaryStrings = reader.d;
            String[] movedStrings = reader.f;
            String[] localStrings = reader.e;
            String packageName = reader.b;
            // The a55 receives the kind, the version, the three string arrays, the package name
            // from b and the raw c flags.
            localizer = new a55(classKind, version, primaryStrings, movedStrings, localStrings, packageName, reader.c);
        }
        if (localizer == null) {
            return null;
        }
        return new ic7(klass, localizer);
    }

    /**
     * Reads a leading int with readInt, builds do4(1, count, 1) from it, then reads one more int
     * each time the iterator reports c.
     */
    public static ls0 readIntArray(InputStream stream) {
        try {
            DataInputStream dis = new DataInputStream(stream);
            bo4 range = new do4(1, dis.readInt(), 1);
            // collectionSizeOrDefault only presizes the list, using 10 when range is not a
            // Collection.
            ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (((co4) it).c) {
                ((zn4) it).c();
                values.add(Integer.valueOf(dis.readInt()));
            }
            int[] array = CollectionsKt.toIntArray(values);
            // copyOf hands ls0 a separate array of the same length.
            return new ls0(Arrays.copyOf(array, array.length));
        } catch (Throwable th) {
            // Any failure, such as the EOFException readInt throws on a stream that ends early,
            // leaves as the same throwable without being declared.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass the compiler; at run time the
        // original object is thrown unchanged.
        throw (T) thrown;
    }

// The roles no file uses (moved with the interfaces LogTagFactory declared for them, wc8, oo4 and l55,
// which no file of the tree or jar defines): the placeholder ExtractorOutput (r, h, e), kotlin-reflect's
// equality check (b, with its null-argument error) and its enum lookups (i, variants 22 to 25, which only
// the two-argument constructor makes).
    @Override
    public void r(e58 seekMap) {
        // Returns only when logLevel is 0; any other value throws UnsupportedOperationException.
        switch (this.logLevel) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean b(li9 oldItem, li9 newItem) {
        // A null oldItem reports index 0 and a null newItem reports 1. The throw null after each
        // is never reached, because throwNullArgumentEqualsError always throws.
        if (oldItem == null) {
            throwNullArgumentEqualsError(0);
            throw null;
        }
        if (newItem == null) {
            throwNullArgumentEqualsError(1);
            throw null;
        }
        // With both items present, equality is decided by the items' own equals.
        return oldItem.equals(newItem);
    }

    @Override
    public sc9 h(int id, int type) {
        // id and type do not affect the result. logLevel 0 yields a new qa2 on each call, and any
        // other value throws.
        switch (this.logLevel) {
            case 0:
                return new qa2();
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Values without their own case fall back to 2.
    public LogTagFactory(int logLevelValue, int unused) {
        // For example, 18, 22 or 27 become 2, while 19 and 28 are kept as given.
        switch (logLevelValue) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 26:
            case 28:
                this.logLevel = logLevelValue;
                return;
            default:
                this.logLevel = 2;
                return;
        }
    }

    @Override
    public no4 i(int index) {
        // Each case maps index 0 to its first listed constant and returns null past its last one;
        // for example, logLevel 24 with index 2 gives k27.LOCAL, and index 3 gives null.
        switch (this.logLevel) {
            case 22:
                if (index == 0) {
                    return k17.CLASS;
                }
                if (index == 1) {
                    return k17.INTERFACE;
                }
                if (index == 2) {
                    return k17.ENUM_CLASS;
                }
                if (index == 3) {
                    return k17.ENUM_ENTRY;
                }
                if (index == 4) {
                    return k17.ANNOTATION_CLASS;
                }
                if (index == 5) {
                    return k17.OBJECT;
                }
                if (index == 6) {
                    return k17.COMPANION_OBJECT;
                }
                return null;
            case 23:
                if (index == 0) {
                    return x17.TRUE;
                }
                if (index == 1) {
                    return x17.FALSE;
                }
                if (index == 2) {
                    return x17.NULL;
                }
                return null;
            case 24:
                if (index == 0) {
                    return k27.CLASS;
                }
                if (index == 1) {
                    return k27.PACKAGE;
                }
                if (index == 2) {
                    return k27.LOCAL;
                }
                return null;
            case 25:
                if (index == 0) {
                    return c37.WARNING;
                }
                if (index == 1) {
                    return c37.ERROR;
                }
                if (index == 2) {
                    return c37.HIDDEN;
                }
                return null;
            // Every logLevel outside 22 to 25 uses this fz4 table, including the constructor's
            // fallback value 2.
            default:
                if (index == 0) {
                    return fz4.NONE;
                }
                if (index == 1) {
                    return fz4.INTERNAL_TO_CLASS_ID;
                }
                if (index == 2) {
                    return fz4.DESC_TO_CLASS_ID;
                }
                return null;
        }
    }

    @Override
    public void e() {
        // As in r, this returns only for logLevel 0 and throws UnsupportedOperationException
        // otherwise.
        switch (this.logLevel) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void throwNullArgumentEqualsError(int i) {
        Object[] objArr = new Object[3];
        if (i != 1) {
            objArr[0] = "a";
        } else {
            objArr[0] = "b";
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1";
        objArr[2] = "equals";
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr));
    }
}
