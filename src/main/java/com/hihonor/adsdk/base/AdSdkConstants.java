/*
 * Collects the integer and string constants used across the package into nested interfaces, each
 * acting as a namespace such as AdSdkConstants.AdFormat.banner. Every field is implicitly public
 * static final and, being a compile-time constant, is copied into the class files that read it, so
 * a changed value reaches those callers only when they are recompiled. The only logic is the
 * static check in AdStatus. Many groups reuse the same small numbers: AdFormat.banner,
 * RequestType.banner and AdSlotType.bannerSlot all equal 1, so a number on its own does not say
 * which group it belongs to.
 */
package com.hihonor.adsdk.base;

public interface AdSdkConstants {

    /**
     * Seven formats numbered 1 to 7 with no gaps, while AdSlotType below has its own numbering, so
     * AdFormat.draw is 6 but AdSlotType.drawSlot is 4, and a value from one group cannot stand in
     * for the other.
     */
    interface AdFormat {
        int banner = 1;
        int interstitial = 2;
        int native_ = 3;
        int splash = 4;
        int video = 5;
        int draw = 6;
        int feed = 7;
    }

    interface RequestType {
        int noneType = 0;
        int banner = 1;
        int interstitial = 2;
    }

    interface AdSlotType {
        int noneSlot = 0;
        int bannerSlot = 1;
        int interstitialSlot = 2;
        int drawSlot = 4;
        int feedSlot = 7;
    }

    /**
     * There is no 0 entry, so an int field left at its default of 0 matches none of these
     * constants, not even unknownState; the same holds for ShowFlag, PlayState, CloseReason and
     * LaunchState.
     */
    interface CacheState {
        int unknownState = -1;
        int loaded = 1;
        int expired = 2;
    }

    interface RequestStatus {
        int unknownStatus = -1;
        int noneStatus = 0;
        int loaded = 1;
        int failed = 2;
    }

    interface ReportType {
        int open = 0;
        int click = 1;
        int exposure = 2;
    }

    interface ClickFlag {
        int no = 0;
        int yes = 1;
    }

    interface ShowFlag {
        int first = 1;
        int second = 2;
    }

    interface ReportFlag {
        int normal = 0;
        int delayed = 2;
    }

    interface ShowMode {
        int none = 0;
        int single = 1;
        int multiple = 2;
    }

    interface ShowType {
        int small = 1;
        int medium = 2;
        int large = 3;
    }

    /**
     * Slots count from 1 (slot1 is 1, slot12 is 12), while AdChannel below counts from 0 (first is
     * 0, fourth is 3).
     */
    interface PositionType {
        int slot1 = 1;
        int slot2 = 2;
        int slot3 = 3;
        int slot4 = 4;
        int slot5 = 5;
        int slot6 = 6;
        int slot7 = 7;
        int slot8 = 8;
        int slot9 = 9;
        int slot10 = 10;
        int slot11 = 11;
        int slot12 = 12;
    }

    interface AdChannel {
        int first = 0;
        int second = 1;
        int third = 2;
        int fourth = 3;
    }

    interface PolicyType {
        int disabled = 0;
        int enabled = 1;
    }

    interface AdTypeCode {
        int typeNone = 0;
        int typeSmall = 1;
        int typeMedium = 2;
        int typeLarge = 3;
    }

    interface ImpressionType {
        int noneImpression = 0;
        int click = 1;
        int impression = 2;
    }

    interface TrackType {
        int kindNone = 0;
        int kindA = 1;
        int kindC = 2;
        int kindD = 3;
        int kindG = 4;
        int kindE = 5;
        int kindF = 6;
        int kindI = 9;
        int kindJ = 10;
        int kindK = 11;
    }

    interface BannerFlag {
        int no = 0;
        int yes = 1;
    }

    interface SplashFlag {
        int no = 0;
        int yes = 1;
    }

    interface VideoFlag {
        int no = 0;
        int yes = 1;
    }

    /**
     * unrewarded and none share the value 0, so a stored 0 cannot be told apart by comparison, and
     * a switch that lists both as case labels fails to compile as a duplicate label.
     */
    interface RewardType {
        int unrewarded = 0;
        int rewarded = 1;
        int none = 0;
        int partial = 2;
        int full = 3;
    }

    /**
     * click here is 2, while ReportType.click and ImpressionType.click are 1.
     */
    interface EventCode {
        int start = 0;
        int show = 1;
        int click = 2;
        int close = 3;
        int reward = 4;
        int finish = 5;
        int errorEvent = 6;
    }

    /**
     * The numbers have gaps and do not follow declaration order: stateTimeout is 9 but
     * stateCompleted and stateFailed, declared after it, are 7 and 8, so a test such as code <
     * stateTimeout is true for those two as well.
     */
    interface CallbackCode {
        int stateIdle = 0;
        int stateLoading = 1;
        int stateOpened = 2;
        int stateShowing = 3;
        int stateRequested = 4;
        int stateClosed = 5;
        int stateRewarded = 6;
        int stateTimeout = 9;
        int stateCompleted = 7;
        int stateFailed = 8;
        int stateSkipped = 12;
        int stateCancelled = 14;
        int stateBlocked = 108;
        int stateLimited = 109;
        int stateUnavailable = 110;
    }

    interface ActionType {
        int noneAction = 0;
        int install = 1;
        int upgrade = 2;
        int open = 3;
        int cancel = 5;
    }

    /**
     * String-valued flags, as are SourceType, ChannelType, ModeType and RetryFlag: compare with
     * equals, because a "1" read from storage or parsed from text may be a different object from
     * this literal, and == would then be false.
     */
    interface SwitchState {
        String off = "0";
        String on = "1";
    }

    interface VisibilityFlag {
        int hidden = 0;
        int visible = 1;
    }

    interface ViewState {
        int hiddenView = 0;
        int visibleView = 1;
        int successView = 2;
        int loadingView = 3;
        int errorView = 4;
        int emptyView = 5;
    }

    interface PlayState {
        int idle = 1;
        int playing = 2;
        int paused = 3;
        int stopped = 4;
        int finished = 5;
    }

    /**
     * Header names are lower case with an x- prefix; HTTP compares header names
     * case-insensitively, so other casings name the same header on the wire.
     */
    interface HeaderKeys {
        String appVersion = "x-app-version";
        String oaid = "x-oaid";
        String oaidHonor = "x-oaid-honor";
        String pkgName = "x-pkg-name";
        String raNonce = "x-ra-nonce";
        String raTimestamp = "x-ra-timestamp";
        String requestId = "x-request-id";
        String signType = "x-sign-type";
        String spId = "x-sp-id";
        String token = "x-token";
        String visitMark = "x-visit-mark";
        String dyeingTag = "x-dyeing-tag";
    }

    interface UserFlag {
        int guest = 0;
        int member = 1;
    }

    interface PermissionState {
        int denied = 0;
        int granted = 1;
    }

    interface NetworkFlag {
        int no = 0;
        int yes = 1;
    }

    interface DownloadState {
        int unknownDownload = -1;
        int idle = 0;
        int downloading = 1;
        int paused = 2;
    }

    interface InstallState {
        int notInstalled = 0;
        int installing = 1;
        int installed = 2;
    }

    interface PosType {
        int left = 0;
        int right = 1;
        int center = 2;
        int bottom = 3;
    }

    interface CloseReason {
        int unknownReason = -1;
        int userClose = 1;
        int autoClose = 2;
    }

    interface LaunchState {
        int unknownLaunch = -1;
        int firstLaunch = 1;
        int repeatLaunch = 2;
    }

    interface ToggleMode {
        int off = 0;
        int on = 1;
    }

    /**
     * disabled is -1 rather than 0, so an int left at its default of 0 means neither enabled nor
     * disabled.
     */
    interface ConfigFlag {
        int enabled = 1;
        int disabled = -1;
    }

    /**
     * Of the listed values only the two unsuccessful outcomes are negative (failed -2, cancelled
     * -1), so status < 0 picks exactly those, while success 0 and done 1 are not negative.
     */
    interface StatusCode {
        int failed = -2;
        int cancelled = -1;
        int success = 0;
        int done = 1;
    }

    interface BoolFlag {
        int no = 0;
        int yes = 1;
    }

    interface SwitchFlag {
        int yes = 1;
        int no = 0;
    }

    interface DataFlag {
        int no = 0;
        int yes = 1;
    }

    interface StateFlag {
        int no = 0;
        int yes = 1;
    }

    interface ResultFlag {
        int unknownResult = -1;
        int off = 0;
        int on = 1;
    }

    interface LinkFlag {
        int no = 0;
        int yes = 1;
    }

    interface AuthFlag {
        int no = 0;
        int yes = 1;
    }

    /**
     * These identifiers are Strings even where the text is all digits; comparing them with an int
     * needs an explicit parse first.
     */
    interface AppIdentity {
        String appName = "AdPlatform";
        String packageName = "ad-platform-sdk";
        String platformTag = "900000703";
        String sdkTagName = "900000702";
        String appIdFallback = "900000196";
    }

    interface MarketFlag {
        int domestic = 0;
        int overseas = 1;
    }

    interface CacheFlag {
        int no = 0;
        int yes = 1;
    }

    interface ErrorType {
        int idle = 0;
        int loading = 1;
        int succeeded = 2;
        int failed = 3;
        int cancelled = 4;
    }

    interface PositionOrder {
        int first = 0;
        int second = 1;
    }

    interface ParamType {
        int unknown = 0;
        int text = 1;
        int number = 2;
        int flag = 3;
    }

    interface SourceType {
        String sourceCache = "0";
        String sourceNetwork = "1";
        String sourceLocal = "2";
    }

    interface CodeState {
        int unknownCode = -1;
        int stopped = 0;
        int running = 1;
    }

    interface ModeFlag {
        int one = 1;
        int two = 2;
    }

    interface ErrorCategory {
        int noneError = 0;
        int serverError = 1001;
        int clientError = 1002;
    }

    /**
     * Listed out of numeric order and including the negative invalidRequest -3; quotaExceeded
     * (10003) also equals ErrorDetail.code10003, so keep track of the group a code came from.
     */
    interface ResponseCode {
        int sessionExpired = 10006;
        int networkUnavailable = 10004;
        int serverBusy = 111;
        int unauthorized = 401;
        int quotaExceeded = 10003;
        int invalidRequest = -3;
    }

    interface ErrorDetail {
        int unknownError = -1;
        int ok = 0;
        int codeC = 1;
        int codeD = 2;
        int codeE = 3;
        int timeoutError = 4;
        int limitError = 5;
        int code103 = 103;
        int code10000 = 10000;
        int noNetwork = 10001;
        int code10002 = 10002;
        int code10003 = 10003;
    }

    interface PlatformType {
        int single = 1;
        int multi = 2;
    }

    interface DeviceType {
        int phone = 1;
        int tablet = 2;
        int watch = 3;
    }

    interface ResultKeys {
        String commandKey = "command";
        String codeKey = "code";
        String msgKey = "msg";
        String deepLinkKey = "deepLink";
        String pkgNameKey = "pkgName";
    }

    interface ChannelType {
        String primary = "1";
        String secondary = "2";
    }

    interface ModeType {
        String modeOne = "1";
        String modeTwo = "2";
        String modeThree = "3";
    }

    interface RetryFlag {
        String off = "0";
        String on = "1";
    }

    interface MessageAction {
        String mediaAdsReq = "MEDIA-ADS-REQ";
        String mediaAdsFailed = "MEDIA-ADS-FAILED";
        String cacheAdsReturn = "SDK-RETRUN-CACHEADS";
        String sdkAdsReq = "SDK-ADS-REQ";
        String adsQueryResult = "ADS-QRY-RESULT";
        String adUnitImpFailed = "ADUNIT-IMP-FAILED";
    }

    interface PrefKeys {
        String reportInstalledTime = "report_installed_time";
        String sdkInitInfo = "key_sdk_init_info";
        String sdkInitTime = "key_sdk_init_time";
        String secInfoStr = "key_sec_info_str";
        String secInfoTime = "key_sec_info_time";
    }

    /**
     * Each path starts with a slash and carries no scheme or host; adsPath and adsPathDeprecated
     * differ only in the v1/v2 segment, and any reference to adsPathDeprecated draws a compiler
     * deprecation warning.
     */
    interface ApiPaths {
        String initPath = "/api/ad-media/v1/sdk/init";
        @Deprecated
        String adsPathDeprecated = "/api/ad-media/v1/sdk/ads";
        String adsPath = "/api/ad-media/v2/sdk/ads";
        String bizlogPath = "/api/ad-bizlog/v1/media/workflow";
        String appListPath = "/api/ad-media/v1/sdk/ext/app-list";
        String searchAdsPath = "/api/ad-media/v2/sdk/search/ads";
        String cloneAppsPath = "/api/ad-media/v2/sdk/ads-cloneapps";
        String batchAdsPath = "/api/ad-media/v1/sdk/batch/ads";
        String batchSearchAdsPath = "/api/ad-media/v1/sdk/batch/search/ads";
    }

    interface SearchParams {
        String keywordsKey = "keywords";
        String targetPkgNameKey = "targetPkgName";
    }

    interface DefaultFlag {
        int defaultState = 0;
    }

    /**
     * Values 0 to 5 each appear once but not in declaration order: sixth is 2 while third is 3, so
     * position in the list does not give the value.
     */
    interface TypeOrder {
        int first = 0;
        int second = 1;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
        int sixth = 2;
    }

    interface LoadState {
        int low = 0;
        int medium = 1;
        int high = 3;
    }

    /**
     * Levels rise from verbose 0 to error 4, so a threshold test such as level >= warn keeps warn
     * (3) and error (4) and drops the rest.
     */
    interface LogLevel {
        int verbose = 0;
        int debug = 1;
        int info = 2;
        int warn = 3;
        int error = 4;
    }

    interface LevelFlag {
        int low = 0;
        int high = 1;
    }

    interface DefaultCode {
        int defaultValue = 0;
    }

    interface OptionType {
        int normal = 0;
        int forced = 1;
    }

    /**
     * Codes run from 1 to 38 without gaps; from 27 on the names use the extra prefix instead of
     * code.
     */
    interface MediaCode {
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code15 = 15;
        int code16 = 16;
        int code17 = 17;
        int code18 = 18;
        int code19 = 19;
        int code20 = 20;
        int code21 = 21;
        int code22 = 22;
        int code23 = 23;
        int code24 = 24;
        int code25 = 25;
        int code26 = 26;
        int extra27 = 27;
        int extra28 = 28;
        int extra29 = 29;
        int extra30 = 30;
        int extra31 = 31;
        int extra32 = 32;
        int extra33 = 33;
        int extra34 = 34;
        int extra35 = 35;
        int extra36 = 36;
        int extra37 = 37;
        int extra38 = 38;
    }

    interface ReportMode {
        int one = 1;
        int two = 2;
        int three = 3;
    }

    interface SlotMode {
        int modeOne = 1;
        int modeTwo = 2;
        int modeThree = 3;
        int modeFour = 4;
    }

    interface SwitchState2 {
        int modeOne = 1;
        int modeTwo = 2;
    }

    interface FilterType {
        int none = 0;
        int include = 1;
        int exclude = 2;
    }

    /**
     * The signs follow Comparator results: multiplying a compare result by desc (-1) reverses it,
     * by asc (1) keeps it, and by none (0) makes every pair compare equal.
     */
    interface SortType {
        int none = 0;
        int asc = 1;
        int desc = -1;
    }

    interface ExtraCode {
        int codeNone = 0;
        int codeA = 1;
        int codeC = 2;
        int codeD = 3;
        int codeB = 4;
        int codeE = 5;
        int codeF = 6;
        int code107 = 107;
        int code108 = 108;
        int codeCancel = 109;
        int code110 = 110;
    }

    interface ResourceType {
        int type4 = 4;
        int type5 = 5;
        int type6 = 6;
        int type9 = 9;
        int type10 = 10;
        int type11 = 11;
        int type12 = 12;
        int type13 = 13;
        int type14 = 14;
        int type15 = 15;
    }

    /**
     * Android package names are case-sensitive, so these strings match only the exact spelling
     * shown.
     */
    interface BlockedPackages {
        String baiduSearchPkg = "com.baidu.searchbox";
        String alipayPkg = "com.eg.android.AlipayGphone";
        String wechatPkg = "com.tencent.mm";
    }

    interface AdStatus {
        int pending = 0;
        int running = 1;
        int completed = 2;
        int cancelled = 3;

        /**
         * Static interface method, called as AdStatus.isFinished(s) and not inherited by
         * implementing classes. Returns true only for completed (2) and cancelled (3); pending 0,
         * running 1 and any unlisted number such as 7 give false.
         */
        static boolean isFinished(int status) {
            return status == completed || status == cancelled;
        }
    }

    interface FlagPairs {
        int firstOn = 1;
        int firstOff = 0;
        int secondOff = 0;
        int secondOn = 1;
        int thirdOn = 1;
        int thirdOff = 0;
    }

    /**
     * Top-level constants, read as AdSdkConstants.appId, or unqualified inside a class that
     * implements AdSdkConstants.
     */
    String appId = "YOUR_APP_ID";
    String countryCode = "CN";
    String platformName = "android";
}
