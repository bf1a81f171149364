/*
 * Sends ad-tracking URL requests for recommended apps and records each outcome as an analytics
 * event through reportEvent. Three waiting lists are loaded from SpUtils when the class loads:
 * exposures, top-card exposures, and requests made while offline. Each change to a list is made
 * while holding that list's own monitor and is followed by writing the whole list back as Moshi
 * JSON. reportUrlList, reportBeans and reportFromBean expand each URL with replaceUrlPlaceholders,
 * then send it with requestUrl or park it with addWaitRequest when there is no network. onResponse
 * and onRequestFailure report the result and, for module "10" or type "1", can trigger a follow-up
 * failure report through reportBeans. enqueueEvent and trackEvent instead put events on a queue
 * that a single-thread executor drains.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import com.hihonor.search.base.listener.NetworkStateManager;

import com.hihonor.search.appinstaller.entity.AdAppReport;
import com.hihonor.search.feature.mainpage.domain.logic.SpTrackingBean;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingBean;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingURLSimple;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class TrackingController {

	/**
	 * Installed-state cache keyed by package name. queryAppStatus answers from an entry only while
	 * the entry's version equals appStatusVersion. markAppInstalled flips the flag on an entry
	 * that already exists.
	 */
	public static final ConcurrentHashMap<String, AppStatusEntry> appStatusCache = new ConcurrentHashMap<>();
	/**
	 * Generation counter checked against each AppStatusEntry.version. Changing it makes every
	 * cached entry miss at once, without clearing the map.
	 */
	public static long appStatusVersion;
	// When the app last came to the foreground (ApplicationObserver.resume).
	public static long lastResumeTime;
	public static final Object lock = new Object();
	/**
	 * A single worker thread, so drainTask runs never overlap and queued events are handled one
	 * drain at a time.
	 */
	public static final ExecutorService executor;
	/**
	 * Lock-free FIFO filled by enqueueEvent and trackEvent. Callers on any thread may add to it
	 * while drainTask is consuming it.
	 */
	public static final ConcurrentLinkedQueue<TrackingEvent> pendingEvents;
	/**
	 * Guards scheduling: it is true from the moment a caller submits drainTask. A new drain is
	 * only submitted after the flag is back to false.
	 */
	public static final AtomicBoolean workerRunning;
	public static final TrackingDispatcher drainTask;
	/**
	 * Tracking requests built while offline. At most 100 are kept, oldest first, and they are
	 * persisted under key_hot_search_app_wait_request. Mutate it only while synchronized on this
	 * object.
	 */
	public static final SpTrackingBean allWaitRequest;
	/**
	 * Exposures whose module name is "0" or "26". This list has no size cap and is persisted under
	 * key_top_app_card_wait_exposure.
	 */
	public static final SpTrackingBean allWaitExposureTopAppCard;
	/**
	 * Exposures for every other module name. At most 300 are kept, oldest first, and they are
	 * persisted under key_hot_search_app_wait_exposure.
	 */
	public static final SpTrackingBean allWaitExposure;

	static {
		ExecutorService service = Executors.newSingleThreadExecutor();
		executor = service;
		pendingEvents = new ConcurrentLinkedQueue<>();
		workerRunning = new AtomicBoolean(false);
		drainTask = new TrackingDispatcher();
		SpTrackingBean waitRequest;
		// Each of the three loads is wrapped separately, so a failure in one still leaves the
		// others loaded and always leaves a non-null empty list. Loading reads preferences on
		// whatever thread first touches the class, and the log line records how many milliseconds
		// that took.
		try {
			long startTime = System.currentTimeMillis();
			String json = SpUtils.getString(AppContextHolder2.getAppContext(), "hot_search_save_file", "key_hot_search_app_wait_request", "");
			// Nothing has been saved yet. Start from an empty LinkedList, which is what the
			// removeFirst trimming below needs.
			if (json.length() == 0) {
				waitRequest = new SpTrackingBean(new java.util.LinkedList());
			} else {
				Object result;
				try {
					JsonAdapter adapter = MoshiHolder.moshi.adapter(SpTrackingBean.class);
					result = adapter.fromJson(json);
				} catch (Throwable th) {
					LogUtils.INSTANCE.e("MoshiUtils", "fromJson exception: " + th.getMessage());
					result = null;
				}
				// fromJson may yield null, for example for the JSON literal null, and a parse
				// failure also sets null. Both fall back to an empty list, so later code can call
				// getBeans() without checks.
				waitRequest = (SpTrackingBean) result;
				if (waitRequest == null) {
					waitRequest = new SpTrackingBean(new java.util.LinkedList());
				}
			}
			LogUtils.INSTANCE.i("TrackingController", "init allWaitRequest size: " + waitRequest.getBeans().size() + ", " + (System.currentTimeMillis() - startTime) + "ms");
		} catch (Throwable th) {
			LogUtils.INSTANCE.e("TrackingController", "init", th);
			waitRequest = new SpTrackingBean(new java.util.LinkedList());
		}
		allWaitRequest = waitRequest;
		SpTrackingBean waitExposureTopAppCard;
		try {
			long startTime = System.currentTimeMillis();
			String json = SpUtils.getString(AppContextHolder2.getAppContext(), "hot_search_save_file", "key_top_app_card_wait_exposure", "");
			if (json.length() == 0) {
				waitExposureTopAppCard = new SpTrackingBean(new java.util.LinkedList());
			} else {
				Object result;
				try {
					JsonAdapter adapter = MoshiHolder.moshi.adapter(SpTrackingBean.class);
					result = adapter.fromJson(json);
				} catch (Throwable th) {
					LogUtils.INSTANCE.e("MoshiUtils", "fromJson exception: " + th.getMessage());
					result = null;
				}
				waitExposureTopAppCard = (SpTrackingBean) result;
				if (waitExposureTopAppCard == null) {
					waitExposureTopAppCard = new SpTrackingBean(new java.util.LinkedList());
				}
			}
			LogUtils.INSTANCE.i("TrackingController", "allWaitExposureTopAppCard size: " + waitExposureTopAppCard.getBeans().size() + ", " + (System.currentTimeMillis() - startTime) + "ms");
		} catch (Throwable th) {
			LogUtils.INSTANCE.e("TrackingController", "allWaitExposureTopAppCard", th);
			waitExposureTopAppCard = new SpTrackingBean(new java.util.LinkedList());
		}
		allWaitExposureTopAppCard = waitExposureTopAppCard;
		SpTrackingBean waitExposure;
		try {
			long startTime = System.currentTimeMillis();
			String json = SpUtils.getString(AppContextHolder2.getAppContext(), "hot_search_save_file", "key_hot_search_app_wait_exposure", "");
			if (json.length() == 0) {
				waitExposure = new SpTrackingBean(new java.util.LinkedList());
			} else {
				Object result;
				try {
					JsonAdapter adapter = MoshiHolder.moshi.adapter(SpTrackingBean.class);
					result = adapter.fromJson(json);
				} catch (Throwable th) {
					LogUtils.INSTANCE.e("MoshiUtils", "fromJson exception: " + th.getMessage());
					result = null;
				}
				waitExposure = (SpTrackingBean) result;
				if (waitExposure == null) {
					waitExposure = new SpTrackingBean(new java.util.LinkedList());
				}
			}
			LogUtils.INSTANCE.i("TrackingController", "init allWaitExposure size: " + waitExposure.getBeans().size() + ", " + (System.currentTimeMillis() - startTime) + "ms");
		} catch (Throwable th) {
			LogUtils.INSTANCE.e("TrackingController", "init", th);
			waitExposure = new SpTrackingBean(new java.util.LinkedList());
		}
		allWaitExposure = waitExposure;
	}

	/**
	 * Records an exposure to send later and persists it at once, so it survives a restart. The
	 * bean gets the caller's index and the app's common tracking URLs. The type "99" and the other
	 * literals are fixed here.
	 */
	public static void addWaitExposure(int index, TrackingAppInfo appInfo) {
		// The two literals never match, so the second test is always true. The method therefore
		// returns early for every app whose adRecommend is not Boolean.TRUE, including null.
		if (!Objects.equals(appInfo.getAdRecommend(), Boolean.TRUE) && !Objects.equals("2", "10")) {
			return;
		}
		TrackingURLSimple urlSimple = appInfo.getTrackingURL();
		List urls = urlSimple != null ? urlSimple.getCommons() : null;
		TrackingBean trackingBean = new TrackingBean(Integer.valueOf(index), urls, "2", "99", "", appInfo.getId(), appInfo.getPName(), appInfo.getReqId(), 0, appInfo.getAdAppReport(), null, null, appInfo.getHotAbStyle(), appInfo.getPromotionPurpose(), null, appInfo.getLinkType(), appInfo.getDataFrom(), appInfo.getAppCategory(), null, null, null, null, null);
		long currentTimeMillis = System.currentTimeMillis();
		String moduleName = trackingBean.getModuleName();
		String sizeText;
		// Module names "0" and "26" go to the uncapped top-card list. Every other name goes to the
		// capped exposure list.
		if (!Objects.equals(moduleName, "0") && !Objects.equals(moduleName, "26")) {
			SpTrackingBean waitExposure = allWaitExposure;
			synchronized (waitExposure) {
				waitExposure.getBeans().add(trackingBean);
				int size = waitExposure.getBeans().size();
				// keep only the newest 300 entries
				if (size > 300) {
					// Drops the head entries until 300 remain. Example: a list that held 300
					// becomes 301 after the add, so overflow is 1 and only the oldest bean is
					// removed. A larger persisted list would lose several in one call.
					int overflow = size - 300;
					int removed = 1;
					if (1 <= overflow) {
						while (true) {
							CollectionsKt.removeFirst(allWaitExposure.getBeans());
							if (removed == overflow) {
								break;
							}
							removed++;
						}
					}
				}
				// Serializing while still holding the monitor means the saved JSON is the same
				// list state that the size text reports.
				SpTrackingBean current = allWaitExposure;
				sizeText = "hot" + current.getBeans().size();
				JsonAdapter adapter = MoshiHolder.moshi.adapter(SpTrackingBean.class);
				String json = adapter.toJson(current);
				String value = json == null ? "" : json;
				SpUtils.putString(AppContextHolder2.getAppContext(), "hot_search_save_file", "key_hot_search_app_wait_exposure", value);
			}
		} else {
			SpTrackingBean topAppCard = allWaitExposureTopAppCard;
			synchronized (topAppCard) {
				topAppCard.getBeans().add(trackingBean);
				JsonAdapter adapter = MoshiHolder.moshi.adapter(SpTrackingBean.class);
				String json = adapter.toJson(topAppCard);
				String value = json == null ? "" : json;
				SpUtils.putString(AppContextHolder2.getAppContext(), "hot_search_save_file", "key_top_app_card_wait_exposure", value);
			}
			// Read after the monitor is released, so a concurrent add can make this count differ
			// from what was just saved.
			sizeText = StringFormat.concat("top", topAppCard.getBeans().size());
		}
		logTracking("addWaitExposure " + sizeText, trackingBean, currentTimeMillis);
	}

	/**
	 * Parks a request that could not be sent because the device was offline, and saves the list.
	 * startTime only feeds the elapsed-milliseconds figure in the log.
	 */
	public static void addWaitRequest(TrackingBean trackingBean, long startTime) {
		SpTrackingBean waitRequest = allWaitRequest;
		int size;
		synchronized (waitRequest) {
			waitRequest.getBeans().add(trackingBean);
			int count = waitRequest.getBeans().size();
			// keep only the newest 100 entries
			if (count > 100) {
				// Same head trimming as the exposure list, but with a cap of 100. Example: 105
				// entries gives overflow 5, so the five oldest are removed.
				int overflow = count - 100;
				int removed = 1;
				if (1 <= overflow) {
					while (true) {
						CollectionsKt.removeFirst(allWaitRequest.getBeans());
						if (removed == overflow) {
							break;
						}
						removed++;
					}
				}
			}
			SpTrackingBean current = allWaitRequest;
			size = current.getBeans().size();
			JsonAdapter adapter = MoshiHolder.moshi.adapter(SpTrackingBean.class);
			String json = adapter.toJson(current);
			String value = json == null ? "" : json;
			SpUtils.putString(AppContextHolder2.getAppContext(), "hot_search_save_file", "key_hot_search_app_wait_request", value);
		}
		logTracking("addWaitRequest" + size, trackingBean, startTime);
	}

	/**
	 * Queues a type-1 event stamped with the current time. The compare-and-set lets only the
	 * caller that flips workerRunning from false to true submit drainTask, so many concurrent
	 * callers schedule a single drain.
	 */
	public static void enqueueEvent(String str, TrackingParams trackingParams) {
		pendingEvents.add(new TrackingEvent(1, str, System.currentTimeMillis(), trackingParams));
		AtomicBoolean running = workerRunning;
		if (running.compareAndSet(false, true)) {
			executor.execute(drainTask);
		}
	}

	/**
	 * Queues a report of the given business type (the btype reportUrlList sends, e.g. "31"
	 * installed, "36" not installed) the same way enqueueEvent queues its type-1 reports.
	 */
	public static void trackEvent(String moduleName, String btype, TrackingParams trackingParams) {
		// Integer.parseInt throws NumberFormatException for a btype that is not a decimal integer.
		// In that case nothing is queued and no drain is scheduled.
		pendingEvents.add(new TrackingEvent(Integer.parseInt(btype), moduleName, System.currentTimeMillis(), trackingParams));
		AtomicBoolean running = workerRunning;
		if (running.compareAndSet(false, true)) {
			executor.execute(drainTask);
		}
	}

	/**
	 * Does nothing when NetworkStateManager reports no connection. Otherwise it hands the work to
	 * a WaitRequestExecutor coroutine on the app scope and returns without waiting for it.
	 */
	public static void flushPending() {
		if (!NetworkStateManager.instance.isConnected(false)) {
			return;
		}
		CoroutineLauncher.launch(AppCoroutineScope.scope, null, null, new WaitRequestExecutor(2, null), 3);
	}

	/**
	 * Sends the waiting top-card exposures on the app coroutine scope (the body is
	 * TrackingController$runTrackingTask$2): entries of this process only when forceFlag is TRUE.
	 */
	public static void runTrackingTask(Boolean forceFlag) {
		CoroutineLauncher.launch(AppCoroutineScope.scope, null, null, new TrackingController$runTrackingTask$2(forceFlag, null), 3);
	}

	/**
	 * Logging is skipped entirely when FlagUtils disables it, so no string is built. The reported
	 * time is the current time minus startTime, in milliseconds.
	 */
	public static void logTracking(String str, TrackingBean trackingBean, long startTime) {
		if (FlagUtils.isLogDisabled()) {
			return;
		}
		LogUtils.INSTANCE.longLog("TrackingController", str + ": name=" + trackingBean.getModuleName() + " btype=" + mapBusinessType(trackingBean.getType()) + " id=" + trackingBean.getAppId() + " index=" + trackingBean.getUrlIndex() + " click=" + trackingBean.getClickType() + ", " + (System.currentTimeMillis() - startTime) + "ms, " + trackingBean.getPkName() + " " + trackingBean.getUrl());
	}

	/**
	 * Translates an internal type code into the business_type value used in logs and analytics.
	 * Any code not listed, including the empty string, yields "9". A null argument throws, because
	 * hashCode() is called on it.
	 */
	public static String mapBusinessType(String btype) {
		// The switch on hashCode picks a candidate case cheaply, and each equals check confirms
		// it, guarding against hash collisions. Example: "31" hashes to 51*31+49 = 1630, which
		// reaches the "31" case and returns "12". "1" hashes to 49 and returns "7".
		switch (btype.hashCode()) {
			case 49:
				if (btype.equals("1")) {
					return "7";
				}
				break;
			case 50:
				if (btype.equals("2")) {
					return "8";
				}
				break;
			case 51:
				if (btype.equals("3")) {
					return "18";
				}
				break;
			case 52:
				if (btype.equals("4")) {
					return "19";
				}
				break;
			case 54:
				if (btype.equals("6")) {
					return "21";
				}
				break;
			case 1630:
				if (btype.equals("31")) {
					return "12";
				}
				break;
			case 1631:
				if (btype.equals("32")) {
					return "13";
				}
				break;
			case 1632:
				if (btype.equals("33")) {
					return "10";
				}
				break;
			case 1633:
				if (btype.equals("34")) {
					return "11";
				}
				break;
			case 1634:
				if (btype.equals("35")) {
					return "23";
				}
				break;
			case 1635:
				if (btype.equals("36")) {
					return "26";
				}
				break;
			case 1636:
				if (btype.equals("37")) {
					return "27";
				}
				break;
			case 1637:
				if (btype.equals("38")) {
					return "28";
				}
				break;
			case 1638:
				if (btype.equals("39")) {
					return "25";
				}
				break;
			case 1660:
				if (btype.equals("40")) {
					return "24";
				}
				break;
			case 1661:
				if (btype.equals("41")) {
					return "29";
				}
				break;
			case 1662:
				if (btype.equals("42")) {
					return "37";
				}
				break;
			default:
				break;
		}
		return "9";
	}

	/**
	 * Only updates an entry that queryAppStatus's path already cached; an unknown package is
	 * ignored. A null name makes ConcurrentHashMap.get throw, and that exception is swallowed
	 * here.
	 */
	public static void markAppInstalled(String pkName) {
		try {
			AppStatusEntry appStatusEntry = appStatusCache.get(pkName);
			if (appStatusEntry != null) {
				appStatusEntry.installed = true;
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Handles a request that threw instead of returning a response. It logs, tells the callback
	 * -1, and reports the event with response code "-1" and the exception message, which appears
	 * as "msg=null" when there is none. For module "10", or for type "1", it may also send one
	 * follow-up failure report.
	 */
	public static void onRequestFailure(Throwable error, TrackingBean trackingBean, Function1 callback) {
		StringBuilder logBuilder = new StringBuilder("onFailure btype=").append(mapBusinessType(trackingBean.getType())).append(" id=");
		String appId = trackingBean.getAppId();
		StringBuilder logBuilder1 = logBuilder.append(appId).append(" index=");
		int index = trackingBean.getUrlIndex();
		LogUtils.INSTANCE.e("TrackingController", logBuilder1.append(index).toString(), error);
		if (callback != null) {
			callback.invoke(-1);
		}
		String moduleName = trackingBean.getModuleName();
		String packageName = trackingBean.getPkName();
		String requestId = trackingBean.getRequestId();
		String reqId = requestId == null ? "" : requestId;
		String businessType = trackingBean.getType();
		String mappedType = mapBusinessType(businessType);
		String message = error.getMessage();
		reportEvent(moduleName, businessType, packageName, reqId, "-1", new StringBuilder("request fail btype=").append(mappedType).append(", pkg=").append(trackingBean.getPkName()).append(", url=").append(trackingBean.getUrl()).append(", msg=").append(message).toString(), trackingBean.getAdAppReport(), trackingBean.getClickType(), trackingBean.getHotAbStyle(), trackingBean.getPromotionPurpose(), trackingBean.getLinkType(), trackingBean.getUrlIndex(), trackingBean.getDataFrom(), trackingBean.getAppCategory(), trackingBean.getChangeIndex(), trackingBean.getSecPackageName(), trackingBean.getIntroPic(), trackingBean.getTpId(), trackingBean.isHonorMarket());
		// The failing URL is looked up in the bean's common URL list at the bean's urlIndex. When
		// it cannot be found, no follow-up report is sent.
		List urls = trackingBean.getCommons();
		String failUrl;
		if (urls != null) {
			failUrl = (String) ListUtils.getOrNull(index, urls);
		} else {
			failUrl = null;
		}
		// Module "10" is checked first and returns. A module-"10" bean of type "1" therefore
		// produces only the type-"39" report, not the type-"33" one below.
		if (Objects.equals(trackingBean.getModuleName(), "10") && failUrl != null) {
			// The failure code sent in the report depends on the original type: "40" and "2" each
			// get their own code, and anything else gets "10013". The value reaches the URL
			// through the __CODE__ and __FAIL_CODE__ placeholders.
			String code = Objects.equals(businessType, "40") ? "YY10000" : Objects.equals(businessType, "2") ? "DJ10000" : "10013";
			ArrayList list = CollectionsKt.arrayListOf(new String[]{failUrl});
			long currentTimeMillis = System.currentTimeMillis();
			TrackingAppInfo info = new TrackingAppInfo(appId == null ? "" : appId, trackingBean.getPkName(), null, null, null, trackingBean.getRequestId(), trackingBean.getAdAppReport(), null, null, trackingBean.getRiskDevice(), trackingBean.getAppCategory(), null, null, null, trackingBean.getDataFrom(), null, null, null, null, null, null, null, null, null, null, null, null, trackingBean.getTpId(), null, null, null, null);
			reportBeans(trackingBean.getModuleName(), "39", list, trackingBean.getAppId(), trackingBean.getPkName(), trackingBean.getRequestId(), trackingBean.getAdAppReport(),
					new TrackingParams(null, null, Long.valueOf(currentTimeMillis), null, null, null, null, null, "1", null, code, info, null, null, null, trackingBean.getPosition()),
					trackingBean.getHotAbStyle(), trackingBean.getPromotionPurpose(), trackingBean.getLinkType());
			return;
		}
		// Reports "33" with only app category and data source in the app info. reportBeans will
		// send it, or park it if offline.
		if (Objects.equals(businessType, "1") && failUrl != null) {
			ArrayList list = CollectionsKt.arrayListOf(new String[]{failUrl});
			long currentTimeMillis = System.currentTimeMillis();
			TrackingAppInfo info = new TrackingAppInfo("", "", null, null, null, null, null, null, null, null, trackingBean.getAppCategory(), null, null, null, trackingBean.getDataFrom(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
			reportBeans(trackingBean.getModuleName(), "33", list, trackingBean.getAppId(), trackingBean.getPkName(), trackingBean.getRequestId(), trackingBean.getAdAppReport(),
					new TrackingParams(null, null, Long.valueOf(currentTimeMillis), null, null, null, null, null, "1", null, "10013", info, null, null, null, trackingBean.getPosition()),
					trackingBean.getHotAbStyle(), trackingBean.getPromotionPurpose(), trackingBean.getLinkType());
		}
	}

	/**
	 * Handles a completed HTTP call, successful or not. It always reports the status code and
	 * message. For module "10" it also reads the body's JSON "code" and passes it to the callback;
	 * for other modules it only reports. The response is closed in the finally block on every
	 * path, including when reading the body throws IOException.
	 */
	public static void onResponse(Response response, TrackingBean trackingBean, Function1 callback) throws IOException {
		response.code();
		mapBusinessType(trackingBean.getType());
		String packageName = trackingBean.getPkName();
		try {
			String moduleName = trackingBean.getModuleName();
			String businessType = trackingBean.getType();
			String requestId = trackingBean.getRequestId();
			reportEvent(moduleName, businessType, packageName, requestId == null ? "" : requestId, String.valueOf(response.code()), response.message(), trackingBean.getAdAppReport(), trackingBean.getClickType(), trackingBean.getHotAbStyle(), trackingBean.getPromotionPurpose(), trackingBean.getLinkType(), trackingBean.getUrlIndex(), trackingBean.getDataFrom(), trackingBean.getAppCategory(), trackingBean.getChangeIndex(), trackingBean.getSecPackageName(), trackingBean.getIntroPic(), trackingBean.getTpId(), trackingBean.isHonorMarket());
			List urls = trackingBean.getCommons();
			String failUrl = urls != null ? (String) ListUtils.getOrNull(trackingBean.getUrlIndex(), urls) : null;
			// For module "10" success means both HTTP 200 and a body whose JSON "code" is 0.
			// Example: HTTP 200 with {"code":3} leaves resultCode 3, which triggers the "39"
			// report, and the callback receives 3.
			if (Objects.equals(trackingBean.getModuleName(), "10")) {
				int resultCode = -1;
				if (response.code() == 200) {
					ResponseBody body = response.body();
					// A null body becomes the text "null". JSONObject then throws on it, the error
					// is logged, and resultCode stays -1.
					String content = String.valueOf(body != null ? body.string() : null);
					try {
						resultCode = new JSONObject(content).getInt("code");
					} catch (Exception e) {
						LogUtils.INSTANCE.e("TrackingController", String.valueOf(e.getMessage()));
					}
				}
				if (resultCode != 0 && failUrl != null) {
					String code = Objects.equals(businessType, "40") ? "YY10000" : Objects.equals(businessType, "2") ? "DJ10000" : "10013";
					ArrayList list = CollectionsKt.arrayListOf(new String[]{failUrl});
					long currentTimeMillis = System.currentTimeMillis();
					String appId = trackingBean.getAppId();
					TrackingAppInfo info = new TrackingAppInfo(appId == null ? "" : appId, trackingBean.getPkName(), null, null, null, trackingBean.getRequestId(), trackingBean.getAdAppReport(), null, null, trackingBean.getRiskDevice(), trackingBean.getAppCategory(), null, null, null, trackingBean.getDataFrom(), null, null, null, null, null, null, null, null, null, null, null, null, trackingBean.getTpId(), trackingBean.isHonorMarket(), null, null, null);
					reportBeans(trackingBean.getModuleName(), "39", list, trackingBean.getAppId(), trackingBean.getPkName(), trackingBean.getRequestId(), trackingBean.getAdAppReport(),
							new TrackingParams(null, null, Long.valueOf(currentTimeMillis), null, null, null, null, null, "1", null, code, info, null, null, null, trackingBean.getPosition()),
							trackingBean.getHotAbStyle(), trackingBean.getPromotionPurpose(), trackingBean.getLinkType());
				}
				// The callback runs after any failure report has been started. It also runs when
				// resultCode is non-zero but no failing URL was found.
				if (callback != null) {
					callback.invoke(resultCode);
				}
				return;
			}
			// Outside module "10", only type "1" with a non-200 status gets a follow-up report.
			// Other types are only recorded by the reportEvent call above.
			if (Objects.equals(businessType, "1") && response.code() != 200 && failUrl != null) {
				ArrayList list = CollectionsKt.arrayListOf(new String[]{failUrl});
				long currentTimeMillis = System.currentTimeMillis();
				TrackingAppInfo info = new TrackingAppInfo("", "", null, null, null, null, null, null, null, null, trackingBean.getAppCategory(), null, null, null, trackingBean.getDataFrom(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
				reportBeans(trackingBean.getModuleName(), "33", list, trackingBean.getAppId(), trackingBean.getPkName(), trackingBean.getRequestId(), trackingBean.getAdAppReport(),
						new TrackingParams(null, null, Long.valueOf(currentTimeMillis), null, null, null, null, null, "1", null, "10013", info, null, null, null, trackingBean.getPosition()),
						trackingBean.getHotAbStyle(), trackingBean.getPromotionPurpose(), trackingBean.getLinkType());
			}
		} finally {
			FileUtils3.closeSafely(response, null, "response close fail", 1);
		}
	}

	/**
	 * Answers through the callback instead of a return value. Blank names get FALSE at once; a
	 * cached entry of the current generation is answered synchronously on the caller's thread.
	 * Anything else is resolved later by a DelayedStateEmitter coroutine, whose result may arrive
	 * on another thread.
	 */
	public static void queryAppStatus(String pkName, Function1 callback) {
		if (StringsKt.isBlank(pkName)) {
			callback.invoke(Boolean.FALSE);
			return;
		}
		AppStatusEntry appStatusEntry = appStatusCache.get(pkName);
		if (appStatusEntry != null && appStatusVersion == appStatusEntry.version) {
			callback.invoke(Boolean.valueOf(appStatusEntry.installed));
			return;
		}
		try {
			// If launching the coroutine itself fails, the caller still gets exactly one answer,
			// FALSE, from the catch block below.
			CoroutineLauncher.launch(AppCoroutineScope.scope, null, null, (Function2<Object, Continuation, Object>) (scope, continuation) -> new DelayedStateEmitter(callback, pkName).invoke(continuation), 3);
		} catch (Throwable th) {
			callback.invoke(Boolean.FALSE);
			LogUtils.INSTANCE.e("TrackingController", "updateAppStatus ex", th);
		}
	}

	/**
	 * Fills macro placeholders in a tracking URL from params. A placeholder whose value is null is
	 * left in the URL as it is, and each replace substitutes every occurrence of the placeholder.
	 * Example: "t?w=__WIDTH__&c=__CLICK_TIME__" with width 720.5 and time 1000 becomes
	 * "t?w=720&c=1000".
	 */
	public static String replaceUrlPlaceholders(String url, TrackingParams params) {
		try {
			// Width and height are truncated to int, while the touch coordinates below use float
			// text. An x of 12 therefore appears as "12.0".
			Number width = params.getWidth();
			if (width != null) {
				url = StringsKt.replace(url, "__WIDTH__", String.valueOf(width.intValue()), false);
			}
			Number height = params.getHeight();
			if (height != null) {
				url = StringsKt.replace(url, "__HEIGHT__", String.valueOf(height.intValue()), false);
			}
			String oaid = AwarenessInstallChecker.getOaidInfo().id;
			if (!StringsKt.isBlank(oaid)) {
				url = StringsKt.replace(url, "__OAID__", oaid, false);
			}
			Number downX = params.getDownX();
			if (downX != null) {
				url = StringsKt.replace(url, "__DOWN_X__", String.valueOf(downX.floatValue()), false);
			}
			Number downY = params.getDownY();
			if (downY != null) {
				url = StringsKt.replace(url, "__DOWN_Y__", String.valueOf(downY.floatValue()), false);
			}
			Number upX = params.getUpX();
			if (upX != null) {
				url = StringsKt.replace(url, "__UP_X__", String.valueOf(upX.floatValue()), false);
			}
			Number upY = params.getUpY();
			if (upY != null) {
				url = StringsKt.replace(url, "__UP_Y__", String.valueOf(upY.floatValue()), false);
			}
			// One timestamp fills the click, generic and show time placeholders, so all three
			// carry the same value.
			Number time = params.getTime();
			if (time != null) {
				long timeValue = time.longValue();
				url = StringsKt.replace(StringsKt.replace(StringsKt.replace(url, "__CLICK_TIME__", String.valueOf(timeValue), false), "__TIME__", String.valueOf(timeValue), false), "__SHOW_TIME__", String.valueOf(timeValue), false);
			}
			String action = params.getAction();
			if (action != null) {
				url = StringsKt.replace(url, "__ACTION__", action, false);
			}
			// __CODE__ receives the raw code, while __FAIL_CODE__ receives its form-encoded copy.
			// A code of "a b" gives "a b" in the first and "a+b" in the second.
			String code = params.getCode();
			if (code != null) {
				String withCode = StringsKt.replace(url, "__CODE__", code, false);
				String encodedCode = URLEncoder.encode(code, "utf-8");
				url = StringsKt.replace(withCode, "__FAIL_CODE__", encodedCode, false);
			}
			// __MSG__ is inserted without encoding, unlike ext, channel info, extra JSON, risk
			// device and click type, which all pass through URLEncoder.encode.
			String msg = params.getMsg();
			if (msg != null) {
				url = StringsKt.replace(url, "__MSG__", msg, false);
			}
			String ext = params.getExt();
			if (ext != null) {
				String encodedExt = URLEncoder.encode(ext, "utf-8");
				url = StringsKt.replace(url, "__EXT__", encodedExt, false);
			}
			TrackingAppInfo appInfo = params.getAppInfoClient();
			if (appInfo != null) {
				AdAppReport report = appInfo.getAdAppReport();
				if (report != null) {
					String channelInfo = report.getChannelInfo();
					if (channelInfo != null) {
						String encodedChannel = URLEncoder.encode(channelInfo, "utf-8");
						url = StringsKt.replace(url, "__CHANNEL_INFO__", encodedChannel, false);
					}
				}
			}
			TrackingAppInfo appInfo1 = params.getAppInfoClient();
			if (appInfo1 != null) {
				AdAppReport report = appInfo1.getAdAppReport();
				if (report != null) {
					String extraJson = report.getExtraJson();
					if (extraJson != null) {
						String encodedExtra = URLEncoder.encode(extraJson, "utf-8");
						url = StringsKt.replace(url, "__EXTRA_JSON__", encodedExtra, false);
					}
				}
			}
			// __FAIL_REASON__ is always removed, even when params carries nothing related to it.
			String result = StringsKt.replace(url, "__FAIL_REASON__", "", false);
			TrackingAppInfo appInfo2 = params.getAppInfoClient();
			if (appInfo2 != null) {
				String riskDevice = appInfo2.getRiskDevice();
				if (riskDevice != null) {
					String encodedRisk = URLEncoder.encode(riskDevice, "utf-8");
					result = StringsKt.replace(result, "__RISK_DEVICE__", encodedRisk, false);
				}
			}
			String clickType = params.getClickType();
			if (clickType != null) {
				String encodedClick = URLEncoder.encode(clickType, "utf-8");
				result = StringsKt.replace(result, "__CLICK_TYPE__", encodedClick, false);
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds one bean per URL, using the URL's position in the list as its index, and either sends
	 * it or parks it. A null list does nothing. trackingParams is dereferenced for every URL, so
	 * it must be non-null whenever the list has entries.
	 */
	public static void reportBeans(String moduleName, String btype, List urls, String appId, String pkName, String requestId, AdAppReport adAppReport, TrackingParams trackingParams, String uxStyle, Integer promotionPurpose, Integer linkType) {
		long currentTimeMillis = System.currentTimeMillis();
		if (urls != null) {
			int index = 0;
			for (String rawUrl : (List<String>) urls) {
				String url = replaceUrlPlaceholders(rawUrl, trackingParams);
				TrackingAppInfo appInfo = trackingParams.getAppInfoClient();
				TrackingBean trackingBean = new TrackingBean(null, null, moduleName, btype, url, appId, pkName, requestId == null ? "" : requestId, index, adAppReport, null, null, uxStyle, promotionPurpose, null, linkType, appInfo != null ? appInfo.getDataFrom() : null, appInfo != null ? appInfo.getAppCategory() : null, null, null, appInfo != null ? appInfo.getIntroPic() : null, appInfo != null ? appInfo.getTpId() : null, appInfo != null ? appInfo.isHonorMarket() : null);
				index++;
				// Connectivity is checked again for each URL. If the network drops partway
				// through, the earlier URLs are sent and the later ones are parked in
				// allWaitRequest.
				if (!NetworkStateManager.instance.isConnected(false)) {
					addWaitRequest(trackingBean, currentTimeMillis);
				} else {
					requestUrl(trackingBean, currentTimeMillis);
				}
			}
		}
	}

	/**
	 * Builds the analytics payload in insertion order and sends it under one fixed event id. Every
	 * ad field is always present, as an empty string when absent. The other optional fields are
	 * added only when they are non-null.
	 */
	public static void reportEvent(String moduleName, String btype, String pkg, String reqId, String responseCode, String responseMsg, AdAppReport adAppReport, String feedbackType, String uxStyle, Integer promotionPurpose, Integer linkType, int index, String dataFrom, Integer appCategory, Integer changeIndex, String secPackageName, String introPic, String tpId, Boolean isHonorMarket) {
		Tracker2 analyticsReporter = AnalyticsHolder.tracker;
		LinkedHashMap map = MapFactory.linkedMapOf("module_name", moduleName);
		map.put("business_type", mapBusinessType(btype));
		map.put("package_name_list", pkg);
		map.put("url_index", String.valueOf(index));
		map.put("response_code", responseCode);
		map.put("response_msg", responseMsg);
		if (feedbackType != null) {
			map.put("click_type", feedbackType);
		}
		map.put("req_id", reqId);
		String str = adAppReport != null ? adAppReport.getAdId() : null;
		if (str == null) {
			str = "";
		}
		map.put("ad_id", str);
		String str2 = adAppReport != null ? adAppReport.getAdUnitId() : null;
		if (str2 == null) {
			str2 = "";
		}
		map.put("ad_unit_id", str2);
		String str3 = adAppReport != null ? adAppReport.getAdRequestId() : null;
		if (str3 == null) {
			str3 = "";
		}
		map.put("ad_request_id", str3);
		String str4 = adAppReport != null ? adAppReport.getAdType() : null;
		if (str4 == null) {
			str4 = "";
		}
		map.put("ad_type", str4);
		String str5 = adAppReport != null ? adAppReport.getMediaRequestId() : null;
		if (str5 == null) {
			str5 = "";
		}
		map.put("media_request_id", str5);
		if (uxStyle != null) {
			map.put("ux_style", uxStyle);
		}
		if (promotionPurpose != null) {
			map.put("promotion_purpose", String.valueOf(promotionPurpose.intValue()));
		}
		if (linkType != null) {
			map.put("link_type", String.valueOf(linkType.intValue()));
		}
		if (dataFrom != null) {
			map.put("data_from", dataFrom);
		}
		if (appCategory != null) {
			map.put("app_category", String.valueOf(appCategory.intValue()));
		}
		// change_index is only written together with sec_package_name. It becomes "" when the
		// index is null, and is left out entirely when there is no secondary package.
		if (secPackageName != null) {
			map.put("sec_package_name", secPackageName);
			String string = changeIndex != null ? changeIndex.toString() : null;
			map.put("change_index", string != null ? string : "");
		}
		if (introPic != null) {
			map.put("intro_pic", introPic);
		}
		if (tpId != null) {
			map.put("tp_id", tpId);
		}
		if (isHonorMarket != null) {
			map.put("is_honor_market", isHonorMarket.booleanValue() ? "1" : "0");
		}
		analyticsReporter.onEvent("881301010006", map);
	}

	/**
	 * Sends one waiting exposure (runTrackingTask's loop): it leaves the waiting list first, as
	 * WaitRequestExecutor does with a waiting request, then its request goes out.
	 */
	public static void executeWaitExposure(TrackingBean trackingBean) {
		removeWaitExposure(trackingBean);
		// This call blocks on the HTTP request. Results and errors, including an IOException while
		// reading the body, go through onResponse or onRequestFailure without a callback.
		requestUrlSync(trackingBean, System.currentTimeMillis());
	}

	/**
	 * Finds the first waiting exposure with the same request id and app id and removes it from the
	 * list that matches the bean's module name. The list is persisted only when an entry was
	 * found, and a log line is written only then. Removing something that is not present changes
	 * nothing.
	 */
	public static void removeWaitExposure(TrackingBean trackingBean) {
		long currentTimeMillis = System.currentTimeMillis();
		String moduleName = trackingBean.getModuleName();
		boolean removed = true;
		TrackingBean found = null;
		if (Objects.equals(moduleName, "0") || Objects.equals(moduleName, "26")) {
			SpTrackingBean topAppCard = allWaitExposureTopAppCard;
			synchronized (topAppCard) {
				for (Object item : topAppCard.getBeans()) {
					TrackingBean candidate = (TrackingBean) item;
					// Matching is on request id and app id only, with null equal to null. URL and
					// index are ignored, so the first bean stored for that pair is the one
					// removed.
					if (Objects.equals(trackingBean.getRequestId(), candidate.getRequestId()) && Objects.equals(trackingBean.getAppId(), candidate.getAppId())) {
						found = candidate;
						break;
					}
				}
				if (found != null) {
					SpTrackingBean current = allWaitExposureTopAppCard;
					current.getBeans().remove(found);
					JsonAdapter adapter = MoshiHolder.moshi.adapter(SpTrackingBean.class);
					String json = adapter.toJson(current);
					String value = json == null ? "" : json;
					SpUtils.putString(AppContextHolder2.getAppContext(), "hot_search_save_file", "key_top_app_card_wait_exposure", value);
				} else {
					removed = false;
				}
			}
		} else {
			SpTrackingBean waitExposure = allWaitExposure;
			synchronized (waitExposure) {
				for (Object item : waitExposure.getBeans()) {
					TrackingBean candidate = (TrackingBean) item;
					if (Objects.equals(trackingBean.getRequestId(), candidate.getRequestId()) && Objects.equals(trackingBean.getAppId(), candidate.getAppId())) {
						found = candidate;
						break;
					}
				}
				if (found != null) {
					SpTrackingBean current = allWaitExposure;
					current.getBeans().remove(found);
					JsonAdapter adapter = MoshiHolder.moshi.adapter(SpTrackingBean.class);
					String json = adapter.toJson(current);
					String value = json == null ? "" : json;
					SpUtils.putString(AppContextHolder2.getAppContext(), "hot_search_save_file", "key_hot_search_app_wait_exposure", value);
				} else {
					removed = false;
				}
			}
		}
		if (removed) {
			logTracking("removeWaitExposure", trackingBean, currentTimeMillis);
		}
	}

	/**
	 * Replaces every literal "pos=0" in the string with the given position. Example: position 3
	 * turns "a?pos=0&b=1" into "a?pos=3&b=1".
	 */
	public static String replacePosition(int position, String str) {
		return StringsKt.replace(str, "pos=0", "pos=" + position, false);
	}

	/**
	 * Sends or parks every common tracking URL of the app in params. Modules other than "10" need
	 * an app info whose adRecommend is TRUE and return silently otherwise. Module "10" skips that
	 * check but still needs app info with tracking URLs.
	 */
	public static void reportUrlList(String moduleName, String btype, TrackingParams params) {
		long currentTimeMillis = System.currentTimeMillis();
		if (!Objects.equals(moduleName, "10")) {
			TrackingAppInfo appInfo = params.getAppInfoClient();
			if (appInfo == null) {
				return;
			}
			if (!Objects.equals(appInfo.getAdRecommend(), Boolean.TRUE)) {
				return;
			}
		}
		TrackingAppInfo appInfo = params.getAppInfoClient();
		if (appInfo != null) {
			TrackingURLSimple urlSimple = appInfo.getTrackingURL();
			if (urlSimple != null) {
				List urls = urlSimple.getCommons();
				if (urls != null) {
					int index = 0;
					for (String rawUrl : (List<String>) urls) {
						String url = replaceUrlPlaceholders(rawUrl, params);
						TrackingAppInfo info = params.getAppInfoClient();
						String appId;
						// A missing app info or a null id, package name or request id becomes "".
						// Unlike reportBeans, this path also carries the secondary package and
						// change index.
						if (info == null || (appId = info.getId()) == null) {
							appId = "";
						}
						String packageName;
						if (info == null || (packageName = info.getPName()) == null) {
							packageName = "";
						}
						String requestId;
						if (info == null || (requestId = info.getReqId()) == null) {
							requestId = "";
						}
						AdAppReport report = info != null ? info.getAdAppReport() : null;
						String uxStyle = info != null ? info.getHotAbStyle() : null;
						Integer promotionPurpose = info != null ? info.getPromotionPurpose() : null;
						Integer linkType = info != null ? info.getLinkType() : null;
						String dataFrom = info != null ? info.getDataFrom() : null;
						Integer appCategory = info != null ? info.getAppCategory() : null;
						Integer changeIndex = info != null ? info.getChangeIndex() : null;
						String secPackageName = info != null ? info.getSecPackageName() : null;
						String introPic = info != null ? info.getIntroPic() : null;
						String tpId = info != null ? info.getTpId() : null;
						Boolean isHonorMarket = info != null ? info.isHonorMarket() : null;
						TrackingBean trackingBean = new TrackingBean(null, null, moduleName, btype, url, appId, packageName, requestId, index, report, null, null, uxStyle, promotionPurpose, null, linkType, dataFrom, appCategory, secPackageName, changeIndex, introPic, tpId, isHonorMarket);
						index++;
						if (!NetworkStateManager.instance.isConnected(false)) {
							addWaitRequest(trackingBean, currentTimeMillis);
						} else {
							requestUrl(trackingBean, currentTimeMillis);
						}
					}
				}
			}
		}
	}

	/**
	 * Takes the exposure off the waiting list before reporting it. Then every common URL of the
	 * bean is reported with type "34" and code "10014", with the current time as the time value
	 * and "1" in the position TrackingParams is given in every report built here.
	 */
	public static final void reportFromBean(TrackingBean trackingBean) {
		removeWaitExposure(trackingBean);
		String moduleName = trackingBean.getModuleName();
		List urls = trackingBean.getCommons();
		String appId = trackingBean.getAppId();
		String packageName = trackingBean.getPkName();
		String requestId = trackingBean.getRequestId();
		AdAppReport report = trackingBean.getAdAppReport();
		long currentTimeMillis = System.currentTimeMillis();
		TrackingAppInfo info = new TrackingAppInfo("", "", null, null, null, null, trackingBean.getAdAppReport(), null, null, trackingBean.getRiskDevice(), trackingBean.getAppCategory(), null, null, null, trackingBean.getDataFrom(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		reportBeans(moduleName, "34", urls, appId, packageName, requestId, report,
				new TrackingParams(null, null, Long.valueOf(currentTimeMillis), null, null, null, null, null, "1", null, "10014", info, null, null, null, null),
				trackingBean.getHotAbStyle(), trackingBean.getPromotionPurpose(), trackingBean.getLinkType());
	}

	/**
	 * Sends asynchronously. A URL that OkHttp cannot turn into a request, for example a malformed
	 * or null URL, is reported with code "-2" and not sent. Otherwise TrackingCallback receives
	 * the result, with no callback.
	 */
	public static void requestUrl(TrackingBean trackingBean, long startTime) {
		String url = trackingBean.getUrl();
		Request request;
		try {
			request = new Request.Builder().url(url).get().build();
		} catch (Throwable th) {
			String moduleName = trackingBean.getModuleName();
			String packageName = trackingBean.getPkName();
			String requestId = trackingBean.getRequestId();
			String reqId = requestId == null ? "" : requestId;
			String businessType = trackingBean.getType();
			String mappedType = mapBusinessType(businessType);
			String message = th.getMessage();
			StringBuilder builder = new StringBuilder("request build fail btype=").append(mappedType).append(", pkg=");
			builder.append(trackingBean.getPkName()).append(", url=").append(url).append(", msg=");
			reportEvent(moduleName, businessType, packageName, reqId, "-2", builder.append(message).toString(), trackingBean.getAdAppReport(), trackingBean.getClickType(), trackingBean.getHotAbStyle(), trackingBean.getPromotionPurpose(), trackingBean.getLinkType(), trackingBean.getUrlIndex(), trackingBean.getDataFrom(), trackingBean.getAppCategory(), trackingBean.getChangeIndex(), trackingBean.getSecPackageName(), trackingBean.getIntroPic(), trackingBean.getTpId(), trackingBean.isHonorMarket());
			request = null;
		}
		if (request != null) {
			// The log is written after the call is enqueued, so its millisecond figure covers only
			// the request build, not the network time.
			OkHttpClientHolder.getClient().newCall(request).enqueue(new TrackingCallback(trackingBean, null));
			logTracking("requestUrlByTrackingBean", trackingBean, startTime);
		}
	}

	/**
	 * Blocking twin of requestUrl, sharing the same "-2" handling when the request cannot be
	 * built. Calling it on a thread that must not block will stall that thread until the server
	 * answers.
	 */
	public static void requestUrlSync(TrackingBean trackingBean, long startTime) {
		Request request;
		try {
			request = new Request.Builder().url(trackingBean.getUrl()).get().build();
		} catch (Throwable th) {
			String moduleName = trackingBean.getModuleName();
			String packageName = trackingBean.getPkName();
			String requestId = trackingBean.getRequestId();
			String reqId = requestId == null ? "" : requestId;
			String businessType = trackingBean.getType();
			String mappedType = mapBusinessType(businessType);
			String message = th.getMessage();
			reportEvent(moduleName, businessType, packageName, reqId, "-2", new StringBuilder("request build fail btype=").append(mappedType).append(", pkg=").append(trackingBean.getPkName()).append(", url=").append(trackingBean.getUrl()).append(", msg=").append(message).toString(), trackingBean.getAdAppReport(), trackingBean.getClickType(), trackingBean.getHotAbStyle(), trackingBean.getPromotionPurpose(), trackingBean.getLinkType(), trackingBean.getUrlIndex(), trackingBean.getDataFrom(), trackingBean.getAppCategory(), trackingBean.getChangeIndex(), trackingBean.getSecPackageName(), trackingBean.getIntroPic(), trackingBean.getTpId(), trackingBean.isHonorMarket());
			request = null;
		}
		if (request == null) {
			return;
		}
		try {
			logTracking("requestUrlByTrackingBean", trackingBean, startTime);
			onResponse(OkHttpClientHolder.getClient().newCall(request).execute(), trackingBean, null);
		} catch (Throwable th) {
			onRequestFailure(th, trackingBean, null);
		}
	}

	// rethrows any throwable without wrapping it or declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased at run time, so the original throwable propagates
		// while the compiler treats it as unchecked. The declared return type only lets callers
		// write "throw".
		throw (T) thrown;
	}
}
