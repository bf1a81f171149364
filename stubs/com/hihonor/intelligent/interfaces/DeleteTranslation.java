package com.hihonor.intelligent.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.bean.ExecuteResult;

/**
 * Stand-in for the voice kit SDK's public interface (the maker's on-device and cloud voice services, not available): the members its wrapper in com.hihonor.intelligent.voicekit implements.
 * Deletes the translation data the service holds.
 */
public interface DeleteTranslation {
    void delete(Bundle extras, EventListener<ExecuteResult> listener);
}
