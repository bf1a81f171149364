/*
 * Lists the connection protocols, each with a lowercase wire name that toString returns, so
 * concatenation or formatting yields "magiclink_ap" rather than "MAGICLINK_AP".
 */
package unnamed;

/**
 * 用于定义协议类型
 */
public enum ProtocolType {
    /**
     * p2p协议
     */
    P2P("p2p"),
    /**
     * lan协议
     */
    LAN("lan"),
    /**
     * ble协议（低功耗蓝牙）
     */
    BLE("ble"),
    /**
     * br协议（蓝牙传统模式）
     */
    BR("br"),
    /**
     * coap协议
     */
    COAP("coap"),
    /**
     * 魔术连接中ap连接协议
     */
    MAGICLINK_AP("magiclink_ap"),
    /**
     * mqtt协议
     */
    MQTT("mqtt"),
    /**
     * 魔术连接中coap连接协议
     */
    MAGICLINK_COAP("magiclink_coap"),
    /**
     * 魔术连接中ble连接协议
     */
    MAGICLINK_BLE("magiclink_ble"),
    /**
     * 魔术连接中ble代理连接协议
     */
    MAGICLINK_BLE_PROXY("magiclink_ble_proxy"),
    /**
     * 戒指魔术连接中ble代理连接协议
     */
    MAGICRING_BLE_PROXY("magicring_ble_proxy"),
    /**
     * 移动宽带上网协议
     */
    MBB("mbb"),
    /**
     * mesh协议
     */
    MESH("mesh"),
    /**
     * 错误的协议类型
     */
    ERROR("error");

    public final String protocolName;

    ProtocolType(String protocolName) {
        this.protocolName = protocolName;
    }

    /**
     * valueOf still matches constant names, not protocolName, so valueOf("p2p") throws. Mapping a
     * wire name back to a constant needs a search over values().
     */
    @Override
    public final String toString() {
        return protocolName;
    }
}
