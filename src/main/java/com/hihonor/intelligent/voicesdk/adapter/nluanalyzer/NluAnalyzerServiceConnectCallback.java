/*
 * Receives the NLU service's connect result code and message; reacting to a disconnect is
 * optional.
 */
package com.hihonor.intelligent.voicesdk.adapter.nluanalyzer;

public interface NluAnalyzerServiceConnectCallback {
    void onServiceConnect(int resultCode, String resultMsg);

    default void onServiceDisconnected() {
    }
}
