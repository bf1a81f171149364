package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.widget.exposure.IExposureStatus;

import java.io.IOException;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A stateless helper with many roles; the shared instances differ only in which role their callers
 * use.
 */
public final class DefaultHelper implements ValueReader, ValueParser, ErrorReporter, FlexibleTypeFactory, SupertypeNeighbors, BooleanProvider, PlatformDeclarationFilter, IExposureStatus, SeekableMediaReader {
    public static final DefaultHelper ERROR_REPORTER = new DefaultHelper();
    public static final DefaultHelper MEDIA_STREAM = new DefaultHelper();
    public static final DefaultHelper TYPE_DESERIALIZER = new DefaultHelper();
    public static final DefaultHelper EXPOSURE_STATUS = new DefaultHelper();
    public static final DefaultHelper VALUE_PARSER = new DefaultHelper();

    /**
     * Index 1 names the unresolvedSuperClasses parameter, and any other index names descriptor;
     * index 2 selects reportCannotInferVisibility and any other selects reportIncompleteHierarchy.
     */
    public static void reportNullArgument(int i) {
        Object[] objArr = new Object[3];
        if (i != 1) {
            objArr[0] = "descriptor";
        } else {
            objArr[0] = "unresolvedSuperClasses";
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1";
        if (i != 2) {
            objArr[2] = "reportIncompleteHierarchy";
        } else {
            objArr[2] = "reportCannotInferVisibility";
        }
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr));
    }

    @Override
    public void reportCannotInferVisibility(CallableMemberDescriptor classDescriptor) {
        if (classDescriptor == null) {
            // reportNullArgument always throws, so the throw below is never reached.
            reportNullArgument(2);
            throw null;
        }
    }

    @Override
    public void reportIncompleteHierarchy(ClassDescriptor classDescriptor, List outSupertypeIds) {
        if (classDescriptor == null) {
            reportNullArgument(0);
            throw null;
        }
    }

    @Override
    public SeekableTimeline createTimeline() {
        // This duration value marks the timeline as having no known length.
        return new DurationBase(-9223372036854775807L);
    }

    @Override
    public void flush() {
    }

    @Override
    public void seekTo(long timeUs) {
    }

    /**
     * Skipping always reports 0 samples skipped.
     */
    @Override
    public int skip(long value) {
        return 0;
    }

    @Override
    public long read(MediaInput input) {
        return -1L;
    }

    @Override
    public Iterable getNeighbors(Object tClass) {
        CallableMemberDescriptor list = (CallableMemberDescriptor) tClass;
        // Returns the overridden descriptors of the original, so callers do not iterate the source collection.
        return (Iterable) list.getOriginal().getOverriddenDescriptors();
    }

    @Override
    public int readData(JsonKey formatHolder, SampleBuffer buffer, int readFlags) {
        // Flag 4 is set on the buffer and -4 is returned for every read, with no sample data
        // provided.
        buffer.setFlags(4);
        return -4;
    }

    @Override
    public boolean getStatus(Object data) {
        Intrinsics.checkNotNull(data, "t");
        // Non-HomeFeed data always counts as not exposed.
        return (data instanceof HomeFeed) && ((HomeFeed) data).getExposureStatusDuration();
    }

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    @Override
    public boolean isReady() {
        return true;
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

    @Override
    public void updateStatus(Object data, boolean exposureState) {
        Intrinsics.checkNotNull(data, "t");
        // The update is ignored for anything other than a HomeFeed.
        if (data instanceof HomeFeed) {
            ((HomeFeed) data).setExposureStatusDuration(exposureState);
        }
    }

}
