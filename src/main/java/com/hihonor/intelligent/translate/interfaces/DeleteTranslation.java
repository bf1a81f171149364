package com.hihonor.intelligent.translate.interfaces;

import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;

/** Deletes the translation records the cloud keeps for a device; the answer arrives through the listener. */
public interface DeleteTranslation {
    void delete(String deviceId, EventListener<ExecuteResult> listener);
}
