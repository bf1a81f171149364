/*
 * Turns a task-query Status into a map of per-package task details. The constructor walks the
 * response's task list once and wraps each TaskInfo in an AgdTaskInfo under the same key.
 * AgdTaskInfo exposes only the status type, progress and status values, while getStatusCode comes
 * from AgdResult.
 */
package com.huawei.search.agd.api;

import com.huawei.appmarket.framework.coreservice.Status;
import com.huawei.appmarket.service.externalservice.distribution.download.response.QueryTaskResponse;
import com.huawei.appmarket.service.externalservice.distribution.download.response.TaskInfo;

import java.util.HashMap;
import java.util.Map;

public class AgdQueryResult extends AgdResult {
    public Map<String, AgdTaskInfo> mTaskMap;

    public AgdQueryResult(Status<QueryTaskResponse> status) {
        mStatus = status;
        // When the status carries no response, mTaskMap is left null, so getTaskInfo returns null
        // rather than an empty map.
        if (mStatus.getResponse() != null) {
            mTaskMap = new HashMap<>();
            status.getResponse().getTaskList().forEach((s, taskInfo) -> putTaskInfo(s, taskInfo));
        }
    }

    private void putTaskInfo(String pkgName, TaskInfo taskInfo) {
        mTaskMap.put(pkgName, new AgdTaskInfo(taskInfo));
    }

    public Map<String, AgdTaskInfo> getTaskInfo() {
        return mTaskMap;
    }

    public static class AgdTaskInfo {
        public TaskInfo taskInfo;

        public AgdTaskInfo(TaskInfo taskInfo) {
            this.taskInfo = taskInfo;
        }

        public int getAppStatusType() {
            return taskInfo.getAppStatusType();
        }

        public int getProgress() {
            return taskInfo.getProgress();
        }

        public int getStatus() {
            return taskInfo.getStatus();
        }
    }
}
