/*
 * Manages the guess-search words shown with search history. saveGuessSearch writes incoming items
 * to the key-value store and to an in-memory copy-on-write cache, or clears both when input is
 * null or empty, and then posts a change event. isEnabled checks the page config, the local switch
 * and child mode. run reads the cache, or the stored JSON when the cache is empty. It keeps words
 * of type "1" and words that have an accepted link, and maps each kept word to a HistoryBean.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.net.Uri;

import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.GuessSearchInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.GuessSearchItem;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class SearchHistoryGuessController extends SuspendFunctionRunner {
    /**
     * Single shared controller instance, created when the class loads.
     */
    public static final SearchHistoryGuessController instance = new SearchHistoryGuessController();
    /**
     * In-memory copy of the last saved items. Copy-on-write lets run iterate it while
     * saveGuessSearch clears and refills it.
     */
    public static final CopyOnWriteArrayList guessSearchCache = new CopyOnWriteArrayList();

    /**
     * A link whose text parses as a URI must also yield a jump intent from HiFeedClientHelper; a
     * parse error or a null intent returns false. In both branches, the final answer comes from
     * LinkInfoUtils.isAvailable, which is told whether linkType equals 2.
     */
    public static boolean isSpecialCpLink(LinkInfo linkInfo) {
        boolean result = false;
        if (UriUtils.parse(linkInfo.getLink()) != null) {
            String link = linkInfo.getLink();
            try {
                Uri uri = UriUtils.parse(link);
                if (uri == null) {
                    return result;
                }
                boolean enabled = HiFeedClientHelper.sdkInitialized;
                // A URI that yields no jump intent rejects the link before the availability check
                // runs.
                if (HiFeedClientHelper.buildJumpIntent(AppContextHolder2.getAppContext(), uri) == null) {
                    return result;
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.e("SpecialCpUtils", StringFormat.concat("parse uri error", e.getMessage()));
                return result;
            }
            Integer linkType2 = linkInfo.getLinkType();
            // A null linkType counts as not 2.
            if (LinkInfoUtils.isAvailable(linkInfo, linkType2 != null && linkType2.intValue() == 2, true)) {
                result = true;
            }
        } else {
            Integer linkType3 = linkInfo.getLinkType();
            result = LinkInfoUtils.isAvailable(linkInfo, linkType3 != null && linkType3.intValue() == 2, true);
        }
        return result;
    }

    public static void saveGuessSearch(GuessSearchInfo guessSearchInfo) {
        LogUtils logUtils = LogUtils.INSTANCE;
        Objects.toString(guessSearchInfo);
        // Null or empty input clears both the stored value and the cache, so a later run finds
        // nothing and returns an empty list.
        if (guessSearchInfo == null || guessSearchInfo.getItemList().isEmpty()) {
            ((MMKV) KeyValueStore.instance.getMmkv()).remove("key_guess_search");
            guessSearchCache.clear();
        } else {
            List<GuessSearchItem> itemList = guessSearchInfo.getItemList();
            Intrinsics.checkNotNullParameter(itemList, "list");
            Object r1;
            try {
                // The store is written before the cache. If put throws, the cache keeps its
                // previous items and the error is only logged.
                KeyValueStore.instance.put("key_guess_search", itemList);
                CopyOnWriteArrayList copyOnWriteArrayList = guessSearchCache;
                copyOnWriteArrayList.clear();
                // The outcome is wrapped Kotlin-style, so any exception from the store or the
                // cache becomes a logged error and is not thrown on.
                r1 = Boolean.valueOf(copyOnWriteArrayList.addAll(itemList));
            } catch (Throwable th) {
                r1 = ResultKt.createFailure(th);
            }
            Throwable thA = ResultValue.exceptionOrNull(r1);
            if (thA != null) {
                LogUtils.INSTANCE.e("GusSchCtrl", "saveGuessSearch", thA);
            }
        }
        // The change event is posted on every call, including when input is cleared and when
        // saving failed.
        LiveEventBus.INSTANCE.get("guessSearchEventChange", String.class).post("guessSearchDataChange");
    }

    /**
     * Enabled only when history config exists, the local switch is on (default true), guessShow is
     * 1, and the user is not in child mode.
     */
    @Override
    public final boolean isEnabled() {
        MainPageConfigManager.INSTANCE.getClass();
        ActivePageCfg.SearchHistory history = MainPageConfigManager.getSearchHistory();
        boolean enabled = false;
        if (history != null) {
            boolean switchOn = SharePrefUtil.getBooleanPref("searchHistory", true);
            LogUtils.INSTANCE.i("HistoryController", StringFormat.concat("getHistoryLocalLocalSwitchState, switch:", switchOn));
            if (switchOn) {
                ActivePageCfg.ActivationPageStyle pageStyle = MainPageConfigManager.pageConfig.getPageStyle();
                ActivePageCfg.SearchHistory searchHistory;
                ActivePageCfg.SearchHistoryStyle compStyle;
                ActivePageCfg.GuessSearch guessSearch;
                // The guess config is read through the page style chain, not through the history
                // object checked above. A null at any step leaves guessSearch null and the feature
                // disabled.
                if (pageStyle != null && (searchHistory = pageStyle.getSearchHistory()) != null
                        && (compStyle = searchHistory.getCompStyle()) != null) {
                    guessSearch = compStyle.getGuessSearch();
                } else {
                    guessSearch = null;
                }
                Objects.toString(guessSearch);
                if (guessSearch != null) {
                    Integer guessShow = guessSearch.getGuessShow();
                    if (guessShow != null && guessShow.intValue() == 1 && !HostHolder.instance.isChildUserMode()) {
                        enabled = true;
                    }
                }
            }
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        return enabled;
    }

    @Override
    public final Object run(Object[] objArr, Continuation continuation) {
        List list;
        // The cache takes priority, and stored JSON is parsed only when the cache is empty. A null
        // parse result becomes an empty list. The parsed list is not written back into the cache,
        // so later runs parse it again.
        if (guessSearchCache.isEmpty()) {
            Moshi moshi = MoshiHolder.moshi;
            String json = KeyValueStore.instance.getValue("", "key_guess_search");
            ParameterizedType type = Types.newParameterizedType(List.class, GuessSearchItem.class);
            Intrinsics.checkNotNullExpressionValue(type, "newParameterizedType(...)");
            list = (List) MoshiHolder.fromJson(json, (Type) type);
            if (list == null) {
                list = new ArrayList();
            }
        } else {
            list = guessSearchCache;
        }
        Iterable<GuessSearchItem> iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (GuessSearchItem guessSearchItem : iterable) {
            // Items with a null or blank display word are dropped before any other check.
            if (guessSearchItem.getDisplayWord() != null && !StringsKt.isBlank(guessSearchItem.getDisplayWord())) {
                // Type "1" items pass without any link check. Other items need at least one link
                // of type 1 or 2 that isSpecialCpLink accepts.
                if (!Intrinsics.areEqual(guessSearchItem.getWordType(), "1")) {
                    Collection collection = (Collection) guessSearchItem.getLinkList();
                    if (collection != null && !collection.isEmpty()) {
                        Iterable iterable2 = (Iterable) guessSearchItem.getLinkList();
                        List listArrayList = new ArrayList();
                        for (Object next : iterable2) {
                            // Only link types 2 and 1 count; a null type never matches.
                            if (CollectionsKt.contains(CollectionsKt.listOf(new Integer[]{2, 1}), ((LinkInfo) next).getLinkType())) {
                                listArrayList.add(next);
                            }
                        }
                        if (!listArrayList.isEmpty()) {
                            Iterator it2 = listArrayList.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                // The loop stops at the first accepted link, so an item is added
                                // at most once.
                                if (isSpecialCpLink((LinkInfo) it2.next())) {
                                    arrayList.add(guessSearchItem);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    arrayList.add(guessSearchItem);
                }
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            GuessSearchItem guessSearchItem2 = (GuessSearchItem) it3.next();
            HistoryBean historyBean = null;
            if (Intrinsics.areEqual(guessSearchItem2.getWordType(), "1")) {
                // For type "1" words, the search word is realWord, or displayWord when realWord is
                // null or blank.
                historyBean = new HistoryBean(guessSearchItem2.getDisplayWord(), null, false, null, false, false, false, null, guessSearchItem2.getIcon(), guessSearchItem2.getExposureStatus(), true, (guessSearchItem2.getRealWord() == null || StringsKt.isBlank(guessSearchItem2.getRealWord())) ? guessSearchItem2.getDisplayWord() : guessSearchItem2.getRealWord(), guessSearchItem2.getBizId(), null, guessSearchItem2, false, null, null);
            } else {
                List<LinkInfo> linkList = guessSearchItem2.getLinkList();
                // Links are sorted with SortComparator(15) first, so the link chosen is the first
                // accepted one in sorted order, not in stored order.
                List listY1 = linkList != null ? CollectionsKt.sortedWith(linkList, new SortComparator(15)) : null;
                // -1 means there is a link list but no link has been accepted yet; null means the
                // item has no link list at all.
                Integer numValueOf = listY1 != null ? -1 : null;
                if (listY1 != null) {
                    int i = 0;
                    Iterator it4 = listY1.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            break;
                        }
                        if (isSpecialCpLink((LinkInfo) it4.next())) {
                            numValueOf = Integer.valueOf(i);
                            break;
                        }
                        i++;
                    }
                }
                // Both -1 and null give no link. Example: sorted links [A rejected, B accepted]
                // give index 1, so B is picked.
                LinkInfo linkInfoF1 = (numValueOf == null || numValueOf.intValue() != -1) ? numValueOf != null ? (LinkInfo) ListUtils.getOrNull(numValueOf.intValue(), listY1) : null : null;
                // Without a type-2 link, the chosen link's URL, or null, goes in the argument
                // position that type "1" beans use for the search word. A type-2 link instead
                // passes the link, true and the package name as leading arguments and the LinkInfo
                // itself further on.
                if (linkInfoF1 == null || linkInfoF1.getLinkType() == null || linkInfoF1.getLinkType().intValue() != 2) {
                    historyBean = new HistoryBean(guessSearchItem2.getDisplayWord(), null, false, null, false, false, false, null, guessSearchItem2.getIcon(), guessSearchItem2.getExposureStatus(), true, linkInfoF1 != null ? linkInfoF1.getLink() : null, guessSearchItem2.getBizId(), null, guessSearchItem2, false, null, null);
                } else {
                    String displayWord = guessSearchItem2.getDisplayWord();
                    String link = linkInfoF1.getLink();
                    String icon = guessSearchItem2.getIcon();
                    String pkgName = linkInfoF1.getPkgName();
                    String bizId = guessSearchItem2.getBizId();
                    boolean exposureStatus = guessSearchItem2.getExposureStatus();
                    historyBean = new HistoryBean(displayWord, link, true, pkgName, false, false, false, null, icon, exposureStatus, true, null, bizId, linkInfoF1, guessSearchItem2, false, null, null);
                }
            }
            // Each filtered item maps to exactly one bean, so the result has the same size and
            // order as the filtered list.
            arrayList2.add(historyBean);
        }
        return arrayList2;
    }
}
