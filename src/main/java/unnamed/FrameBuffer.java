/*
 * Declares acquire, peek, push, flush and release operations over buffered content.
 */
package unnamed;

public interface FrameBuffer {
    Object acquire();

    void flush();

    Object peek();

    void push(ByteCounter byteCounter);

    void release();
}
