package unnamed;

/**
 * 自定义公共的connect监听
 *
 */
public interface ServiceConnectListener {
    /**
     * 初始化connect
     *
     * @param resultCode  初始化返回码
     * @param msg         初始化返回消息
     */
    void onServiceConnect(int resultCode, String msg);

    /**
     * 销毁connect
     */
    default void onServiceDisconnected() {
    }
}
