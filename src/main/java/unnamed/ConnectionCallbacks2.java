package unnamed;

/**
 * A listener for connection events on a client.
 */
public interface ConnectionCallbacks2 {

    // 当连接被挂起时调用该方法
    void onConnectionSuspended(int i);

    // 当连接成功时调用该方法
    void onConnected();
}
