package com.hihonor.searchservice.listener;

/**
 * Told when the connection to the search service opens or closes.
 */
public interface OnConnectListener {
    void onConnect();

    void onDisconnect();
}
