/*
 * Mutable settings holder: the no-arg constructor sets maxBytes to 0x500000 (5,242,880) and
 * bufferSize to 20480, while the int constructor leaves every field at its default.
 */
package unnamed;

public final class CacheConfig2 {
    public long maxBytes;
    public int bufferSize;
    public Object listener;

    public CacheConfig2() {
        this.maxBytes = 0x500000L;
        this.bufferSize = 20480;
    }

    public CacheConfig2(int n) {
    }
}
