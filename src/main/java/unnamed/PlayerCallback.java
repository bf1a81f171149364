package unnamed;

public interface PlayerCallback {
    void onEvent(PlayerEventInfo eventInfo, IdGenerator2 generator);

    void onProgress(int state, long position);

    void onRequest(ParsableByteArray data) throws CodedIOException;

    void onStart();

    void onStop();
}
