/*
 * Callback contract for streamed text: start, partial text chunks, end, or an error with a code.
 */
package unnamed;

public interface StreamCallback {
    void onStart();

    void onPartialResult(String text);

    void onEnd();

    void onError(int code, String message);
}
