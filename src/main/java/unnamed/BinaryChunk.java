/*
 * Byte block that also records an offset and starts in ByteBlock.DEFAULT_STATE.
 */
package unnamed;

public final class BinaryChunk extends ByteBlock {
  public final int offset;

  public BinaryChunk(byte[] data, int offset) {
    super(data);
    this.offset = offset;
    this.state = ByteBlock.DEFAULT_STATE;
  }
}
