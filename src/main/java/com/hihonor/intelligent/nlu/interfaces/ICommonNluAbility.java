package com.hihonor.intelligent.nlu.interfaces;

/** Language understanding of a JSON request text (on the device or in the cloud): event extraction and event labels, answered as JSON text. */
public interface ICommonNluAbility {
    String getEventExtraction(String jsonText);

    String getEventLabel(String jsonText);
}
