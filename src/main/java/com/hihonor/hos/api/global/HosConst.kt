/*
 * Holds the shared string keys, package names and integer codes for this SDK, grouped into nested
 * objects by purpose. Apart from Switch, an enum carrying lowercase text, every value here is a
 * compile-time constant with no state or behaviour. Several groups reuse a number with a different
 * meaning: 200 appears in AppInstallCode, AppPermissionCode and ResultCode, and 1003 is both
 * WECHAT_NOT_INSTALLED and AIDL_CHECK_PACKAGE_SIGN_FAILED. So a code means something only together
 * with the group it came from. In AppStatus and AppPermissionCode, negative values cover cases
 * where no normal state or success was reached. AppStatus also uses zero through seven for
 * download and install progress.
 */
package com.hihonor.hos.api.global

/**
 * @desc：hos服务sdk, 相关常量
 */
object HosConst {
    const val STR_FORMATION = "**_**"

    //频次控制白名单名单
    const val FREQUENCY_CONTROL_WHITE_LIST = "frequency_control_whitelist.json"


    /**
     * Two separate log tags, so general SDK output and monitoring output can be filtered apart by
     * tag.
     */
    object LogTag {
        const val TAG = "log_hos_sdk"

        const val M_TAG = "log_hos_monitor"
    }


    /**
     * Any comparison sees the value text, not the constant name. Changing a value therefore
     * changes the key, while renaming a constant does not.
     */
    object Command {
        /**
         * 获取广场的contentCodes
         */
        const val KEY_BOOTH_REQUEST = "remoteSpaceConfig"

        /**
         * 获取特殊事件的contentCodes
         */
        const val KEY_EXE_SPECIAL_EVENT = "exeSpecialEventTrack"

        /**
         * 执行曝光
         */
        const val KEY_EXE_EXPOSURE = "exeExposureTrack"

        /**
         * 执行点击
         */
        const val KEY_EXE_CLICK = "exeClickTrack"

        /**
         * 获取资源信息
         */
        const val KEY_REMOTE_RESOURCE = "remoteResourceData"

        /**
         * 获取通用资源信息
         */
        const val KEY_REMOTE_SCENE_BIZ_RES = "remoteSceneBizRes"

        /**
         * 通用事件tracking
         */
        const val KEY_EXE_COMMON_EVENT = "exeCommonEventTrack"

        /**
         * 获取通用配置
         */
        const val KEY_COMMON_REQUEST = "remoteCommonRes"

        /**
         * 执行应用市场的直接下载
         */
        const val KEY_EXE_SF_DIRECT_INSTALL_APP = "exeSfDirectInstallApp"

        /**
         * 执行应用市场到应用市场页面下载
         */
        const val KEY_EXE_SF_DOWN_OR_RECALL_APP = "exeSfDownOrRecallApp"

        /**
         * 执行开启应用权限的接口实现
         */
        const val KEY_EXE_SF_OPEN_APP_PERMISSION = "exeSfOpenAppPermission"

        /**
         * 执行小程序跳转的接口实现
         */
        const val KEY_EXE_SF_WECHAT_SERVICE = "exeSfWeChatService"
    }

    //广场返回包处理
    object RespKey {
        /**
         * 广场返回包里面的code
         */
        const val KEY_CODE = "code"

        /**
         * 广场返回包里面的message
         */
        const val KEY_MESSAGE = "message"

        /**
         * 广场返回包里面的data
         */
        const val KEY_DATA = "data"
    }

    /**
     * HOS_COMMON_CONFIG_METHOD declares its String type explicitly, and the others infer it. Both
     * forms give the same type.
     */
    object MethodKey {
        /**
         * 获取通过通用方式
         */
        const val HOS_COMMON_CONFIG_METHOD: String = "hosCommonConfigMethod"

        const val KEY_INSTALL_APP_METHOD = "hosInstallAppMethod" // 直接下载到应用市场

        const val KEY_CHECK_APP_PERMISSION = "hosCheckAppPermission" // 开启应用权限请求

        /**
         * Unlike the other method keys, this value has no hos prefix, so code that matches method
         * keys by that prefix would not pick it up.
         */
        const val KEY_RECENT_SERVICE_OPERATE = "recentService" //最近服务操作

    }

    //周边包名
    object PkgKey {
        /**
         * These are full Android package names. Every entry except the market has a rank under the
         * same constant name in PkgIndex.
         */
        const val KEY_PKG_HONOR_MARKAT = "com.hihonor.appmarket" // 应用市场
        const val KEY_PKG_BRAIN = "com.hihonor.brain" // am
        const val KEY_PKG_ASSISTANT = "com.hihonor.assistant" // 智慧多屏
        const val KEY_PKG_SERVICE_CENTER = "com.hihonor.servicecenter" // 服务中心
        const val KEY_PKG_SERVICE_RECOMMEND = "com.hihonor.servicerecommend"//服务互联
        const val KEY_PKG_LAUNCHER = "com.hihonor.android.launcher"// 桌面
        const val KEY_PKG_HONOR_ID = "com.hihonor.id"// 帐号ID
        const val KEY_PKG_HI_BOARD = "com.hihonor.hiboard"// 百宝箱


    }

    /**
     *值越高，在排查依赖包的优先级越高，1-20 ；21-40
     */
    object PkgIndex {
        /**
         * Ranks are stored as String digits from "0" to "6", one for each PkgKey entry except the
         * market. As single digits they sort the same way as text and as numbers, but a value of
         * "10" would sort before "2" as text.
         */
        const val KEY_PKG_BRAIN = "0"
        const val KEY_PKG_ASSISTANT = "1"
        const val KEY_PKG_SERVICE_CENTER = "2"
        const val KEY_PKG_SERVICE_RECOMMEND = "3"
        const val KEY_PKG_HI_BOARD = "4"
        const val KEY_PKG_LAUNCHER = "5"
        const val KEY_PKG_HONOR_ID = "6"
    }

    //广场/非广场相关key
    object Common {
        /**
         * 广场侧的版本号
         * */
        const val KEY_VERSION_CODE = "sdkVersionCode"

        /**
         * HMS侧的版本号
         * */
        const val KEY_API_VERSION = "apiVersion"

        /**
         * 入参
         * */
        const val KEY_PARAMS_INFO = "paramInfo"

        /**
         * 自定义数据
         * */
        const val KEY_EXTRA_DATA = "extra"

        /**
         * 通用资源数据的参数
         * */
        const val KEY_BOOTH_INFO = "boothInfo"

        /**
         * 通用资源数据的参数的请求码
         * */
        const val KEY_BIZ_CODE = "bizCode"

        /**
         * 事件的发生时间
         * */
        const val KEY_EVENT_TIME = "eventTime"

        /**
         * 唯一ID
         * */
        const val KEY_UNIQUE_ID = "uniqueId"

        /**
         * JS 直传的参数
         * */
        const val KEY_CUSTOM_DATA = "customData"

        /**
         * 城市的代码
         * */
        const val KEY_CITY_CODE = "cityCode"

        /**
         * 远程配置返回的资源信息,广场为此字段
         */
        const val KEY_RESOURCE = "resource"

        /**
         * 方法入参----positionId
         */
        const val KEY_PATH_PARAM = "pathParam"

        /**
         * 方法入参----参数集合
         */
        const val KEY_BODY_PARAM = "bodyParam"

        /**
         * 方法入参----精细控制
         */
        const val KEY_SWITCHES = "switches"

        /**
         * 是否进行位置信息请求页
         */
        const val KEY_REQUEST_LOCATION = "isRequestLocation"

        /**
         * 唯一请求ID
         */
        const val KEY_REQUEST_ID = "requestId"

        /**
         * 方法入参----曝光属性
         */
        const val KEY_EXPOSURE = "exposure"

        /**
         * 参数----APP Service
         */
        const val APP_FEATURE_CODE = "appFeatureCode"

        /**
         * 参数----查询参数
         */
        const val KEY_QUERY_PARAM = "queryParam"

        /**
         * 参数----是否使用JS引擎事件
         */
        const val KEY_USE_JSENGINE_EVENT = "useJsEngineEvent"

        /**
         * 最近服务操作----id
         */
        const val KEY_RECENT_SERVICE_OPERATE_ID_NAME = "id"

        /**
         * 最近服务操作----操作方式
         */
        const val KEY_RECENT_SERVICE_OPERATE_MODE_NAME = "mode"
        /**
         * The mode values are lowercase words, and Kotlin string equality is case-sensitive by
         * default. An incoming "Insert" would therefore match none of them.
         */
        const val KEY_RECENT_SERVICE_OPERATE_MODE_INSERT = "insert"
        const val KEY_RECENT_SERVICE_OPERATE_MODE_DELETE = "delete"
        const val KEY_RECENT_SERVICE_OPERATE_MODE_QUERY = "query"

        /**
         * 最近服务操作----服务集合
         */
        const val KEY_RECENT_SERVICE_OPERATE_SERVICES_NAME = "services"

    }

    /**
     * Each switch keeps its text in state. For OFF, state gives "off" while name gives "OFF", so
     * code that builds or matches switch text must read state.
     */
    enum class Switch(val state: String) {
        ON("on"), OFF("off")
    }


    /**
     * 精细化权限控制
     */
    object SwitchType {

        //卡片曝光
        const val KEY_RECOMMEND = "recommend_service_v2"

        //个性推荐
        const val KEY_PERSONALIZED = "personalized"

    }


    /**
     * 请求方式
     */
    object DownloadType {
        /**
         * Request types are String digits from "-1" to "3", while the two TYPE_SUPPORT flags below
         * are Int. The "1" of TYPE_DOWNLOAD never equals the 1 of TYPE_SUPPORT_AD_DOWN, so compare
         * each against a value of its own type.
         */
        const val TYPE_PULL_UP_THE_APP_STORE = "3"
        const val TYPE_DOWNLOAD_APP_MARKET = "2"
        const val TYPE_DOWNLOAD = "1"
        const val TYPE_RECALL = "0"
        const val TYPE_UNDEFINED = "-1"

        /**
         * 支持应用市场直接下载
         */
        const val TYPE_SUPPORT_AD_DOWN = 1

        /**
         * 支持运营应用市场外链下载
         */
        const val TYPE_SUPPORT_OP_DOWN = 2

    }


    /**
     * 推广应用安装状态
     */
    object AppStatus {
        //推广应用接口未返回状态
        const val OBTAIN_STATUS_FAILED = -1

        //不推广用途,该选项不下载
        const val PROMOTE_PURPOSE_NOT_DOWNLOAD = -2

        //接口未准备就绪
        const val API_NOT_SUPPORT = -3

        //接口调用失败
        const val API_IS_LOADING = -4

        //无网络
        const val NOT_HAS_NETWORK = -5

        //服务错误
        const val SERVICE_ERROR = -6

        //推广应用状态
        //推广应用未安装
        const val INSTALLED = 0

        //推广应用正在下载
        const val DOWNLOADING = 1

        //推广应用暂停下载
        const val DOWNLOAD_PAUSED = 2

        //取消下载
        const val DOWNLOAD_CANCELLED = 3

        //下载失败
        const val DOWNLOAD_FAILED = 4

        //下载成功
        const val DOWNLOAD_SUCCESS = 5

        //安装中
        const val INSTALLING = 6

        //安装失败
        const val INSTALL_FAILED = 7
    }

    /**
     * Install codes mix several ranges: 200 for a JSON result, 1003, 10000 for an undefined
     * result, five-digit 200xx codes and six-digit 4000xx codes. All fourteen values are distinct.
     */
    object AppInstallCode {
        //结果未定义
        const val RESULT_UNDEFINED = 10000

        /**
         * Service返回值已经是JSON格式，是否是JSON格式
         */
        const val IS_OK = 200

        /**
         * 微信未安装
         */
        const val WECHAT_NOT_INSTALLED = 1003

        // 不支持应用下载【注：SDK接入方不支持】，请不要接入，否则会发生[应用市场或服务不支持][20020]异常
        const val NOT_SUPPORT_DOWNLOAD = 400002

        // 不支持应用召回 【注：SDK接入方不支持】，请不要接入，否则会发生[应用市场或服务不支持][20020]异常
        const val NOT_SUPPORT_RECALL = 400003

        // 应用市场点击事件不拦截【主动点击不想拦截，require字段值为非true或者miniRapid"】
        const val CLICK_EVENT_NOT_INTERCEPT = 400004

        // 版本不支持
        const val VERSION_NOT_SUPPORTED = 400005

        // 未定义推广用途
        const val NOT_DEFINED_PROMOTION_PURPOSE = 400006

        // 未授权协议
        const val NOT_AUTH_AGREEMENT = 400008

        //应用市场不支持 【注：应用市场需要各大OEM升级】，请不要接入，否则会发生[应用市场不支持][20022]异常
        const val APP_MARKET_NOT_SUPPORT_DOWNLOAD = 400009

        // 应用已安装
        const val APP_INSTALLED = 20026

        // 以下为统一错误码
        //Json数据解析失败
        const val JSON_PARSING_FAILED = 20023

        //参数错误
        const val PARAMS_IS_INVALID = 20022

        //pkgName为空
        const val PKG_NAME_IS_NULL = 20027
    }


    /**
     * Dialog types are the Ints 0 and 1, and any other value matches neither constant.
     */
    object DialogType {
        //1、新版本协议签署弹窗
        const val TYPE_NORMAL = 0
        /**
         * 2、旧版本协议更新弹窗
         */
        const val TYPE_SIMPLE = 1

    }

    // 巡航伪卡片权限集合
    object AppPermissionCode {
        /**
         * 未检测到需要下载的应用
         */
        const val IS_NOT_DOWN_APP = -3

        /**
         * 需要下载的应用为空
         */
        const val IS_DOWN_APP_NULL = -2

        /**
         * 未定义的结果，检查下所有的逻辑
         */
        const val IS_UNDEFINED = -1

        /**
         * Service 对应的app卡片，是否已经开启了了所有权限
         */
        const val IS_OK = 200

        /**
         * 对应的权限列表未对应
         */
        const val IS_PERMISSION_MATCHING_NULL = -5

        /**
         * app对应的权限列表为空
         */
        const val IS_PERMISSION_NULL = -4

        /**
         * 对应的app权限弹窗，开启异常
         */
        const val IS_OPEN_APP_PERMISSION_FAILED = -6
    }

    /**
     * 错误码------调用接口时候-----返回
     */
    object ErrorCode {

        /*
        *  广场相关错误码开始
        * */
        const val COMMON_RESOURCES_PARAM_NULL = 40027

        /*
      *  广场相关错误码结束
      * */


        /**
         * 未初始化
         */
        const val NO_INIT = 40025

        /**
         * 结果未返回
         */
        const val NO_RESPONSE = 40026

        /**
         * 返回错误
         */
        const val RESPONSE_ERROR = 40028


        /*
        *  决策执行阶段，返回错误码
        * */
        /**
         * hms或service返回code不是200（code != 200）
         */
        const val INNER_RESULT_ERR = 259

        /*
        *  三方sdk请求决策失败，返回错误码
        * */
        /**
         * sdk解析hms出错
         */
        const val DATA_PARSE_FAIL = 308

        /**
         * sdk调用hms结果异常
         */
        const val CALL_EXECUTE_FAIL = 307

        /**
         * sdk调用任务分发器失败
         */
        const val DISPATCH_EXECUTOR_FAIL = 305

        /**
         * sdk请求uuid异常
         */
        const val CREATE_UUID_FAILED = 306

        /*
        * 无对应服务
        * */
        const val RESOURCE_LOADING = 1280

        /*
        * 无效数据
        * */
        const val BOOTH_LOADING = 1281

        /*
        * 三方sdk发送请求前失败，返回错误码
        * */
        const val INNER_SDK = 256
        /**
         * The values run 256, 257, 258 and 260, because INNER_RESULT_ERR above already holds 259.
         * A new code in this block must avoid all four.
         */
        const val INNER_REQUEST = 257
        const val INNER_RECALL = 258
        const val SCENE_BIZ_PARAM_INVALID = 260


        /*
        * 三方AIDL调用失败，返回错误码
        * */
        const val INNER_AIDL_METHOD_NOT_EXIST = 273
        /**
         * AIDL failures use 273 to 275, but NO_SUPPORT_API at 1536 sits between them, so this
         * block is not a contiguous range.
         */
        const val INNER_AIDL_CHECK_PACKAGE_FAILED = 274
        const val NO_SUPPORT_API = 1536


        const val INNER_AIDL_CHECK_PACKAGE_SIGN_FAILED = 275
        /**
         * By value, 40036 belongs to the 400xx range of NO_INIT, NO_RESPONSE and RESPONSE_ERROR,
         * not to the AIDL codes around it.
         */
        const val RECENT_OPERATE_ILLEGAL_PARAMETER_FAILED = 40036

        /*
      * 通用返回值，返回错误码
      * */
        const val NO_RESOURCE = 1024
        /**
         * ErrorCode.REQUEST_SPACE_* values (529 to 561) differ from the same-named
         * ResultCode.REQUEST_SPACE_* values (101 to 301). Code translating between the two groups
         * must map each name explicitly rather than reuse the number.
         */
        const val INVALID_REQUEST = 512
        const val NETWORK_ERROR = 768
        const val REQUEST_TIME_OUT = 577
        const val REQUEST_SPACE_101 = 529
        const val REQUEST_SPACE_102 = 530
        const val REQUEST_SPACE_103 = 531
        const val REQUEST_SPACE_201 = 545
        const val REQUEST_SPACE_301 = 561

        /*
    * 智核返回错误码
    * */
        const val SG_UNINSTALL = 2048
        /**
         * SG codes are 2048, 2304 and 1792, listed out of numeric order, so lookups must not
         * assume these values are sorted.
         */
        const val SG_DISABLE = 2304
        const val SG_TERMS_NOT_AGREE = 1792

        /**
         * 广场端查询曝光----事件耗时--具体请查看文档
         */
        const val INNER_AIDL_EXPOSURE_FAIL = 288
        /**
         * No two ErrorCode values are equal, so a code read back names exactly one constant in
         * this object.
         */
        const val INNER_EXPOSURE_TIME_OUT = 289

    }

    object HosCallConst {
        /**
         * The timeout is a Long constant. Kotlin does not widen Int to Long implicitly, so it can
         * go straight into Long parameters without conversion.
         */
        const val HOS_CALL_MAX_TIME_OUT = 10000L

    }


    /**
     * 方法返回的code结果
     *
     * 请求结果码[200成功,201 id为空，202 数据没有准备就绪]
     * */
    object ResultCode {
        /**
         * Success is 200, the same number as AppInstallCode.IS_OK and AppPermissionCode.IS_OK.
         * Within ResultCode itself, every value is distinct.
         */
        const val REQUEST_SUCCESS = 200  // 成功
        const val REQUEST_SPACE_101 = 101 //广场结果码
        const val REQUEST_SPACE_102 = 102 //广场结果码
        const val REQUEST_SPACE_103 = 103 //广场结果码
        const val REQUEST_SPACE_201 = 201 //广场结果码
        const val REQUEST_SPACE_301 = 301 //广场结果码


        /**
         * AIDL result codes 1001 to 1003 match ErrorCode 273 to 275 by name, so a mapping between
         * the two groups pairs them one to one.
         */
        const val AIDL_METHOD_NOT_EXIST = 1001 // 接口方法不存在
        const val AIDL_CHECK_PACKAGE_FAILED = 1002 //三方未在白名单
        const val AIDL_CHECK_PACKAGE_SIGN_FAILED = 1003 //三方联调sdk使用

        /**
         *配置信息异常
         */
        const val REQUEST_ERR_CODE = 6003

        /**
         * 推荐组件内部错误
         */
        const val INNER_ERR_CODE = 6006

    }
}
