/*
 * Adds exposure-tracking fields to an outgoing map in one of two ways, chosen by the mode given at
 * construction. Mode 0 treats the search result as a hot-search app and also writes position data
 * into tracking objects carried on the exposure data. Any other mode treats it as a search result
 * and adds floor details. The extra object supplies the hot-search source or the exposure item,
 * and the same map passed in is returned after being filled.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureMapData;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureMapper implements IExposureMapData {
  public final int mode;
  public final Object searchResult;
  public final Object extra;

  public ExposureMapper(int mode, Object searchResult, Object extra) {
    this.mode = mode;
    this.searchResult = searchResult;
    this.extra = extra;
  }

  @Override
  public final LinkedHashMap updateExposureMap(ExposureData da, LinkedHashMap map) {
    // Any mode other than 0 takes the default branch, so the runtime types of searchResult and
    // extra must match the mode or the casts throw ClassCastException.
    switch (mode) {
      case 0: {
        Intrinsics.checkNotNullParameter(da, "da");
        Intrinsics.checkNotNullParameter(map, "map");

        HotSearchAppInfoClient appInfo = (HotSearchAppInfoClient) searchResult;
        // is_first is written only when isSecRecItem is not exactly TRUE, so a null flag counts as
        // not secondary.
        if (!Intrinsics.areEqual(appInfo.isSecRecItem(), Boolean.TRUE)) {
          map.put("is_first", appInfo.isFirst() ? "1" : "0");
        }

        TrackingParams trackingParams = null;
        Object extData = da.extData();
        if (extData instanceof TrackingParams) {
          trackingParams = (TrackingParams) extData;
        }
        if (trackingParams != null) {
          IHotSearch hotSearch = (IHotSearch) extra;
          String dpId = hotSearch != null ? hotSearch.getTpId() : null;
          // The order is 13 for tpId H48 and 2 for any other or missing tpId. For example, a null
          // extra yields 2.
          int order = Intrinsics.areEqual(dpId, "H48") ? 13 : 2;
          String ext = AppLog.buildPositionJsonFromString(appInfo.getIndex(), null, order);
          trackingParams.setExt(ext);
        }

        TrackEvent trackEvent = null;
        Object extData2 = da.extData();
        if (extData2 instanceof TrackEvent) {
          trackEvent = (TrackEvent) extData2;
        }
        if (trackEvent != null) {
          UrlParams urlParams = trackEvent.urlParams;
          if (urlParams != null) {
            // A null or non-numeric index sets a null element position rather than failing.
            urlParams.setExtElementPosition(appInfo.getIndex() != null ? kotlin.text.StringsKt.toIntOrNull(appInfo.getIndex()) : null);
          }
        }

        return map;
      }

      default: {
        Intrinsics.checkNotNullParameter(da, "data");
        Intrinsics.checkNotNullParameter(map, "map");

        SearchResultData searchResultData = (SearchResultData) searchResult;
        map.put("floor_pos", String.valueOf(searchResultData.getFloorPosition()));

        ExposureItem exposureItem = (ExposureItem) extra;
        String floorStr = exposureItem != null ? exposureItem.getFloorStr() : null;
        // Blank or absent floor strings are left out of the map.
        if (floorStr != null && !StringsKt.isBlank(floorStr)) {
          map.put("floor_str", floorStr);
        }

        return map;
      }
    }
  }
}
