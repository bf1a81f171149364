/*
 * Click handler for a feed card that records a tracking event and then opens links from the card.
 * The variant given at construction picks the case: 0 reports click type 14 and opens the CP brand
 * links, and any other value reports click type 0 and opens the cover links.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.LinkedHashMap;

public final class CpBrandClickListener implements View.OnClickListener {
    public final ResultFeed.LeftTextRightImg data;
    public final int position;
    public final ResultFeedHolder holder;


    public CpBrandClickListener(ResultFeed.LeftTextRightImg data, int position, ResultFeedHolder holder, int variant) {
        this.data = data;
        this.position = position;
        this.holder = holder;
        this.variant = variant;
    }

    public final int variant;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        ResultFeed.Track track;
        Tracker2 tracker;
        // A LinkedHashMap keeps keys in insertion order, so position, click_type and event_type
        // come before whatever fillTrackParams adds.
        LinkedHashMap<String, String> payload;
        switch (variant) {
            case 0:
                track = data.getTrack();
                tracker = Tracking.tracker;
                payload = new LinkedHashMap<String, String>();

                payload.put("position", String.valueOf(position));
                payload.put("click_type", "14");
                payload.put("event_type", "0");
                FeedTrackParams.fillTrackParams(payload, track);
                tracker.track("881301118", payload);
                ResultFeed.CpBrand cpBrand = data.getCpBrand();
                // A missing brand still calls openLinks, with null.
                holder.openLinks(cpBrand != null ? cpBrand.getLinks() : null);
                break;
            default:
                track = data.getTrack();
                tracker = Tracking.tracker;
                payload = new LinkedHashMap<String, String>();

                payload.put("position", String.valueOf(position));
                payload.put("click_type", "0");
                payload.put("event_type", "0");
                FeedTrackParams.fillTrackParams(payload, track);
                tracker.track("881301118", payload);
                // getCover is dereferenced without a null check, so this path needs a card with a
                // cover.
                holder.openLinks(data.getCover().getLinks());
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }


}
