// Stand-in for the device maker's AI plugin engine large-model service client LLMServiceClient (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here.
package com.hihonor.aipluginengine.llm.service;

import android.content.Context;

public class LLMServiceClient {
    /** The code for "no large-model ability": the engine that would answer is not present. */
    public static final int ABILITY_NOT_AVAILABLE = -1;

    public int getLLMAbility(Context context) {
        return ABILITY_NOT_AVAILABLE;
    }
}
