// Stand-in for the AI plug-in engine's in-process voice service (com.hihonor.aipluginengine.voiceservice.service), which
// no registry serves: the voice engine is a device service and is not rebuilt, so it makes no voice control (null)
// and a VoiceControlImpl built on it does nothing.
package com.hihonor.aipluginengine.voiceservice.service;

import com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol.VoiceControlInterface;

public class VoiceServiceImpl {
    public VoiceControlInterface createVoiceControlImpl() {
        return null;
    }
}
