// Stand-in for the Tencent Cloud CLS log producer LogItem, which no registry serves: one log record: its time and key/value contents.
package com.tencentcloudapi.cls.android.producer.common;

import java.util.ArrayList;
import java.util.List;

public class LogItem {
    public final int time;
    public final List<String[]> contents = new ArrayList<>();

    public LogItem() {
        this((int) (System.currentTimeMillis() / 1000));
    }

    public LogItem(int time) {
        this.time = time;
    }

    public void PushBack(String key, String value) {
        contents.add(new String[] {key, value});
    }
}
