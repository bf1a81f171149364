/*
 * Click handler for one feed item with two click targets, chosen by position: 0 means the item
 * body and any other value means the bottom brand logo. Both paths build an ordered map of
 * tracking fields and report it under the same event id. The fields are the item index, a click
 * type of 0 or 14, event type 0, plus fields taken from the item's track. The body then opens the
 * cover's links, while the logo opens the brand's links, or null when there is no brand. The whole
 * click is bracketed by the instrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class TrackClickListener implements View.OnClickListener {
  public final int position;
  public final ResultFeed.TopTextBottomImg data;
  public final int index;
  public final ResultFeedHolder holder;

  public TrackClickListener(ResultFeed.TopTextBottomImg data, int index, ResultFeedHolder holder, int position) {
    this.position = position;
    this.data = data;
    this.index = index;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view);
    // position only chooses the branch; index is the value that gets reported.
    switch (position) {
      case 0:
        {
          ResultFeed.TopTextBottomImg data1 = data;
          int index1 = index;
          ResultFeedHolder holder1 = holder;
          // 点击主体
          Intrinsics.checkNotNullParameter(data1, "$data");
          Intrinsics.checkNotNullParameter(holder1, "$holder");
          ResultFeed.Track track = data1.getTrack();
          // Throws if the item has no track, before anything is reported or opened.
          Intrinsics.checkNotNullParameter(track, "track");
          Tracker2 tracker = Tracking.tracker;
          // LinkedHashMap keeps insertion order, so these fixed fields come before any new keys
          // that fillTrackParams adds.
          LinkedHashMap<String, String> stringMap = new LinkedHashMap<>();
          stringMap.put("position", String.valueOf(index1));
          stringMap.put("click_type", "0");
          stringMap.put("event_type", "0");
          FeedTrackParams.fillTrackParams(stringMap, track);
          tracker.report("881301118", stringMap);
          holder1.openLinks(data1.getCover().getLinks());
          break;
        }
      default:
        {
          ResultFeed.TopTextBottomImg data = this.data;
          int index = this.index;
          ResultFeedHolder holder = this.holder;
          // 底部小图logo
          Intrinsics.checkNotNullParameter(data, "$data");
          Intrinsics.checkNotNullParameter(holder, "$holder");
          ResultFeed.Track track = data.getTrack();
          Intrinsics.checkNotNullParameter(track, "track");
          Tracker2 tracker = Tracking.tracker;
          LinkedHashMap<String, String> h = new LinkedHashMap<>();
          h.put("position", String.valueOf(index));
          h.put("click_type", "14");
          h.put("event_type", "0");
          FeedTrackParams.fillTrackParams(h, track);
          tracker.report("881301118", h);
          ResultFeed.CpBrand cpBrand = data.getCpBrand();
          // When the brand is missing, null is passed to openLinks instead of throwing.
          holder.openLinks(cpBrand != null ? cpBrand.getLinks() : null);
          break;
        }
    }

    // Runs after either branch, but an exception thrown above skips it.
    NBSActionInstrumentation.onClickEventExit();
  }
}
