package com.hihonor.intelligent.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.voiceengine.request.CheckCapabilityStatusRequest;
import com.hihonor.intelligent.voiceengine.result.CheckCapabilityStatusResult;
import com.hihonor.voiceengine.base.request.UpdateCapabilityResRequest;

import unnamed.CapabilityResListener;

/**
 * capablility engine
 *
 */
public interface AiCapablilityEngine {
    /**
     * checkStatus: cap or engine voice
     * @param requestInfo
     * @param parameterInfo
     * @param CallbackInterface
     */
    void checkCapabilityStatus(CheckCapabilityStatusRequest requestInfo, Bundle parameterInfo,
        EventListener<CheckCapabilityStatusResult> CallbackInterface);

    /**
     * update cap resource
     * @param requestInfo
     * @param parameterInfo
     * @param capabilityResListener
     */
    void updateCapabilityRes(UpdateCapabilityResRequest requestInfo, Bundle parameterInfo,
        CapabilityResListener capabilityResListener);
}
