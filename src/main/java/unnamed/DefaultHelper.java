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
 * use. HomeFeedsAdapter makes it as the feed's exposure status (HomeFeed.exposureStatusDuration).
 * The roles nothing here uses (Lottie float parser, kotlin-reflect flexible type factory and platform
 * filter, ExoPlayer empty sample stream reads) are in DefaultHelperLibraryCopies.java.
 */
public final class DefaultHelper implements ErrorReporter, BooleanProvider, IExposureStatus {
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

    public void flush() {
    }

    public void seekTo(long timeUs) {
    }

    /**
     * Skipping always reports 0 samples skipped.
     */
    public int skip(long value) {
        return 0;
    }

    public Iterable getNeighbors(Object tClass) {
        CallableMemberDescriptor list = (CallableMemberDescriptor) tClass;
        // Returns the overridden descriptors of the original, so callers do not iterate the source collection.
        return (Iterable) list.getOriginal().getOverriddenDescriptors();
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

    public boolean isReady() {
        return true;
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
