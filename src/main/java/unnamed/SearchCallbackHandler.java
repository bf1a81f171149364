/*
 * A single Function1 whose index selects one of many unrelated callbacks: coroutine completion
 * handlers, a report-permission check, push-link selection, image-load configuration, key
 * extractors, formatters and code lookups. invoke casts its argument to the type the chosen branch
 * expects, so a mismatched argument throws ClassCastException. Side-effect branches return
 * Unit.INSTANCE, and the others return a computed value or null. Indexes with no case of their own
 * fall to the module-name mapping in the default branch: 3, 11, 14, 17, 19 to 22, 24 to 26,
 * negatives and anything above 28.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.HnSearchApplication;
import com.hihonor.search.R;
import com.hihonor.search.business.notification.PushLinkInfo;
import com.hihonor.search.feature.aiso.data.model.AisoLLM;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SearchCallbackHandler implements Function1<Object, Object> {
    /**
     * Set at construction and never changed; it alone decides which branch invoke runs.
     */
    public final int index;

    public SearchCallbackHandler(int i) {
        this.index = i;
    }

    /**
     * The page id of a module name (the mapping of the default branch of invoke), which the app-card
     * tracking builders put into the channel info.
     */
    public static String pageIdOf(String moduleName) {
        // Builds a handler with index -1, which has no case and so reaches the default branch;
        // e.g. pageIdOf("16") returns "006".
        return (String) new SearchCallbackHandler(-1).invoke(moduleName);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                Throwable throwable = (Throwable) obj;
                // Cancels the child jobs of the shared MagicLinkSessionManager scope whatever the
                // completion cause; cancelChildren leaves the scope's own job active.
                kotlinx.coroutines.JobKt.cancelChildren(MagicLinkSessionManager.scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
                return Unit.INSTANCE;
            case 1:
                Throwable throwable2 = (Throwable) obj;
                // Completion handlers 1 and 2 only log; the cause is not examined.
                Logger.info("HonorMagicLink", "rvCmdTimeoutJob invokeOnCompletion");
                return Unit.INSTANCE;
            case 2:
                Throwable throwable3 = (Throwable) obj;
                Logger.info("HonorMagicLink", "channel collect invokeOnCompletion");
                return Unit.INSTANCE;
            case 4:
                String eventId = (String) obj;
                int appValue = HnSearchApplication.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(eventId, "eventId");
                // Decides whether an event may be reported. Child-user mode always denies.
                // Otherwise the event is allowed if any of these holds: its id is "881301137", the
                // improvementplan preference is on (true when unset), personalised recommendation
                // is on, or isDr1 holds and personal ads are enabled. E.g. outside child mode,
                // another id with the preference off, recommendation off and isDr1 false yields
                // false.
                boolean allowed = true;
                if (!HostHolder.instance.isChildUserMode()) {
                    if (!Intrinsics.areEqual(eventId, "881301137") && !SharePrefUtil.getBooleanPref("improvementplan", true)) {
                        ServiceLocator2.getFeatureGate().getClass();
                        if (!FeatureGate.isRecommendPersonalised() && (!AreaControl.isDr1() || !SettingStore.INSTANCE.isPersonalAdEnabled())) {
                            allowed = false;
                        }
                    }
                } else {
                    allowed = false;
                }
                return Boolean.valueOf(allowed);
            case 5:
                List list = (List) obj;
                int appValue2 = HnSearchApplication.DEFAULT_VALUE;
                ArrayList arrayList;
                if (list != null) {
                    Iterable iterable = (Iterable) list;
                    // Converts each PushLinkInfo into a LinkInfo one-to-one and in order, so
                    // indexes in both lists line up; collectionSizeOrDefault presizes the list to
                    // the input size.
                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (PushLinkInfo pushLinkInfo : (Iterable<PushLinkInfo>) iterable) {
                        arrayList.add(new LinkInfo(pushLinkInfo.getLinkType(), pushLinkInfo.getLink(), pushLinkInfo.getAppName(), pushLinkInfo.getPkgName(), pushLinkInfo.getMinVersionCode(), pushLinkInfo.getMinAndroidApiLevel(), pushLinkInfo.getMinPlatformVersion(), pushLinkInfo.getType(), pushLinkInfo.getAppId(), pushLinkInfo.getPath(), pushLinkInfo.getKey(), pushLinkInfo.getPriorityLevel()));
                    }
                } else {
                    arrayList = null;
                }
                // Index of the first available link, or -1 if none is available
                Integer firstIndex;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    // i counts the unavailable links skipped before the first one
                    // LinkInfoUtils.isAvailable accepts, and becomes -1 when the iterator runs
                    // out; e.g. availability [false, false, true] gives 2.
                    int i = 0;
                    while (true) {
                        if (it.hasNext()) {
                            if (!LinkInfoUtils.isAvailable((LinkInfo) it.next(), true, false)) {
                                i++;
                                continue;
                            }
                        } else {
                            i = -1;
                        }
                        firstIndex = Integer.valueOf(i);
                        break;
                    }
                } else {
                    firstIndex = null;
                }
                // Equivalent to firstIndex being neither null nor -1. The original PushLinkInfo at
                // that index is returned, not its LinkInfo copy; e.g. index 2 returns list.get(2).
                // A null list or no available link yields null.
                if ((firstIndex == null || firstIndex.intValue() != -1) && firstIndex != null) {
                    int intValue = firstIndex.intValue();
                    if (list != null) {
                        return (PushLinkInfo) list.get(intValue);
                    }
                }
                return null;
            case 6:
                String resultCode = (String) obj;
                Tracker2 tracker = Tracking.tracker;
                // Reports event "881301176" with fixed error_type "0" and grs_scene "2", plus the
                // given result code as fail_result; LinkedHashMap keeps this key order.
                LinkedHashMap map = new LinkedHashMap();
                map.put("error_type", "0");
                map.put("grs_scene", "2");
                map.put("fail_result", resultCode);
                tracker.report("881301176", map);
                return Unit.INSTANCE;
            case 7:
                String homeEvent = (String) obj;
                CopyOnWriteArrayList activities = ActivityStack.activities;
                // The home event string is not inspected. The keyboard is closed, with reason
                // "backHome", only when the top activity implements EditTextProvider.
                if (ActivityStack.getTopActivity() instanceof EditTextProvider) {
                    LogUtils.INSTANCE.i("LifeEventActivity", "homeReceiver callback closeKeyboard");
                    MutableLiveData imeLiveData = ImeStatement.sharedLiveData;
                    AppSearchHelper.closeKeyboard(ActivityStack.getTopActivity(), new ImeCloseParam("backHome"));
                }
                return Unit.INSTANCE;
            case 8:
                Throwable throwable4 = (Throwable) obj;
                // Clears the stored token job once it completes, whatever the cause, dropping the
                // reference to the finished job.
                PushManager.tokenJob = null;
                return Unit.INSTANCE;
            case 9:
                EffectParams load = (EffectParams) obj;
                Intrinsics.checkNotNullParameter(load, "$this$load");
                // Image-load options: turns caching off for this load.
                load.useCache = false;
                return Unit.INSTANCE;
            case 10:
                AisoLLM llm = (AisoLLM) obj;
                Intrinsics.checkNotNullParameter(llm, "it");
                // Cases 10 and 13 map a model to its llmCode, substituting "" for null, so the
                // result is never null.
                String llmCode = llm.getLlmCode();
                return llmCode == null ? "" : llmCode;
            case 12:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Returns a new empty insertion-ordered set on every call; the string is only
                // null-checked.
                return new LinkedHashSet();
            case 13:
                AisoLLM llm2 = (AisoLLM) obj;
                Intrinsics.checkNotNullParameter(llm2, "it");
                String llmCode2 = llm2.getLlmCode();
                return llmCode2 == null ? "" : llmCode2;
            case 15:
                EffectParams load2 = (EffectParams) obj;
                Intrinsics.checkNotNullParameter(load2, "$this$load");
                // Cases 15 and 16 configure a load identically: default size and scale, no
                // animation, and weather_bg for the placeholder, error and fallback images.
                load2.imageSize = ImageSize.DEFAULT;
                load2.loadStyle = ScaleMode.DEFAULT;
                load2.placeholder(R.drawable.weather_bg);
                load2.error(R.drawable.weather_bg);
                load2.fallback(R.drawable.weather_bg);
                load2.animate = false;
                return Unit.INSTANCE;
            case 16:
                EffectParams load3 = (EffectParams) obj;
                Intrinsics.checkNotNullParameter(load3, "$this$load");
                load3.imageSize = ImageSize.DEFAULT;
                load3.loadStyle = ScaleMode.DEFAULT;
                load3.placeholder(R.drawable.weather_bg);
                load3.error(R.drawable.weather_bg);
                load3.fallback(R.drawable.weather_bg);
                load3.animate = false;
                return Unit.INSTANCE;
            case 18:
                Drawable drawable = (Drawable) obj;
                // Always answers false, whatever drawable is passed.
                return Boolean.FALSE;
            case 23:
                boolean dismissed = ((Boolean) obj).booleanValue();
                // Only logs the dismissal flag under the fileItem tag.
                LogUtils.INSTANCE.i("fileItem", StringFormat.concat("dismiss ", dismissed));
                return Unit.INSTANCE;
            case 27:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                Object key = entry.getKey();
                Object value2 = entry.getValue();
                // Formats an entry as key:value with no spaces; e.g. key "a" with value 1 gives
                // "a:1", and a null key or value prints as "null".
                StringBuilder sb = new StringBuilder();
                sb.append(key);
                sb.append(':');
                sb.append(value2);
                return sb.toString();
            case 28:
                String appClickEvent = (String) obj;
                Intrinsics.checkNotNullParameter(appClickEvent, "clickEvent");
                // Switches on String.hashCode and then confirms with equals, because different
                // strings may share a hash. Hashes follow the String formula, e.g. "10" is 49 * 31
                // + 48 = 1567. Each match returns a new array of codes, e.g. "34" gives {"40001",
                // "40002"}. An unlisted event returns null.
                switch (appClickEvent.hashCode()) {
                    case 48:
                        if (appClickEvent.equals("0")) {
                            return new String[]{"40006"};
                        }
                        break;
                    case 56:
                        if (appClickEvent.equals("8")) {
                            return new String[]{"40005"};
                        }
                        break;
                    case 57:
                        if (appClickEvent.equals("9")) {
                            return new String[]{"40001"};
                        }
                        break;
                    case 1567:
                        if (appClickEvent.equals("10")) {
                            return new String[]{"40002"};
                        }
                        break;
                    case 1600:
                        if (appClickEvent.equals("22")) {
                            return new String[]{"40002"};
                        }
                        break;
                    case 1633:
                        if (appClickEvent.equals("34")) {
                            return new String[]{"40001", "40002"};
                        }
                        break;
                    case 1634:
                        if (appClickEvent.equals("35")) {
                            return new String[]{"40001", "40002"};
                        }
                        break;
                    case 1635:
                        if (appClickEvent.equals("36")) {
                            return new String[]{"40001"};
                        }
                        break;
                    case 1636:
                        if (appClickEvent.equals("37")) {
                            return new String[]{"40001"};
                        }
                        break;
                    case 1668:
                        if (appClickEvent.equals("48")) {
                            return new String[]{"40001", "40002"};
                        }
                        break;
                    case 1669:
                        if (appClickEvent.equals("49")) {
                            return new String[]{"40001"};
                        }
                        break;
                    case 1691:
                        if (appClickEvent.equals("50")) {
                            return new String[]{"40001"};
                        }
                        break;
                    case 1692:
                        if (appClickEvent.equals("51")) {
                            return new String[]{"40001"};
                        }
                        break;
                    case 1725:
                        if (appClickEvent.equals("63")) {
                            return new String[]{"40001"};
                        }
                        break;
                }
                return null;
            default:
                String moduleName = (String) obj;
                Intrinsics.checkNotNullParameter(moduleName, "moduleName");
                // Maps module "0" or "26" to "002" and "16" to "006". Every other name maps to
                // "004", including one whose hash matches but whose text differs. Hashes: "16" is
                // 49 * 31 + 54 = 1573, "26" is 1604.
                int hashCode = moduleName.hashCode();
                if (hashCode != 48) {
                    if (hashCode != 1573) {
                        if (hashCode == 1604 && moduleName.equals("26")) {
                            return "002";
                        }
                    } else if (moduleName.equals("16")) {
                        return "006";
                    }
                } else if (moduleName.equals("0")) {
                    return "002";
                }
                return "004";
        }
    }
}
