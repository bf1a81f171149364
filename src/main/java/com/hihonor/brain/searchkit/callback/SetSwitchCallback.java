package com.hihonor.brain.searchkit.callback;

/**
 * Answer of SearchServiceClient.setSwitch: whether the switch was set (false when the brain app is
 * missing or its reply does not parse).
 */
public interface SetSwitchCallback {
    void onResult(boolean result);
}
