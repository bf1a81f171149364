// Stand-in for the Huawei AppGallery download (AGD) SDK QueryTaskResponse, which no registry serves: the market tasks by package name.
package com.huawei.appmarket.service.externalservice.distribution.download.response;

import java.util.HashMap;
import java.util.Map;

public class QueryTaskResponse {
    private final Map<String, TaskInfo> taskList = new HashMap<>();

    public Map<String, TaskInfo> getTaskList() {
        return taskList;
    }
}
