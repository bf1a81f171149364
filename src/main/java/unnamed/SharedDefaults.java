package unnamed;

public abstract class SharedDefaults {
    /**
     * Single shared instance, created once when the class loads: the DNS cache (DnsDao kind 2)
     * that MultiTypeHolder.getDnsCache falls back to when the real cache can't be made.
     */
    public static final DnsDao defaultInstance = new DnsDao(2);
}
