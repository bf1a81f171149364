/*
 * Callback that receives a key byte array and a value byte array together.
 */
package unnamed;

public interface BytePairCallback {
    void onPairReady(byte[] keyBytes, byte[] valueBytes);
}
