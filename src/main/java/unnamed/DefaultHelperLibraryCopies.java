package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

// DefaultHelperLibraryCopies.java: members of DefaultHelper (same package), unchanged, kept out of
// the build (build-excludes.txt). Decompiled library internals under the app's names whose types no file
// defines: ExoPlayer's empty timeline/sample stream (createTimeline over DurationBase, read(MediaInput),
// readData(JsonKey, SampleBuffer)), kotlin-reflect's flexible type deserializer (create over TypeProto/
// TypeModel/ErrorTypes/RawTypeRange) and platform-dependent declaration filter (isAvailable over ClassInfo/
// FunctionInfo), Lottie's float parser parse(JsonReader, float) over JsonUtils.readFloat. Nothing in the tree
// calls them on a DefaultHelper (HomeFeedsAdapter uses it as an exposure status; the shared constants are unread).
final class DefaultHelperLibraryCopies {
    @Override
    public SeekableTimeline createTimeline() {
        // This duration value marks the timeline as having no known length.
        return new DurationBase(-9223372036854775807L);
    }

    @Override
    public long read(MediaInput input) {
        return -1L;
    }

    @Override
    public int readData(JsonKey formatHolder, SampleBuffer buffer, int readFlags) {
        // Flag 4 is set on the buffer and -4 is returned for every read, with no sample data
        // provided.
        buffer.setFlags(4);
        return -4;
    }

    @Override
    public TypeModel create(TypeProto proto, String flexibleId, AbstractTypeDescriptor lowerBound, AbstractTypeDescriptor upperBound) {
        Intrinsics.checkNotNull(proto, "proto");
        Intrinsics.checkNotNull(flexibleId, "flexibleId");
        Intrinsics.checkNotNull(lowerBound, "lowerBound");
        Intrinsics.checkNotNull(upperBound, "upperBound");
        // Only "kotlin.jvm.PlatformType" builds a real flexible type; any other id gives an error
        // type.
        if (!Intrinsics.areEqual(flexibleId, "kotlin.jvm.PlatformType")) {
            return ErrorTypes.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString());
        }
        // A proto carrying the raw-type extension becomes a raw type range.
        if (proto.hasExtension(ProtoExtensions.rawType)) {
            return new RawTypeRange(lowerBound, upperBound);
        }
        return Logger5.createFlexible(lowerBound, upperBound);
    }

    @Override
    public Object parse(JsonReader reader, float scaleFactor) throws IOException {
        // Scales the float as it is read, so 2.5 with a factor of 3 gives 7.5.
        return Float.valueOf(JsonUtils.readFloat(reader) * scaleFactor);
    }

    @Override
    public boolean isAvailable(ClassInfo classDescriptor, FunctionInfo function) {
        Intrinsics.checkNotNull(classDescriptor, "classDescriptor");
        // Functions carrying the PlatformDependent annotation are treated as unavailable.
        return !function.getAnnotations().hasAnnotation(PlatformNames.PLATFORM_DEPENDENT_NAME);
    }
}
