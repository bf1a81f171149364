package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.uikit.hnbubble.widget.HnBubblePop;

import java.util.ArrayList;

/**
 * One class implements many callback interfaces. The type field picks the branch inside each
 * method, so each instance is only meaningful for the interfaces its type value matches. The
 * roles no file creates (the voice kit's init result, the analytics and ads SDK hooks, the codec
 * scorer, the media bundle readers other than AdGroup's, the resource release) are in
 * TypedDispatcherLibraryCopies.java.
 */
public final class TypedDispatcher implements
        Consumer2,
        ExposureFilter,
        BundleCreator,
        HnBubblePop.OnBubbleDismissListener,
        ResultCallback10,
        EmptyMarker {

    public final int type;

    public TypedDispatcher(int type) {
        this.type = type;
    }

    /**
     * ErrorRunnable's error events (types 1 and 2); the marker it passes (a Marker6, which no file
     * defines) is not kept.
     */
    public TypedDispatcher(Object source, Exception e, int type) {
        this.type = type;
    }

    @Override
    public boolean test(int i, int i1, int i2, int i3, int i4) {
        return false;
    }

    @Override
    public void onResult(ads_mobile_sdk.fe1 fe) {
        ads_mobile_sdk.fe1.a(fe);
    }

    @Override
    public void onDismissed() {
        switch (this.type) {
            case 25:
                GuideConfig.GuideConfigItem guideItem = GuideConfigStore.INSTANCE.getConfigItem("aiSearch");
                if (guideItem != null && guideItem.getShowState() == 1) {
                    GuideConfigStore.INSTANCE.exposeGuideItem("aiSearch", guideItem, 2);
                }
                break;
            default:
                GuideConfig.GuideConfigItem guideItem2 = GuideConfigStore.INSTANCE.getConfigItem("searchInput");
                if (guideItem2 != null && guideItem2.getShowState() == 1) {
                    GuideConfigStore.INSTANCE.exposeGuideItem("searchInput", guideItem2, 2);
                }
                break;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Type 7 is AdGroup's bundle creator (AdGroup.CREATOR), the one bundle type a file creates;
        // the other types' bundle readers are in TypedDispatcherLibraryCopies.java.
        switch (this.type) {
            case 7:
            default:
                long timeUs = bundle.getLong(AdGroup.FIELD_TIME_US);
                int count = bundle.getInt(AdGroup.FIELD_COUNT);
                int originalCount = bundle.getInt(AdGroup.FIELD_ALLOCATED_COUNT);
                ArrayList parcelableArrayList4 = bundle.getParcelableArrayList(AdGroup.FIELD_URIS);
                int[] intArray = bundle.getIntArray(AdGroup.FIELD_STATES);
                long[] longArray = bundle.getLongArray(AdGroup.FIELD_DURATIONS_US);
                long resumeOffset = bundle.getLong(AdGroup.FIELD_CONTENT_RESUME_OFFSET_US);
                // Missing states, uris and durations become empty arrays, so the constructor
                // always receives non-null arrays.
                return new AdGroup(timeUs, count, originalCount, intArray != null ? intArray : new int[0], (Uri[]) (parcelableArrayList4 == null ? new ArrayList() : parcelableArrayList4).toArray(new Uri[0]), longArray != null ? longArray : new long[0], resumeOffset, bundle.getBoolean(AdGroup.FIELD_IS_PLACEHOLDER));
        }
    }

    @Override
    public void invoke(Object obj) {
        // Every branch only casts the argument to Target2, so a non-Target2 argument throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ((Target2) obj).getClass();
                return;
            case 1:
                ((Target2) obj).getClass();
                return;
            case 2:
                ((Target2) obj).getClass();
                return;
            default:
                ((Target2) obj).getClass();
                return;
        }
    }
}
