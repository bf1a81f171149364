/*
 * Holds timestamps for the phases of one network request and turns start/end pairs into durations.
 * Each phase has a setter pair and a getter pair, and each duration method passes its end and
 * start to interval, which subtracts them unless either is zero. Nothing checks that an end
 * follows its start, so a reversed pair yields a negative duration. Fields start at zero, meaning
 * unset, and the fallback value comes from retryCount.
 */
package com.hihonor.adsdk.base.net.timing;

public class RequestTiming {
    private long callEnd;
    private long callStart;
    private long dnsStart;
    private long connectEndTime;
    private long connectStartTime;
    private long dnsEnd;
    private long fetchEnd;
    private long fetchStart;
    /**
     * Public like lastByteTime, writeStart and writeEnd, so these four can be written directly as
     * well as through their setters.
     */
    public long firstByteTime;
    private long lookupEnd;
    private long lookupStart;
    public long lastByteTime;
    private long readEnd;
    private long readStart;
    /**
     * The default -1 is what every duration returns for a phase with an unset timestamp; being
     * public, it lets a caller change that fallback for all durations at once.
     */
    public int retryCount = -1;
    private long requestEnd;
    private long requestStart;
    private long responseEnd;
    private long responseStartTime;
    private long secureEnd;
    private long secureStartTime;
    public long writeEnd;
    public long writeStart;

    public long getConnectEnd() {
        return this.connectEndTime;
    }

    public long getConnectStart() {
        return this.connectStartTime;
    }

    public void setFirstByteTime(long j) {
        this.firstByteTime = j;
    }

    public long getFirstByteTime() {
        return this.firstByteTime;
    }

    public long getLastByteTime() {
        return this.lastByteTime;
    }

    public void setSecureStart(long j) {
        this.secureStartTime = j;
    }

    public void setWriteEnd(long j) {
        this.writeEnd = j;
    }

    public void setWriteStart(long j) {
        this.writeStart = j;
    }

    public long getSecureEnd() {
        return this.secureEnd;
    }

    public long getSecureStart() {
        return this.secureStartTime;
    }

    public void setFetchEnd(long j) {
        this.fetchEnd = j;
    }

    public long getWriteEnd() {
        return this.writeEnd;
    }

    public long getWriteStart() {
        return this.writeStart;
    }

    public long getReadEnd() {
        return this.readEnd;
    }

    public long getReadStart() {
        return this.readStart;
    }

    public long getFetchEnd() {
        return this.fetchEnd;
    }

    public long getFetchStart() {
        return this.fetchStart;
    }

    public void setCallStart(long j) {
        this.callStart = j;
    }

    public long getDnsEnd() {
        return this.dnsEnd;
    }

    public long getDnsStart() {
        return this.dnsStart;
    }

    public void setResponseEnd(long j) {
        this.responseEnd = j;
    }

    public long getLookupEnd() {
        return this.lookupEnd;
    }

    // Falls back to retryCount when either timestamp is unset.
    private long interval(long j, long j2) {
        // Zero marks unset, so a real timestamp of 0 also takes the fallback. Example:
        // interval(150, 100) gives 50, interval(150, 0) gives -1 with the default retryCount.
        if (j == 0 || j2 == 0) {
            return this.retryCount;
        }
        return j - j2;
    }

    public void setConnectStart(long j) {
        this.connectStartTime = j;
    }

    /**
     * Last byte minus first byte; for example first 1000 and last 1240 give 240.
     */
    public long getTransferDuration() {
        return interval(getLastByteTime(), getFirstByteTime());
    }

    public void setLastByteTime(long j) {
        this.lastByteTime = j;
    }

    public void setSecureEnd(long j) {
        this.secureEnd = j;
    }

    /**
     * Sums three durations, each possibly the fallback: dns 20, fetch unset and read 30 with
     * retryCount -1 give 20 + -1 + 30 = 49, so an unset phase lowers the total rather than being
     * skipped.
     */
    public long totalDuration() {
        return dnsDuration() + fetchDuration() + readDuration();
    }

    public long getConnectDuration() {
        return interval(getConnectEnd(), getConnectStart());
    }

    public long getSecureDuration() {
        return interval(getSecureEnd(), getSecureStart());
    }

    public void setReadEnd(long j) {
        this.readEnd = j;
    }

    public void setReadStart(long j) {
        this.readStart = j;
    }

    public long getWriteDuration() {
        return interval(getWriteEnd(), getWriteStart());
    }

    public void setFetchStart(long j) {
        this.fetchStart = j;
    }

    public void setDnsEnd(long j) {
        this.dnsEnd = j;
    }

    public void setDnsStart(long j) {
        this.dnsStart = j;
    }

    public void setLookupEnd(long j) {
        this.lookupEnd = j;
    }

    public void setLookupStart(long j) {
        this.lookupStart = j;
    }

    public void setCallEnd(long j) {
        this.callEnd = j;
    }

    /**
     * Uses the dnsStart/dnsEnd pair, which is kept apart from lookupStart/lookupEnd; the two pairs
     * are never compared or combined.
     */
    public long dnsDuration() {
        return interval(getDnsEnd(), getDnsStart());
    }

    public void setRequestEnd(long j) {
        this.requestEnd = j;
    }

    public void setRequestStart(long j) {
        this.requestStart = j;
    }

    /**
     * Reads lookupStart/lookupEnd and is not part of totalDuration.
     */
    public long lookupDuration() {
        return interval(getLookupEnd(), getLookupStart());
    }

    public void setResponseStart(long j) {
        this.responseStartTime = j;
    }

    public void setConnectEnd(long j) {
        this.connectEndTime = j;
    }

    /**
     * Like responseDuration and callDuration, this is not part of totalDuration; callers read it
     * separately.
     */
    public long requestDuration() {
        return interval(getRequestEnd(), getRequestStart());
    }

    public long getRequestEnd() {
        return this.requestEnd;
    }

    public long getRequestStart() {
        return this.requestStart;
    }

    public long responseDuration() {
        return interval(getResponseEnd(), getResponseStart());
    }

    public long getResponseEnd() {
        return this.responseEnd;
    }

    public long getResponseStart() {
        return this.responseStartTime;
    }

    public long fetchDuration() {
        return interval(getFetchEnd(), getFetchStart());
    }

    public long readDuration() {
        return interval(getReadEnd(), getReadStart());
    }

    public long getLookupStart() {
        return this.lookupStart;
    }

    /**
     * Call end minus call start, or the fallback when setCallStart or setCallEnd was never given a
     * nonzero value.
     */
    public long callDuration() {
        return interval(getCallEnd(), getCallStart());
    }

    public long getCallEnd() {
        return this.callEnd;
    }

    public long getCallStart() {
        return this.callStart;
    }
}
