package com.hihonor.hos_sdk_base.ipc.constants;

/**
 * IPC Constants
 */
public final class IPCConstants {
    /**
     * HOS 请求超时默认时间 15000毫秒
     */
    public static final long HOS_TIMEOUT = 15000L;
    /**
     * 获取应用名称
     */
    public static final String HOS_APP_NAME = "appName";
    /**
     * SDK 版本
     */
    public static final String SDK_VERSION = "sdkVersion";


    /** 服务 */
    public static final String MMS_SERVICE_ACTION = "com.hihonor.mms.MMSHosManagerService";
    /**
     * The two service targets: the mms service lives in the com.hihonor.id package, and the
     * service center lives in its own package. Each has its own content provider URI, which ends
     * in a slash.
     */
    public static final String MMS_HOS_CONTENT_PROVIDER = "content://com.hihonor.mms.provider.MMSHosCommonProvider/";
    public static final String SERVICE_BIND_MMS_PKG_NAME = "com.hihonor.id";
    public static final String SERVICE_BIND_SERVICE_CENTER_PKG_NAME = "com.hihonor.servicecenter";
    public static final String SERVICE_CENTER_SERVICE_ACTION = "com.hihonor.servicecenter.HosManagerService";
    public static final String SERVICE_CENTER_HOS_CONTENT_PROVIDER = "content://com.hihonor.hosmananger.provider.HosCommonProvider/";
    /**
     * 绑定 Service 超时时间
     */
    public static final Long SERVICE_BIND_TIME_OUT = 3000L;


    /**
     * IPC成功状态码
     */
    public static final int CALL_SUCCESS_CODE = 200;
    /**
     * IPC 失败提示消息 failed
     */
    public static final String CALL_FAILED_MESSAGE = "failed";
    /**
     * IPC 请求超时错误码 1014
     */
    public static final int REQUEST_TIME_OUT = 1014;
    /**
     * IPC 请求超时提示消息 request timeout
     */
    public static final String CALL_TIME_OUT_MESSAGE = "request timeout";
    /**
     * IPC 请求异常错误码 1015
     */
    public static final int REQUEST_EXCEPTION = 1015;
    /**
     * IPC 请求异常提示消息 request an exception occurs
     */
    public static final String CALL_EXCEPTION_OCCURS_MESSAGE = "request an exception occurs";
    /**
     * IPC SERVICE BIND Null异常 1013
     */
    public static final int SERVICE_BIND_NULL = 1013;
    /**
     * 重要入参 method 不能为空，错误码 1001
     *
     */
    public static final int SERVICE_ERROR_CHECK_METHOD_DOES_NOT_EXIST = 1001;
    /**
     * 数据 data 过大 错误码
     */
    public static final int SERVICE_ERROR_DATA_SIZE_TOO_LARGE = 1004;
    /**
     * 入参 数据 data 不能为空，错误码
     */
    public static final int SERVICE_ERROR_DATA_IS_EMPTY = 1005;
    /**
     * Service 不存在
     */
    public static final int SERVICE_ERROR_SERVICE_NOT_EXIST = 1006;
    /**
     * Service 连接失败
     */
    public static final int SERVICE_ERROR_SERVICE_CONNECT_FAILED = 1008;
    /**
     * 调用bindService 出现异常
     */
    public static final int SERVICE_ERROR_SERVICE_BIND_EXCEPTION = 1009;
    /**
     * 调用unBindService 出现异常
     */
    public static final int SERVICE_ERROR_SERVICE_UN_BIND_EXCEPTION = 1010;
    /**
     * 绑定 Service 三秒超时 错误
     */
    public static final int SERVICE_ERROR_SERVICE_BIND_TIME_OUT = 1011;

    /**
     * IPC raw data 最大KB
     */
    public static final int DATA_MAX_KB = 800;
    /**
     * IPC transfer data 最大 KB
     */
    public static final int DATA_MAX_TRANSFER = 1000;
    /** 1 KB = 1024字节 */
    public static final int DATA_KB_TO_BYTE = 1024;
    /**
     * 返回结果数据是否需要压缩
     */
    public static final String KEY_IS_ZIP_EXPECTED = "isZipExpected";
    /**
     * 远程场景业务结果
     */
    public static final String KEY_REMOTE_SCENE_BIZ_RES = "remoteSceneBizRes";

    /**
     * exception 打点
     */
    public static final String TRACK_ABOUT_EXCEPTION_CMD_CODE = "exeExceptionTrack";
    /**
     * Key under which the exception name is reported with the exeExceptionTrack event.
     */
    public static final String TRACK_EXCEPTION_NAME = "exceptionName";

    /**
     * 数据过大打点
     */
    public static final String TRACK_TOO_LARGE_DATA = "IPCDataOverflow";
    /**
     * Key for extra detail reported with the IPCDataOverflow event.
     */
    public static final String TRACK_TOO_LARGE_DATA_EXTRA = "extra";

}
