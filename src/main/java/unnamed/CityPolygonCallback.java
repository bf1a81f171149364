/*
 * Snapshot callback that parses the city polygon JSON in the response and keeps the first area. It
 * stores that area's ad code as the shared location text in HomeFeedsCloudCtrl and then logs the
 * result.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.awareness.client.serviceInterface.SnapshotResponse;
import com.hihonor.search.feature.mainpage.data.remote.model.AreaInfo;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CityPolygonCallback extends SnapshotCallback {
    @Override
    public final void onSnapshotResponse(SnapshotResponse snapshotResponse) {
        Intrinsics.checkNotNullParameter(snapshotResponse, "snapshotResponse");
        String string = snapshotResponse.d.getString("cityPolygonData", "");
        Moshi moshi = MoshiHolder.moshi;
        Intrinsics.checkNotNull(string);
        ParameterizedType type = Types.newParameterizedType(List.class, AreaInfo.class);
        Intrinsics.checkNotNullExpressionValue(type, "newParameterizedType(...)");
        // Moshi parses the string as List<AreaInfo>. A null result is treated as an empty list
        // below, so firstOrNull yields null and the stored text keeps its earlier value.
        List listOfData = (List) MoshiHolder.fromJson(string, (Type) type);
        AreaInfo areaInfo = (AreaInfo) CollectionsKt.firstOrNull(listOfData == null ? new ArrayList<>() : listOfData);
        if (areaInfo != null) {
            String adCode = areaInfo.getAdCode();
            HomeFeedsCloudCtrl.locInfoText = adCode;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        // The static field is read back here, so when no area was parsed the log shows the
        // previous value.
        String locInfo = HomeFeedsCloudCtrl.locInfoText;
        logUtils.i("HomeFeedsCloudCtrl", "supportQuery receive result:" + snapshotResponse.c + "," + locInfo);
    }
}
