/*
 * Contract for an object with input and output ends, a TimedBuffer listener, flushing and release.
 */
package unnamed;

public interface Transport {
    Object getInput();

    Object getOutput();

    void setListener(TimedBuffer listener);

    void flush();

    void release();
}
