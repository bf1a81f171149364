// Stand-in for the Tencent Cloud CLS log producer Callback, which no registry serves: the upload completion callback.
package com.tencentcloudapi.cls.android.producer;

public interface Callback {
    void onCompletion(Result result);
}
