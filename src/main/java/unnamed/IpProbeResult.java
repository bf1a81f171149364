package unnamed;

/**
 * What one IpRaceTask probe found: the probed address, whether it answered, and the delay in ms
 * (the full timeout when it did not answer).
 */
public final class IpProbeResult {
    public String label;
    public boolean enabled;
    public long timestamp;
}
