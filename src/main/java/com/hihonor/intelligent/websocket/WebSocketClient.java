package com.hihonor.intelligent.websocket;

import com.hihonor.intelligent.http.OkHttpUtils;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One streaming socket of the voice kit over OkHttp: connect with the auth headers, send text
 * frames and audio as binary frames, signal the end of the audio, close.
 */
public class WebSocketClient {
    private static final int NORMAL_CLOSURE_CODE = 1000;

    /** The control frame that tells the server no more audio follows. */
    private static final String END_AUDIO_STREAM = "{\"reqType\":\"endAudioStream\"}";

    private volatile WebSocket webSocket;

    public void connect(String url, Headers headers, WebSocketListener listener) {
        Request request = new Request.Builder().url(url).headers(headers).build();
        webSocket = OkHttpUtils.getInstance().getQaOkHttpClient().newWebSocket(request, listener);
    }

    public boolean send(String text) {
        WebSocket socket = webSocket;
        return socket != null && socket.send(text);
    }

    public boolean send(byte[] data) {
        WebSocket socket = webSocket;
        return socket != null && data != null && socket.send(ByteString.of(data));
    }

    /** Audio of an offline (whole-file) recognition: sent as binary frames like live audio. */
    public boolean sendBytesOffline(byte[] data) {
        return send(data);
    }

    public void stop() {
        send(END_AUDIO_STREAM);
    }

    public void close() {
        WebSocket socket = webSocket;
        webSocket = null;
        if (socket != null) {
            socket.close(NORMAL_CLOSURE_CODE, "close");
        }
    }
}
