/*
 * Request parameter bag that Gson serializes, with each field written under the key in its
 * SerializedName annotation. The constructor gives every field a starting value. Most reference
 * fields start as null, a few strings start as "" or "0", and each container or nested object is
 * created new for the instance. Callers set fields or fill the final containers in place before
 * serialization. With Gson's default settings, null fields are left out of the JSON, while
 * primitive fields are always written.
 */
package unnamed;

import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestParams {
    /**
     * The constructor never assigns this field, so it keeps Java's default of null until a caller
     * sets it.
     */
    @SerializedName("video")
    public VideoParams video;
    /**
     * Starts as the string "0" rather than null, so with Gson defaults the key is always written.
     */
    @SerializedName("adid_p")
    public String adidPublisher;
    /**
     * Final and created empty for each instance, so callers add sizes to this list instead of
     * replacing it. An empty list is written as [].
     */
    @SerializedName("valid_ad_sizes")
    public final ArrayList<ValidAdSize> validAdSizes;
    @SerializedName("rafmt")
    public String rafmt;
    /**
     * Boxed Boolean: null leaves the key out, which a primitive false could not do.
     */
    @SerializedName("inline_adaptive_slot")
    public Boolean inlineAdaptiveSlot;
    @SerializedName("format")
    public String format;
    @SerializedName("fluid")
    public String fluid;
    @SerializedName("sz")
    public String size;
    /**
     * Primitive float, so 0.0 is written even when nothing has set a density.
     */
    @SerializedName("u_sd")
    public float screenDensity;
    /**
     * The screen and ad dimensions are primitive ints that start at 0 and are always written,
     * unlike the nullable sam_* insets below.
     */
    @SerializedName("sw")
    public int screenWidth;
    @SerializedName("sh")
    public int screenHeight;
    @SerializedName("u_w")
    public int adWidth;
    @SerializedName("u_h")
    public int adHeight;
    @SerializedName("u_so")
    public String screenOrientation;
    /**
     * Starts as "" rather than null, so the key is written with an empty value.
     */
    @SerializedName("slotname")
    public String slotName;
    @SerializedName("rbv")
    public Boolean rbv;
    @SerializedName("rbi")
    public Boolean rbi;
    /**
     * Primitive long starting at 0, always written.
     */
    @SerializedName("start_signals_timestamp")
    public long startSignalsTimestamp;
    /**
     * Null leaves the key out, while an empty list would be written as [].
     */
    @SerializedName("kw")
    public ArrayList<String> keywords;
    /**
     * Each of the four sam_* insets is a nullable Integer, so any of them can be left out on its
     * own.
     */
    @SerializedName("sam_l")
    public Integer samLeft;
    @SerializedName("sam_t")
    public Integer samTop;
    @SerializedName("sam_r")
    public Integer samRight;
    @SerializedName("sam_b")
    public Integer samBottom;
    /**
     * Primitive int starting at 0, so this key is always present.
     */
    @SerializedName("tag_for_child_directed_treatment")
    public int tagForChildDirectedTreatment;
    /**
     * Holds an already-built JSON tree that Gson writes out as it stands.
     */
    @SerializedName("eco")
    public JsonObject eco;
    @SerializedName("test_request")
    public boolean testRequest;
    @SerializedName("d_imp_hdr")
    public boolean deferredImpressionHeader;
    @SerializedName("ppid")
    public String publisherProvidedId;
    @SerializedName("url")
    public String url;
    /**
     * In the JSON array, the URLs appear in whatever order the assigned Set iterates.
     */
    @SerializedName("neighboring_content_urls")
    public Set<String> neighboringContentUrls;
    /**
     * A string-to-string map, which Gson writes as a JSON object.
     */
    @SerializedName("custom_targeting")
    public Map<String, String> customTargeting;
    @SerializedName("request_agent")
    public String requestAgent;
    @SerializedName("request_pkg")
    public String requestPackage;
    @SerializedName("tag_for_under_age_of_consent")
    public int tagForUnderAgeOfConsent;
    @SerializedName("max_ad_content_rating")
    public String maxAdContentRating;
    @SerializedName("arek")
    public String appRequestEncryptionKey;
    @SerializedName("ms")
    public String ms;
    /**
     * Final list created empty in the constructor, filled in place by callers.
     */
    @SerializedName("ad_types")
    public final ArrayList<String> adTypes;
    /**
     * Backed by a LinkedHashMap, so the JSON object keys keep the order in which entries were put.
     */
    @SerializedName("installed_adapter_data")
    public final Map<String, InstalledAdapterData> installedAdapterData;
    @SerializedName("app_switched")
    public Boolean appSwitched;
    @SerializedName("android_permissions")
    public final ArrayList<String> androidPermissions;
    /**
     * Final nested object created with every field null. Its fields are filled in place and the
     * reference is never swapped.
     */
    @SerializedName("pii")
    public final PiiParams pii;
    @SerializedName("quality_signals")
    public QualitySignals qualitySignals;
    @SerializedName("am")
    public int adMode;
    @SerializedName("ma")
    public boolean mediationAllowed;
    @SerializedName("sp")
    public boolean speechPlayback;
    @SerializedName("muv")
    public int muv;
    /**
     * muv is a primitive that is always written, while these three bounds are nullable and each
     * can be omitted.
     */
    @SerializedName("muv_min")
    public Integer muvMin;
    @SerializedName("muv_max")
    public Integer muvMax;
    @SerializedName("muv_percent")
    public Double muvPercent;
    @SerializedName("rm")
    public int renderMode;
    @SerializedName("riv")
    public int renderInlineVersion;
    @SerializedName("android_app_volume")
    public float androidAppVolume;
    @SerializedName("android_app_muted")
    public boolean androidAppMuted;
    /**
     * Final nested object built in the constructor with its own defaults.
     */
    @SerializedName("device")
    public final DeviceSignals device;
    @SerializedName("key_schema")
    public String keySchema;
    @SerializedName("cldut")
    public long cldUpdateTime;
    /**
     * The forwarded values come in pairs: a string form and a JSON-tree form, and each part of a
     * pair can be set or left null on its own.
     */
    @SerializedName("fwd_cld")
    public String forwardedCld;
    @SerializedName("fwd_cld_obj")
    public JsonArray forwardedCldObject;
    @SerializedName("fwd_common_cld")
    public String forwardedCommonCld;
    @SerializedName("fwd_common_cld_obj")
    public JsonObject forwardedCommonCldObject;
    /**
     * consentString and fcConsent both start as "", so their keys are written even before consent
     * data is known.
     */
    @SerializedName("consent_string")
    public String consentString;
    @SerializedName("fc_consent")
    public String fcConsent;
    /**
     * Not final, but it starts as a new object with gdprApplies false and every consent string
     * null.
     */
    @SerializedName("iab_consent_info")
    public IabConsentInfo iabConsentInfo;
    /**
     * Starts as a new empty Bundle rather than null, unlike extras.
     */
    @SerializedName("shared_pref")
    public Bundle sharedPreferences;
    @SerializedName("gct")
    public String gctToken;
    @SerializedName("de")
    public String de;
    @SerializedName("is_gbid")
    public boolean isGbid;
    @SerializedName("hw_accel")
    public Boolean hardwareAcceleration;
    @SerializedName("collect_response_logs")
    public Boolean collectResponseLogs;
    @SerializedName("test_mode")
    public int testMode;
    @SerializedName("linked_device")
    public int linkedDevice;
    @SerializedName("inspector_extras")
    public String inspectorExtras;
    @SerializedName("risd")
    public Integer risd;
    @SerializedName("omid_v")
    public String omidVersion;
    @SerializedName("pn")
    public String packageName;
    @SerializedName("vc")
    public Integer versionCode;
    @SerializedName("vnm")
    public String versionName;
    @SerializedName("dl")
    public String downloadLink;
    @SerializedName("request_id")
    public String requestId;
    @SerializedName("rtb")
    public String rtb;
    // Serialized under the field's original name.
    @SerializedName("C0")
    public List rtbSignalList;
    /**
     * LinkedHashMap as well, so adapter entries are written in insertion order.
     */
    @SerializedName("adapter_initialization_status")
    public final Map<String, Integer> adapterInitializationStatus;
    @SerializedName("query_info")
    public String queryInfo;
    @SerializedName("gmp_app_id")
    public String gmpAppId;
    @SerializedName("fbs_aiid")
    public String fbsAiid;
    @SerializedName("fbs_aeid")
    public String fbsAeid;
    @SerializedName("apm_id_origin")
    public String apmIdOrigin;
    /**
     * Nullable Long, so no timeout key is sent until one is assigned.
     */
    @SerializedName("sai_timeout")
    public Long signalCollectionTimeout;
    @SerializedName("js")
    public String js;
    /**
     * Set to false in the constructor and final, so other code cannot reassign it.
     */
    @SerializedName("is_nonagon")
    public final boolean isNonagon;
    /**
     * Of all the boolean fields, this is the only one that starts as true.
     */
    @SerializedName("is_decagon")
    public boolean isDecagon;
    @SerializedName("extra_caps")
    public String extraCapabilities;
    @SerializedName("target_api")
    public Integer targetApi;
    @SerializedName("dv")
    public Integer dv;
    @SerializedName("lv")
    public Integer loaderVersion;
    @SerializedName("ev")
    public String ev;
    /**
     * Final nested object whose name starts null and whose isTestEnvironment flag starts false.
     */
    @SerializedName("sdk_env")
    public final SdkEnvironment sdkEnvironment;
    @SerializedName("cog")
    public Boolean cog;
    @SerializedName("coh")
    public Boolean coh;
    @SerializedName("gl")
    public String gl;
    @SerializedName("simulator")
    public Boolean simulator;
    @SerializedName("is_latchsky")
    public boolean isLatchsky;
    @SerializedName("hl")
    public String hl;
    /**
     * Final empty list that sits beside the nullable single hl string, so both can be sent at
     * once.
     */
    @SerializedName("hl_list")
    public final ArrayList<String> hlList;
    @SerializedName("mv")
    public String mv;
    @SerializedName("submodel")
    public String submodel;
    @SerializedName("is_bstar")
    public Boolean isBstar;
    @SerializedName("build_api_level")
    public Integer buildApiLevel;
    @SerializedName("carrier")
    public String carrier;
    @SerializedName("cnt")
    public Integer cnt;
    @SerializedName("gnt")
    public Integer gnt;
    @SerializedName("pt")
    public Integer pt;
    @SerializedName("eid")
    public String eid;
    @SerializedName("support_transparent_background")
    public Boolean supportsTransparentBackground;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("ad_unit_quality_signals")
    public AdUnitQualitySignals adUnitQualitySignals;
    /**
     * Nullable here, unlike sharedPreferences, which always starts as an empty Bundle.
     */
    @SerializedName("extras")
    public Bundle extras;
    @SerializedName("debug_experiment_id")
    public Integer debugExperimentId;
    @SerializedName("native_version")
    public Integer nativeVersion;
    @SerializedName("native_templates")
    public List<String> nativeTemplates;
    @SerializedName("native_custom_templates")
    public List<String> nativeCustomTemplates;
    @SerializedName("enable_native_media_orientation")
    public Boolean enableNativeMediaOrientation;
    @SerializedName("native_media_orientation")
    public String nativeMediaOrientation;
    @SerializedName("use_custom_mute")
    public Boolean useCustomMute;
    @SerializedName("sccg_dir")
    public Integer sccgDirection;
    @SerializedName("sccg_tap")
    public Boolean sccgTap;
    @SerializedName("disable_image_loading")
    public Boolean disableImageLoading;
    @SerializedName("preferred_ad_choices_position")
    public Integer preferredAdChoicesPosition;
    @SerializedName("nrwv")
    public Integer nativeRewardedVideo;
    @SerializedName("topics")
    public String topics;
    @SerializedName("atps")
    public Integer atps;
    @SerializedName("aos")
    public int aos;
    @SerializedName("ibrr")
    public Boolean isBannerRewardedRequest;
    @SerializedName("iconad")
    public Boolean iconAd;
    @SerializedName("iconad_placement")
    public Integer iconAdPlacement;
    @SerializedName("correlation_id")
    public String correlationId;
    @SerializedName("uses_media_view")
    public Boolean usesMediaView;
    @SerializedName("ins_pn")
    public String insertPackageName;
    @SerializedName("ini_pn")
    public String initPackageName;
    @SerializedName("signal_type")
    public String signalType;
    @SerializedName("scar")
    public Boolean scarEnabled;
    @SerializedName("ppt_p13n")
    public Integer personalizationPpt;
    @SerializedName("lft")
    public Integer lft;
    /**
     * Null by default, so the p_signals key appears only once a map is assigned.
     */
    @SerializedName("p_signals")
    public Map<String, String> publisherSignals;
    @SerializedName("is_sdk_preload")
    public Boolean isSdkPreload;
    @SerializedName("dspct")
    public Integer dspct;
    /**
     * Raw JSON tree, written as given when set.
     */
    @SerializedName("l_signals")
    public JsonObject lifecycleSignals;
    @SerializedName("parent_ad_config")
    public ParentAdConfig parentAdConfig;
    @SerializedName("m_state")
    public Map<String, String> moduleState;
    @SerializedName("max_num_ads")
    public Integer maxNumAds;
    @SerializedName("csrb_output")
    public CsrbOutput csrbOutput;
    @SerializedName("parent_common_config")
    public ParentCommonConfig parentCommonConfig;

    /**
     * Builds the nested objects and containers first, then assigns every field. This gives each
     * instance its own lists, maps, Bundle and nested objects, so two requests never share a
     * mutable container.
     */
    public AdRequestParams() {
        ArrayList<ValidAdSize> validAdSizeList = new ArrayList<>();
        ArrayList<String> adTypeList = new ArrayList<>();
        LinkedHashMap<String, InstalledAdapterData> adapterDataMap = new LinkedHashMap<>();
        ArrayList<String> permissionList = new ArrayList<>();
        // Every PII field is set to null explicitly, so none of them appear in the JSON until
        // filled.
        PiiParams piiParams = new PiiParams();
        piiParams.adId = null;
        piiParams.adIdType = null;
        piiParams.isLimitAdTracking = null;
        piiParams.appSetId = null;
        piiParams.appSetIdScope = null;
        piiParams.rdid = null;
        piiParams.idType = null;
        piiParams.deviceIdHash = null;
        piiParams.userIdHash = null;
        piiParams.emailHash = null;
        piiParams.phoneHash = null;
        piiParams.ipAddress = null;
        piiParams.userAgent = null;
        piiParams.publisherUserId = null;
        piiParams.sessionToken = null;
        DeviceSignals deviceSignals = new DeviceSignals();
        // Consent defaults: GDPR not applying and no consent strings.
        IabConsentInfo consentInfo = new IabConsentInfo();
        consentInfo.gdprApplies = false;
        consentInfo.tcString = null;
        consentInfo.addtlConsent = null;
        consentInfo.usPrivacy = null;
        consentInfo.gppString = null;
        Bundle sharedPrefBundle = new Bundle();
        LinkedHashMap<String, Integer> initStatusMap = new LinkedHashMap<>();
        SdkEnvironment sdkEnv = new SdkEnvironment();
        sdkEnv.name = null;
        sdkEnv.isTestEnvironment = false;
        ArrayList<String> hlListValues = new ArrayList<>();
        // The only field that starts as "0".
        this.adidPublisher = "0";
        this.validAdSizes = validAdSizeList;
        this.rafmt = null;
        this.inlineAdaptiveSlot = null;
        this.format = null;
        this.fluid = null;
        this.size = null;
        this.screenDensity = 0.0F;
        this.screenWidth = 0;
        this.screenHeight = 0;
        this.adWidth = 0;
        this.adHeight = 0;
        this.screenOrientation = null;
        // slotName, ms, packageName and js start as "" rather than null.
        this.slotName = "";
        this.rbv = null;
        this.rbi = null;
        this.startSignalsTimestamp = 0L;
        this.keywords = null;
        this.samLeft = null;
        this.samTop = null;
        this.samRight = null;
        this.samBottom = null;
        this.tagForChildDirectedTreatment = 0;
        this.eco = null;
        this.testRequest = false;
        this.deferredImpressionHeader = false;
        this.publisherProvidedId = null;
        this.url = null;
        this.neighboringContentUrls = null;
        this.customTargeting = null;
        this.requestAgent = null;
        this.requestPackage = null;
        this.tagForUnderAgeOfConsent = 0;
        this.maxAdContentRating = null;
        this.appRequestEncryptionKey = null;
        this.ms = "";
        this.adTypes = adTypeList;
        this.installedAdapterData = adapterDataMap;
        this.appSwitched = null;
        this.androidPermissions = permissionList;
        this.pii = piiParams;
        this.qualitySignals = null;
        this.adMode = 0;
        this.mediationAllowed = false;
        this.speechPlayback = false;
        this.muv = 0;
        this.muvMin = null;
        this.muvMax = null;
        this.muvPercent = null;
        this.renderMode = 0;
        this.renderInlineVersion = 0;
        this.androidAppVolume = 0.0F;
        this.androidAppMuted = false;
        this.device = deviceSignals;
        this.keySchema = null;
        this.cldUpdateTime = 0L;
        this.forwardedCld = null;
        this.forwardedCldObject = null;
        this.forwardedCommonCld = null;
        this.forwardedCommonCldObject = null;
        this.consentString = "";
        this.fcConsent = "";
        this.iabConsentInfo = consentInfo;
        this.sharedPreferences = sharedPrefBundle;
        this.gctToken = null;
        this.de = null;
        this.isGbid = false;
        this.hardwareAcceleration = null;
        this.collectResponseLogs = null;
        this.testMode = 0;
        this.linkedDevice = 0;
        this.inspectorExtras = null;
        this.risd = null;
        this.omidVersion = null;
        this.packageName = "";
        this.versionCode = null;
        this.versionName = null;
        this.downloadLink = null;
        this.requestId = null;
        this.rtb = null;
        this.rtbSignalList = null;
        this.adapterInitializationStatus = initStatusMap;
        this.queryInfo = null;
        this.gmpAppId = null;
        this.fbsAiid = null;
        this.fbsAeid = null;
        this.apmIdOrigin = null;
        this.signalCollectionTimeout = null;
        this.js = "";
        this.isNonagon = false;
        // Defaults to true, while isNonagon above is fixed at false.
        this.isDecagon = true;
        this.extraCapabilities = null;
        this.targetApi = null;
        this.dv = null;
        this.loaderVersion = null;
        this.ev = null;
        this.sdkEnvironment = sdkEnv;
        this.cog = null;
        this.coh = null;
        this.gl = null;
        this.simulator = null;
        this.isLatchsky = false;
        this.hl = null;
        this.hlList = hlListValues;
        this.mv = null;
        this.submodel = null;
        this.isBstar = null;
        this.buildApiLevel = null;
        this.carrier = null;
        this.cnt = null;
        this.gnt = null;
        this.pt = null;
        this.eid = null;
        this.supportsTransparentBackground = null;
        this.sessionId = null;
        this.adUnitQualitySignals = null;
        this.extras = null;
        this.debugExperimentId = null;
        this.nativeVersion = null;
        this.nativeTemplates = null;
        this.nativeCustomTemplates = null;
        this.enableNativeMediaOrientation = null;
        this.nativeMediaOrientation = null;
        this.useCustomMute = null;
        this.sccgDirection = null;
        this.sccgTap = null;
        this.disableImageLoading = null;
        this.preferredAdChoicesPosition = null;
        this.nativeRewardedVideo = null;
        this.topics = null;
        this.atps = null;
        this.aos = 0;
        this.isBannerRewardedRequest = null;
        this.iconAd = null;
        this.iconAdPlacement = null;
        this.correlationId = null;
        this.usesMediaView = null;
        this.insertPackageName = null;
        this.initPackageName = null;
        this.signalType = null;
        this.scarEnabled = null;
        this.personalizationPpt = null;
        this.lft = null;
        this.publisherSignals = null;
        this.isSdkPreload = null;
        this.dspct = null;
        this.lifecycleSignals = null;
        this.parentAdConfig = null;
        this.moduleState = null;
        this.maxNumAds = null;
        this.csrbOutput = null;
        this.parentCommonConfig = null;
    }
}
