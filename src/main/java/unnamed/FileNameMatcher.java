/*
 * Singleton predicate over TypeNode. It is true only when the type's classifier is the class named
 * by KnownFqNames.matchedFqName.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public final class FileNameMatcher extends Lambda implements Function1 {
    public static final FileNameMatcher INSTANCE = new FileNameMatcher(1);

    public FileNameMatcher(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ClassifierDescriptor classifier = ((TypeNode) obj).getTypeConstructor().getClassifier();
        Boolean matches;
        if (classifier == null) {
            // Types without a classifier never match.
            matches = Boolean.FALSE;
        } else {
            Name name = classifier.getName();
            FqName expected = KnownFqNames.matchedFqName;
            // The short name is compared first as a cheap filter. Because && short-circuits, the
            // full name from ClassifierNames.fqNameOf is computed only when the short name
            // matches.
            matches = Intrinsics.areEqual(name, expected.shortName())
                    && Intrinsics.areEqual(ClassifierNames.fqNameOf(classifier), expected);
        }
        return matches;
    }
}
