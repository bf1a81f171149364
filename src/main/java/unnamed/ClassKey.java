/*
 * Identifies a class by its package FqName and simple Name. Two keys are equal when both parts are
 * equal, and hashCode and toString are built from the same two parts. toString gives a slash path:
 * package a.b with class C prints "a/b/C".
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.SpecialNames;

public final class ClassKey {
    public final Name className;

    public final FqName packageName;

    static {
        FqName.Companion.topLevel(SpecialNames.LOCAL);
    }

    public ClassKey(FqName classNameRef, Name searchItem) {
        // Only the package is null-checked here; hashCode and toString call methods on both
        // fields.
        Intrinsics.checkNotNullParameter(classNameRef, "packageName");
        this.packageName = classNameRef;
        this.className = searchItem;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassKey)) {
            return false;
        }
        ClassKey classKey = (ClassKey) obj;
        if (!Intrinsics.areEqual(this.packageName, classKey.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.className, classKey.className)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // With package hash p and class hash c the result is (c + 961p) * 31, for example p = 1, c
        // = 2 gives 963 * 31 = 29853.
        return (this.className.hashCode() + (this.packageName.hashCode() * 961)) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Every dot in the package becomes a slash before the class name is appended.
        String str = StringsKt.replace(this.packageName.asString(), '.', '/', false) + "/" + this.className;
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }
}
