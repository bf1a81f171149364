/*
 * Describes which declarations a set of ValidationRule checks applies to, either by one Name, a
 * Regex or a collection of names, together with an extra check function. The checked constructors
 * set exactly one of nameMatcher and nameList, leave pattern null, and copy the rules array. The
 * first constructor stores all five values as passed, without null checks.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ValidationSpec {
    public final Name nameMatcher;
    public final Regex pattern;
    public final Collection nameList;
    public final Function1 additionalChecks;
    public final ValidationRule[] checks;

    public ValidationSpec(Name name, Regex pattern, Collection nameList, Function1 additionalChecks, ValidationRule... checks) {
        this.nameMatcher = name;
        this.pattern = pattern;
        this.nameList = nameList;
        this.additionalChecks = additionalChecks;
        // The varargs array is kept as given, so a caller passing its own array shares it with
        // this spec.
        this.checks = checks;
    }

    public ValidationSpec(Name name, ValidationRule[] checks) {
        // Defaults the extra check to EmptyBuilderLambda.INSTANCE; the Set form uses
        // NoOpReceiverFunction.INSTANCE instead.
        this(name, checks, EmptyBuilderLambda.INSTANCE);
    }

    public ValidationSpec(Name name, ValidationRule[] checks, Function1 additionalChecks) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(additionalChecks, "additionalChecks");
        this.nameMatcher = name;
        this.pattern = null;
        this.nameList = null;
        this.additionalChecks = additionalChecks;
        // The copy keeps later changes to the caller's array out of this spec.
        this.checks = Arrays.copyOf(checks, checks.length);
    }

    public ValidationSpec(Set nameList, ValidationRule[] checks) {
        this(nameList, checks, NoOpReceiverFunction.INSTANCE);
    }

    public ValidationSpec(Collection nameList, ValidationRule[] checks, Function1 additionalChecks) {
        Intrinsics.checkNotNullParameter(nameList, "nameList");
        Intrinsics.checkNotNullParameter(additionalChecks, "additionalChecks");
        this.nameMatcher = null;
        this.pattern = null;
        this.nameList = nameList;
        this.additionalChecks = additionalChecks;
        this.checks = Arrays.copyOf(checks, checks.length);
    }
}
