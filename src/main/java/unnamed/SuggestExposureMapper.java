/*
 * Fills the exposure-report map for one suggestion item with its list position, the adapter's
 * displayed item count, an app name when the map lacks one, and a first-item flag, all as strings.
 * The map passed in is changed in place and returned.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureMapData;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestExposureMapper implements IExposureMapData {
    public final RecyclerView.ViewHolder holder;
    public final AppCardAdapter adapter;
    public final SuggestData suggestData;

    public SuggestExposureMapper(RecyclerView.ViewHolder viewHolder, AppCardAdapter appCardAdapter, SuggestData suggestData) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(appCardAdapter, "adapter");
        this.holder = viewHolder;
        this.adapter = appCardAdapter;
        this.suggestData = suggestData;
    }

    @Override
    public final LinkedHashMap updateExposureMap(ExposureData data, LinkedHashMap map) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(map, "map");
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Layout position is -1 (NO_POSITION) before the holder is laid out, and in that case the
        // adapter position is used.
        map.put("item_pos", String.valueOf(viewHolder.getLayoutPosition() == -1 ? viewHolder.getAbsoluteAdapterPosition() : viewHolder.getLayoutPosition()));
        map.put("item_count", String.valueOf(this.adapter.getDisplayItemCount()));
        CharSequence appName = (CharSequence) map.get("app_name");
        SuggestData suggestData = this.suggestData;
        // A non-blank app_name already in the map is kept. A missing or whitespace-only one takes
        // the cached name, or "" if that is null.
        if (appName == null || StringsKt.isBlank(appName)) {
            String cacheAppName = suggestData.getCacheAppName();
            map.put("app_name", cacheAppName == null ? "" : cacheAppName);
        }
        // suggestData is read here without a null check, so it must be set whenever this method
        // runs.
        map.put("is_first", suggestData.isFirst() ? "1" : "0");
        return map;
    }
}
