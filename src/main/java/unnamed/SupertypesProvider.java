/*
 * Implements two separate lookups. readValue reads a float from JSON, scales it and rounds it to
 * an integer. supertypesOf lazily maps a class's supertypes through SessionRetriever and groups
 * them in chunks of two.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class SupertypesProvider implements ValueReader, NeighborSource {
    public static final SupertypesProvider instance = new SupertypesProvider();
    public static final SupertypesProvider altInstance = new SupertypesProvider();

    @Override
    public Object readValue(JsonReader json, float scale) throws IOException {
        // Math.round on a float returns an int: 1.4 with scale 2 gives 2.8, which becomes 3.
        return Math.round(JsonValues.readFloat(json) * scale);
    }

    @Override
    public Iterable supertypesOf(Object obj) {
        ClassifierInfo classifier = (ClassInfo) obj;
        int marker = DescriptorHelpers.INIT_MARKER;
        Collection supertypes = classifier.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        TransformedSequence sequence = SequenceOps.transform(CollectionOps.asSequence((Iterable) supertypes), SessionRetriever.INSTANCE);
        return new ChunkedIterable(sequence, 2);
    }
}
