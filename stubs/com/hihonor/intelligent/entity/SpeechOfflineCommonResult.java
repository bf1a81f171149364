// Stand-in for the voice kit SDK's offline recognizer progress result (com.hihonor.intelligent.entity), which no
// registry serves: a code and message with one data value (the upload percentage).
package com.hihonor.intelligent.entity;

import com.hihonor.intelligent.bean.ExecuteResult;

public class SpeechOfflineCommonResult extends ExecuteResult<SpeechOfflineCommonResult> {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
