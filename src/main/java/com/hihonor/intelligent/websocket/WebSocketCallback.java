package com.hihonor.intelligent.websocket;

import okhttp3.WebSocketListener;

/** The voice kit's socket events: OkHttp's listener (open, text message, closing, failure). */
public abstract class WebSocketCallback extends WebSocketListener {
}
