/*
 * Bundles one feed item's exposure data for the feed tracker. Content fields come from the
 * InfoStreamExt, the provider id from the HomeFeed, and duration and event time are the values
 * given at construction. Either source object may be null; each getter then returns null instead
 * of failing, except infoClass.
 */
package unnamed;

import com.hihonor.feed.net.model.InfoIdJson;
import com.hihonor.feed.track.bean.ExposureReportParams;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.InfoStreamExt;

public final class ExposureParams implements ExposureReportParams {
    public final long durationValue;
    public final long eventTimeValue;
    /**
     * Read only by cpId; all other content getters use infoStream.
     */
    public final HomeFeed homeFeed;
    /**
     * May be null; the getters that read it return null, or an empty string for infoClass.
     */
    public final InfoStreamExt infoStream;

    public ExposureParams(InfoStreamExt infoStreamExt, HomeFeed homeFeed, long j, long j2) {
        this.infoStream = infoStreamExt;
        this.homeFeed = homeFeed;
        this.durationValue = j;
        this.eventTimeValue = j2;
    }

    /**
     * Null when infoStream is null or has no category id.
     */
    @Override // com.hihonor.feed.track.bean.ExposureReportParams
    public final String categoryId() {
        InfoStreamExt infoStreamExt = this.infoStream;
        if (infoStreamExt != null) {
            return infoStreamExt.getCategoryId();
        }
        return null;
    }

    /**
     * The only getter backed by homeFeed.
     */
    @Override // com.hihonor.feed.track.bean.ExposureReportParams
    public final String cpId() {
        HomeFeed homeFeed = this.homeFeed;
        if (homeFeed != null) {
            return homeFeed.getCpId();
        }
        return null;
    }

    @Override // com.hihonor.feed.track.bean.ExposureReportParams
    public final String cpRequestId() {
        InfoStreamExt infoStreamExt = this.infoStream;
        if (infoStreamExt != null) {
            return infoStreamExt.getCpRequestId();
        }
        return null;
    }

    /**
     * Returned unchanged; nothing here checks sign or unit.
     */
    @Override // com.hihonor.feed.track.bean.ExposureReportParams
    public final long duration() {
        return this.durationValue;
    }

    @Override // com.hihonor.feed.track.bean.ExposureReportParams
    public final long eventTime() {
        return this.eventTimeValue;
    }

    @Override // com.hihonor.feed.track.bean.ExposureReportParams
    public final String infoClass() {
        String infoClass;
        InfoStreamExt infoStreamExt = this.infoStream;
        // Unlike the other getters, this never returns null: a missing stream or class gives "".
        return (infoStreamExt == null || (infoClass = infoStreamExt.getInfoClass()) == null) ? "" : infoClass;
    }

    @Override // com.hihonor.feed.track.bean.ExposureReportParams
    public final InfoIdJson infoId() {
        String infoId;
        InfoStreamExt infoStreamExt = this.infoStream;
        // The raw string is wrapped only when present, so an absent stream or id yields null
        // rather than an empty InfoIdJson.
        if (infoStreamExt == null || (infoId = infoStreamExt.getInfoId()) == null) {
            return null;
        }
        return new InfoIdJson(infoId);
    }

    @Override // com.hihonor.feed.track.bean.ExposureReportParams
    public final String logInfo() {
        InfoStreamExt infoStreamExt = this.infoStream;
        if (infoStreamExt != null) {
            return infoStreamExt.getLogInfo();
        }
        return null;
    }
}
