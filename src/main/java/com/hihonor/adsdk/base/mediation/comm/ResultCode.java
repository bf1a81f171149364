package com.hihonor.adsdk.base.mediation.comm;

/**
 * 返回码定义.
 */
public interface ResultCode {
    // ========== 请求错误码 ==========
    /**
     * 广告请求失败
     */
    int REQUEST_FAILED = 5038;
    /**
     * 网络请求超时
     */
    int REQUEST_TIMEOUT = 5039;
    /**
     * 解析失败
     */
    int PARSE_FAILED = 5040;
    /**
     * 无广告填充
     */
    int NO_FILL = 5041;
    /**
     * 无效广告位
     */
    int INVALID_SLOT = 5042;
    /**
     * 无效广告数据
     */
    int INVALID_AD = 5043;
    /**
     * 广告已过期
     */
    int EXPIRED = 5044;
    /**
     * 无网络连接
     */
    int NO_NETWORK = 5045;
    /**
     * 请求被取消
     */
    int CANCELLED = 5047;
    /**
     * 权限不足/被拒绝
     */
    int PERMISSION_DENIED = 5051;
    /**
     * 未知错误
     */
    int UNKNOWN_ERROR = 5052;
    /**
     * 其它错误
     */
    int OTHER_ERROR = 6000;

    // ========== 加载错误码 ==========
    /**
     * 加载失败
     */
    int LOAD_FAILED = 5020;
    /**
     * 加载超时
     */
    int LOAD_TIMEOUT = 5021;
    /**
     * 加载空结果（已废弃）
     */
    @Deprecated
    int LOAD_EMPTY = 5022;


    // ========== 展示错误码 ==========
    /**
     * 展示失败
     */
    int SHOW_FAILED = 5024;
    /**
     * 展示超时
     */
    int SHOW_TIMEOUT = 5025;


    // ========== 点击错误码 ==========
    /**
     * 点击失败
     */
    int CLICK_FAILED = 5027;

    // ========== 事件码 ==========
    /**
     * 曝光事件
     */
    int EVENT_IMPRESSION = 4009;
    /**
     * 点击事件
     */
    int EVENT_CLICK = 4011;
    /**
     * 关闭事件
     */
    int EVENT_CLOSE = 4012;
    /**
     * 跳过事件
     */
    int EVENT_SKIP = 4013;
    /**
     * 完成事件
     */
    int EVENT_COMPLETE = 4014;
    /**
     * 奖励事件
     */
    int EVENT_REWARD = 4015;
    /**
     * 下载事件
     */
    int EVENT_DOWNLOAD = 4016;
    /**
     * 安装事件
     */
    int EVENT_INSTALL = 4017;

    /**
     * 错误
     */
    int EVENT_ERROR = 4019;


    // ========== 播放错误码 ==========
    /**
     * 播放器初始化失败
     */
    int ERROR_PLAY_CODEC = 4003;
    /**
     * 视频源无效
     */
    int ERROR_PLAY_SOURCE = 4004;
    /**
     * Surface异常
     */
    int ERROR_PLAY_SURFACE = 4005;
    /**
     * 播放跳转失败
     */
    int ERROR_PLAY_SEEK = 4006;
    /**
     * 播放准备失败
     */
    int ERROR_PLAY_PREPARE = 4007;
    /**
     * 播放未知错误
     */
    int ERROR_PLAY_UNKNOWN = 4008;


    // ========== 渲染错误码 ==========
    /**
     * 渲染失败
     */
    int ERROR_RENDER = 4001;
    /**
     * 渲染超时
     */
    int ERROR_RENDER_TIMEOUT = 400101;
    /**
     * 视频渲染失败
     */
    int ERROR_RENDER_VIDEO = 400102;
    /**
     * WebView渲染失败
     */
    int ERROR_RENDER_WEBVIEW = 400103;
    /**
     * 图片渲染失败
     */
    int ERROR_RENDER_IMAGE = 400104;

    /**
     * 播放异常
     */
    int ERROR_PLAY = 4002;

    // ========== 网络错误码 ==========
    /**
     * 网络错误
     */
    int ERROR_NETWORK = 3000;
    /**
     * 网络超时
     */
    int ERROR_NETWORK_TIMEOUT = 3001;
    /**
     * 网络SSL错误
     */
    int ERROR_NETWORK_SSL = 3002;
    /**
     * 网络DNS错误
     */
    int ERROR_NETWORK_DNS = 3003;
    /**
     * 网络HTTP错误
     */
    int ERROR_NETWORK_HTTP = 3004;
    /**
     * 网络IO错误
     */
    int ERROR_NETWORK_IO = 3005;


    // ========== SDK初始化错误码 ==========
    /**
     * SDK初始化失败
     */
    int ERROR_SDK_INIT = 2001;
    /**
     * 初始化参数错误（AppId缺失）
     */
    int ERROR_SDK_INIT_APP_ID = 200101;
    /**
     * 初始化参数错误（AppKey缺失）
     */
    int ERROR_SDK_INIT_KEY = 200102;
    /**
     * 初始化状态错误
     */
    int ERROR_SDK_INIT_STATE = 200103;

    // ========== 广告请求错误码 ==========
    /**
     * 广告请求异常
     */
    int ERROR_AD_REQUEST = 2002;
    /**
     * 广告请求参数错误
     */
    int ERROR_AD_REQUEST_PARAM = 200201;
    /**
     * 广告返回空数据
     */
    int ERROR_AD_REQUEST_EMPTY = 200202;

    // ========== 广告加载错误码 ==========
    /**
     * 广告加载异常
     */
    int ERROR_AD_LOAD = 2003;


    // ========== 状态码 ==========
    /**
     * 空闲状态，广告未初始化
     */
    int STATE_IDLE = 5000;

    /**
     * 加载中状态
     */
    int STATE_LOADING = 5001;

    /**
     * 已加载状态，广告可用
     */
    int STATE_LOADED = 5002;

    /**
     * 正在展示中状态
     */
    int STATE_SHOWING = 5003;

    /**
     * 已展示状态，广告已被消费
     */
    int STATE_SHOWN = 5004;

    /**
     * 已关闭状态，广告页面已关闭
     */
    int STATE_CLOSED = 5005;

    /**
     * 暂停状态
     */
    int STATE_PAUSED = 5006;

    /**
     * 恢复状态（已废弃）
     */
    @Deprecated
    int STATE_RESUMED = 5007;

    /**
     * 销毁状态
     */
    int STATE_DESTROYED = 5008;

    /**
     * 广告已就绪状态，可以展示
     */
    int STATE_READY = 5009;

    /**
     * 缓冲中状态
     */
    int STATE_BUFFERING = 5010;

    /**
     * 播放中状态
     */
    int STATE_PLAYING = 5011;

    /**
     * 播放结束状态
     */
    int STATE_ENDED = 5012;

    /**
     * 停止状态
     */
    int STATE_STOPPED = 5013;

    /**
     * 失败状态
     */
    int STATE_FAILED = 5014;

    /**
     * 请求中状态
     */
    int STATE_REQUESTING = 5018;

    /**
     * 重试中状态
     */
    int STATE_RETRYING = 5019;

    /**
     * 链路追踪码.
     */
    interface TrackCode {
        /**
         * 应用冷启动.
         */
        int TRACK_LAUNCH = 109506;

        /**
         * 应用热启动.
         */
        int TRACK_RESUME = 109507;

        /**
         * 广告曝光.
         */
        int TRACK_EXPOSE = 107030;

        /**
         * 广告点击.
         */
        int TRACK_CLICK = 107034;

        /**
         * 广告展示.
         */
        int TRACK_SHOW = 107035;

        /**
         * 下载开始.
         */
        int TRACK_DOWNLOAD_START = 100159;

        /**
         * 下载结束.
         */
        int TRACK_DOWNLOAD_END = 100133;

        /**
         * 下载安装.
         */
        int TRACK_INSTALL = 100136;

        /**
         * 开始播放.
         */
        int TRACK_PLAY = 107011;

        /**
         * 关闭事件.
         */
        int TRACK_CLOSE = 109512;

        /**
         * 跳过事件.
         */
        int TRACK_SKIP = 132007;

        /**
         * 暂停播放.
         */
        int TRACK_PAUSE = 107009;

        /**
         * 重新播放.
         */
        int TRACK_REPLAY = 107049;

        /**
         * 播放完成.
         */
        int TRACK_COMPLETE = 107050;

        /**
         * 广告奖励.
         */
        int TRACK_REWARD = 132005;

        /**
         * 事件-错误
         */
        int TRACK_ERROR = 132008;

        /**
         * 推送通知
         */
        int TRACK_NOTIFY = 109502;

        /**
         * 广告浏览
         */
        int TRACK_VIEW = 100135;

        /**
         * 广告请求
         */
        int TRACK_LOAD = 107040;

        /**
         * 应用退出
         */
        int TRACK_EXIT = 102006;
    }

    /**
     * 上报码.
     */
    interface ReportCode {
        /**
         * 上报-开始.
         */
        int REPORT_START = 9000;
        /**
         * 上报-进度.
         */
        int REPORT_PROGRESS = 9001;
        /**
         * 上报-结束.
         */
        int REPORT_END = 9002;
        /**
         * 上报-错误.
         */
        int REPORT_ERROR = 9003;
        /**
         * 上报-取消.
         */
        int REPORT_CANCEL = 9004;
    }
}
