package unnamed;

import java.util.List;

public final class DnsResultBuilder {
    public long timestamp;
    public String label;
    public long timeout;
    public int count;
    public boolean enabled;
    public List items;
    public final String name;

    public DnsResultBuilder(String name) {
        this.name = name;
        this.count = 0;
        this.timeout = 60;
    }

    public final DnsResult build() {
        return new DnsResult(this);
    }

    public final void setTimeout(long timeout) {
        // Values below 60 are raised to 60, so 10 becomes 60; larger values pass unchanged.
        this.timeout = Math.max(60, timeout);
    }
}
