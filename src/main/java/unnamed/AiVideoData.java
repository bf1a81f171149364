/*
 * Carries one AI video item: its URLs, timing, playback state, aspect ratio and the request and
 * conversation identifiers it belongs to. equals, hashCode and toString each cover all twenty-one
 * fields, so two items are equal only when every field matches. Only duration and isH5 can change
 * after construction. Changing either one alters equality and the hash, so an item kept in a hash
 * set or used as a map key must not be changed there.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AiVideoData {
    public final String componentId;
    public final String coverUrl;
    /**
     * Mutable, yet it takes part in equals and hashCode.
     */
    public long duration;
    public final int idx;
    /**
     * Always false after construction, because the constructor takes no argument for it. Only a
     * later assignment can make it true.
     */
    public boolean isH5;
    public final boolean isHistory;
    public final String llmCode;
    public final String query;
    public final String reqId;
    public final String subTpId;
    public final String thenAskId;
    public final String thenAskIdx;
    public final String tpId;
    public final String videoUrl;
    public final String vid;
    public final String webUrl;
    public final String webReqId;

    /**
     * Only tpId, llmCode, reqId, webReqId, thenAskId and thenAskIdx are null-checked, and each
     * throws when null. The other references are stored as given.
     */
    public AiVideoData(int i, String videoUrl, String coverUrl, String webUrl, TimeTile timeTile, long j, PlayStatus playStatus, String vid, boolean z, double d, String tpId, String subTpId, boolean z2, String componentId, String llmCode, String reqId, String webReqId, String thenAskId, String thenAskIdx, String str) {
        Intrinsics.checkNotNullParameter(tpId, "tpId");
        Intrinsics.checkNotNullParameter(llmCode, "llmCode");
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        Intrinsics.checkNotNullParameter(webReqId, "webReqId");
        Intrinsics.checkNotNullParameter(thenAskId, "thenAskId");
        Intrinsics.checkNotNullParameter(thenAskIdx, "thenAskIdx");
        this.idx = i;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.webUrl = webUrl;
        // The TimeTile argument is stored in timeTitle.
        this.timeTitle = timeTile;
        this.duration = j;
        this.playStatus = playStatus;
        this.vid = vid;
        this.autoplay = z;
        this.aspectRatio = d;
        this.isH5 = false;
        this.tpId = tpId;
        this.subTpId = subTpId;
        this.isHistory = z2;
        this.componentId = componentId;
        this.llmCode = llmCode;
        this.reqId = reqId;
        this.webReqId = webReqId;
        this.thenAskId = thenAskId;
        this.thenAskIdx = thenAskIdx;
        this.query = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(other instanceof AiVideoData)) {
            return false;
        }
        AiVideoData aiVideoData = (AiVideoData) other;
        // Fields are checked in constructor order, and the first mismatch returns false.
        if (this.idx != aiVideoData.idx) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(this.videoUrl, aiVideoData.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUrl, aiVideoData.coverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, aiVideoData.webUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeTitle, aiVideoData.timeTitle)) {
            return false;
        }
        if (this.duration != aiVideoData.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playStatus, aiVideoData.playStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vid, aiVideoData.vid)) {
            return false;
        }
        if (this.autoplay != aiVideoData.autoplay) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Double.hashCode.
        if (Double.compare(this.aspectRatio, aiVideoData.aspectRatio) != 0) {
            return false;
        }
        if (this.isH5 != aiVideoData.isH5) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tpId, aiVideoData.tpId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTpId, aiVideoData.subTpId)) {
            return false;
        }
        if (this.isHistory != aiVideoData.isHistory) {
            return false;
        }
        if (!Intrinsics.areEqual(this.componentId, aiVideoData.componentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.llmCode, aiVideoData.llmCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reqId, aiVideoData.reqId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webReqId, aiVideoData.webReqId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thenAskId, aiVideoData.thenAskId)) {
            return false;
        }
        // thenAskIdx must match, and then query decides the result.
        if (Intrinsics.areEqual(this.thenAskIdx, aiVideoData.thenAskIdx)) {
            return Intrinsics.areEqual(this.query, aiVideoData.query);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based polynomial hash that starts from idx. timeTitle and playStatus are
        // hashed by direct calls, so both must be non-null. subTpId adds 0 when null, and query
        // does the same below. Every field that equals compares feeds into the hash, so equal
        // items get equal hashes.
        int iHashCombine = StringHelpers.hashCombine(this.thenAskIdx, StringHelpers.hashCombine(this.thenAskId, StringHelpers.hashCombine(this.webReqId, StringHelpers.hashCombine(this.reqId, StringHelpers.hashCombine(this.llmCode, StringHelpers.hashCombine(this.componentId, ExposureMapUtils.hashBoolean(this.isHistory, (StringHelpers.hashCombine(this.tpId, ExposureMapUtils.hashBoolean(this.isH5, (Double.hashCode(this.aspectRatio) + ExposureMapUtils.hashBoolean(this.autoplay, StringHelpers.hashCombine(this.vid, (this.playStatus.hashCode() + StringUtils3.hashWithLong(this.duration, (this.timeTitle.hashCode() + StringHelpers.hashCombine(this.webUrl, StringHelpers.hashCombine(this.coverUrl, StringHelpers.hashCombine(this.videoUrl, Integer.hashCode(this.idx) * 31, 31), 31), 31)) * 31, 31)) * 31, 31), 31)) * 31, 31), 31) + (this.subTpId == null ? 0 : this.subTpId.hashCode())) * 31, 31), 31), 31), 31), 31), 31), 31);
        String str = this.query;
        return iHashCombine + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        int idx = this.idx;
        String videoUrl = this.videoUrl;
        String coverUrl = this.coverUrl;
        String webUrl = this.webUrl;
        TimeTile timeTitle = this.timeTitle;
        long duration = this.duration;
        PlayStatus playStatus = this.playStatus;
        String vid = this.vid;
        boolean autoplay = this.autoplay;
        double aspectRatio = this.aspectRatio;
        boolean isH5 = this.isH5;
        String tpId = this.tpId;
        String subTpId = this.subTpId;
        boolean isHistory = this.isHistory;
        String componentId = this.componentId;
        String llmCode = this.llmCode;
        String reqId = this.reqId;
        String webReqId = this.webReqId;
        String thenAskId = this.thenAskId;
        String thenAskIdx = this.thenAskIdx;
        String query = this.query;
        StringBuilder sb = new StringBuilder("AiVideoData(idx=");
        sb.append(idx);
        sb.append(", videoUrl=");
        sb.append(videoUrl);
        sb.append(", coverUrl=");
        sb.append(coverUrl);
        sb.append(", webUrl=");
        sb.append(webUrl);
        // The label written for timeTitle is "timeTile", so the logged text uses that spelling.
        sb.append(", timeTile=");
        sb.append(timeTitle);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", playStatus=");
        sb.append(playStatus);
        sb.append(", vid=");
        sb.append(vid);
        sb.append(", autoplay=");
        sb.append(autoplay);
        sb.append(", aspectRatio=");
        sb.append(aspectRatio);
        sb.append(", isH5=");
        sb.append(isH5);
        sb.append(", tpId=");
        sb.append(tpId);
        sb.append(", subTpId=");
        sb.append(subTpId);
        sb.append(", isHistory=");
        sb.append(isHistory);
        sb.append(", componentId=");
        sb.append(componentId);
        sb.append(", llmCode=");
        sb.append(llmCode);
        sb.append(", reqId=");
        sb.append(reqId);
        sb.append(", webReqId=");
        sb.append(webReqId);
        sb.append(", thenAskId=");
        sb.append(thenAskId);
        sb.append(", thenAskIdx=");
        sb.append(thenAskIdx);
        sb.append(", query=");
        return StringUtils3.appendPairAndBuild(sb, query, ")");
    }

    /**
     * These four are set in the constructor like the fields above. timeTitle and playStatus must
     * be non-null for hashCode to work.
     */
    public final TimeTile timeTitle;
    public final PlayStatus playStatus;
    public final boolean autoplay;
    public final double aspectRatio;
}
