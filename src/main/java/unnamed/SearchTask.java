/*
 * Runs one global search of mQuery across a list of packages and reports the merged results to a
 * callback. run() calls searchByPackages, which starts one PackageSearchTask per package on the
 * shared Scheduler, each given this object, then blocks on mCountDownLatch for up to 9.6 seconds
 * before setting isSearchCompleted. getRet chooses the strategy for each package: gallery index
 * search, the recovered-apps searcher, a synonym fan-out for the launcher, the search service for
 * notepad on Magic 7.0, or a suggestion cursor from the package's SearchableInfo. setCallBack then
 * puts mResultList into package-list order and hands it to the callback.
 */
package unnamed;

import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;
import android.text.TextUtils;

import com.hihonor.nb.searchmanager.client.SearchServiceProxy;
import com.hihonor.nb.searchmanager.client.SearchSession;
import com.hihonor.nb.searchmanager.client.model.IndexData;
import com.hihonor.oldbrain.search.callback.OnSearchCallBack;
import com.hihonor.oldbrain.search.common.Scheduler;
import com.hihonor.oldbrain.search.core.IndexDataSeeker;
import com.hihonor.oldbrain.search.model.GallerySuggestionData;
import com.hihonor.oldbrain.search.model.Message;
import com.hihonor.oldbrain.search.model.SearchResultBean;
import com.hihonor.oldbrain.search.model.Suggestion;
import com.hihonor.oldbrain.search.model.SuggestionData;
import com.hihonor.oldbrain.search.utils.FileUtils;
import com.hihonor.oldbrain.search.utils.IndexSearchFactory;
import com.hihonor.oldbrain.search.utils.LocalSearchManager;
import com.hihonor.oldbrain.searchkit.factory.SearchKitCompactManager;
import com.hihonor.oldbrain.searchkit.util.AppUtils;
import com.hihonor.oldbrain.searchkit.util.Logger;
import com.hihonor.oldbrain.searchkit.util.MagicVersionUtil;
import com.hihonor.searchservice.tool.SearchServiceTool;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 在线程池跑searchrunnabel
 *
 */
public final class SearchTask implements Runnable {
    /**
     * Returned by toString, so any place that prints this runnable shows this tag instead of the
     * default identity string.
     */
    private static final String SEARCH_RUNNABLE_TAG = "SearchRunnable";
    private static final String SEARCH_BY_PACKAGES_TAG = "_SearchByPackages";
    private static final String GET_SEARCH_RESULT_TAG = "GetSearchResult";

    /**
     * Snapshot taken in the constructor; getSearchableInfo scans it by suggest package, so
     * searchables registered after construction are not seen by this task.
     */
    private final List<SearchableInfo> searchableInfos;
    private final Context mContext;

    // 查询条件
    final String mQuery;

    // 查询结果列表
    final List<SearchResultBean> mResultList;
    /**
     * Supplies the system search manager, the search service proxy, the recovered-apps searcher
     * and the query service used by the per-package strategies.
     */
    final HonorSearchManager searchManager;
    /**
     * Maximum results per package, forwarded to each source; the launcher cursor path multiplies
     * it by ten.
     */
    final int mLimit;
    // 是否所有的查询结果完成
    transient boolean isSearchCompleted;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    /**
     * Requested package names; their order decides result order in sort, and their count sizes the
     * latch.
     */
    private List<String> packages;
    private final OnSearchCallBack mOnSearchCallBack;
    private final Message message;
    /**
     * Created fresh in each searchByPackages call with one count per package.
     */
    CountDownLatch mCountDownLatch;

    /**
     * 构造方法
     */
    public SearchTask(HonorSearchManager searchManager, Context context, String query, List packages, int limit, OnSearchCallBack callBack) {
        this.searchManager = searchManager;
        message = new Message();
        mContext = context;
        mQuery = query;
        mOnSearchCallBack = callBack;
        this.packages = packages;
        mLimit = limit;
        searchableInfos = searchManager.searchManager.getSearchablesInGlobalSearch();
        mResultList = new ArrayList<>();
    }

    /**
     * Needs one of the two search-service checks to pass, then picks the first installed gallery
     * app, trying com.hihonor.photos before com.android.gallery3d, and returns empty if neither is
     * installed. The bean is built with type 1 where the other paths use 0, and it names the
     * installed app rather than the package getRet was called with.
     */
    private Optional<SearchResultBean> getGallerySearchResult(Context context, int limit) {
        if (!SearchServiceChecker.isSupportSearchService(mContext) && !SearchServiceTool.isSupportHnSearchService(mContext)) {
            Logger.error("HonorSearchManager", "not SupportHnSearchService!");
            return Optional.empty();
        }
        SearchResultBean searchResultBean = new SearchResultBean(1);
        String pkgName = "com.hihonor.photos";
        if (!AppUtils.isInstallApp(context, "com.hihonor.photos")) {
            pkgName = "com.android.gallery3d";
            if (!AppUtils.isInstallApp(context, "com.android.gallery3d")) {
                Logger.info("GallerySearchHelper", "gallery not installed");
                pkgName = "";
            }
        }
        if (TextUtils.isEmpty(pkgName)) {
            Logger.info("HonorSearchManager", "gallery pkg is empty");
            return Optional.empty();
        }
        searchResultBean.setPkgName(pkgName);
        long currentTimeMillis = System.currentTimeMillis();
        List galleryData = getGalleryData(this.mQuery, limit, this.searchManager.serviceProxy, pkgName);
        Logger.info("HonorSearchManager", "gallery search hit %d, cost: %d", Integer.valueOf(galleryData.size()), Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
        searchResultBean.setSuggestions(galleryData);
        return Optional.of(searchResultBean);
    }

    /**
     * Searches the gallery index through the service proxy and turns each usable hit into a
     * GallerySuggestionData. Returns an empty list when the proxy is null, the query builds no
     * parameters, no session opens or the search returns null.
     */
    private static List getGalleryData(String originQuery, int limit, SearchServiceProxy proxy, String galleryPkg) {
        if (proxy == null) {
            Logger.warn("GallerySearchHelper", "searchServiceProxy null");
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        SearchSession searchSession = null;
        try {
            String queryParams = SearchQueryBuilder.buildQueryParams(originQuery);
            Logger.debug("GallerySearchHelper", "getGalleryData queryParams.");
            if (TextUtils.isEmpty(queryParams)) {
                Logger.warn("GallerySearchHelper", "getGalleryData invalid query.");
                return Collections.emptyList();
            }
            searchSession = proxy.beginSearch("defaultGroup", galleryPkg);
            if (searchSession == null) {
                Logger.warn("GallerySearchHelper", "getGalleryData invalid search session. galleryPkg:".concat(String.valueOf(galleryPkg)));
                return Collections.emptyList();
            }
            // Fetches from offset 0 up to limit entries; hits are filtered afterwards, so fewer
            // than limit may come back.
            List<IndexData> search = searchSession.search(queryParams, 0, limit);
            if (search == null) {
                Logger.warn("GallerySearchHelper", "indexData empty.");
                return Collections.emptyList();
            }
            for (int i = 0; i < search.size(); i++) {
                IndexData indexData = search.get(i);
                String filePath = indexData.getAsString("d_file_path");
                String miniKey = indexData.getAsString("mini_key");
                // A hit is kept only when its file still exists on disk and it has a non-empty
                // mini_key; others are logged and skipped.
                if (FileUtils.fileExist(filePath) && !TextUtils.isEmpty(miniKey)) {
                    GallerySuggestionData gallerySuggestionData = new GallerySuggestionData();
                    gallerySuggestionData.setQuery(originQuery);
                    gallerySuggestionData.setFilePath(filePath);
                    gallerySuggestionData.setMiniKey(indexData.getAsString("mini_key"));
                    gallerySuggestionData.setOrientation(indexData.getAsString("d_orientation"));
                    gallerySuggestionData.setShowDateTaken(indexData.getAsString("d_show_date_taken"));
                    gallerySuggestionData.setPrimaryId(indexData.getAsString("d_id"));
                    String asString = indexData.getAsString("d_mime_type");
                    // Media type is 3 when the MIME type contains "video" and 1 otherwise,
                    // including a missing MIME type; for example "video/mp4" gives 3 and
                    // "image/jpeg" gives 1.
                    if (asString == null || !asString.contains("video")) {
                        gallerySuggestionData.setMediaType("1");
                    } else {
                        gallerySuggestionData.setMediaType("3");
                    }
                    arrayList.add(gallerySuggestionData);
                } else {
                    Logger.warn("GallerySearchHelper", "photo not exist");
                }
            }
            return arrayList;
        } finally {
            // Runs on every exit from the try, including the early returns before a session is
            // opened, in which case the session passed is null.
            proxy.endSearch("defaultGroup", galleryPkg, searchSession);
        }
    }

    /**
     * Chooses the search path for one package; set carries the extra query terms used by the
     * recovered-apps and launcher paths. Both gallery package names lead to the same gallery
     * search, which detects the installed app again.
     */
    Optional<SearchResultBean> getRet(String str, Set<String> set) {
        Optional<SearchResultBean> empty = Optional.empty();
        if ("com.android.gallery3d".equals(str) || "com.hihonor.photos".equals(str)) {
            return getGallerySearchResult(this.mContext, this.mLimit);
        }
        if ("com.hihonor.android.recovery_apps".equals(str)) {
            return getUninstalledSearchResult(set, this.mLimit);
        }
        Optional<SearchableInfo> searchableInfo = getSearchableInfo(this.searchableInfos, str);
        // A true result from isPkgValidate means skip, so a package with no SearchableInfo, an
        // empty package or authority, an excluded package or an app-locked package all end here
        // with an empty result.
        if (!searchableInfo.isPresent() || isPkgValidate(str, searchableInfo.get().getSuggestAuthority())) {
            Logger.info("HonorSearchManager", "end search ,not validate package: ".concat(String.valueOf(str)));
            return empty;
        }
        // The launcher goes through synonym search so matches for related terms are merged; every
        // other package uses a single suggestion query.
        return "com.hihonor.android.launcher".equals(str) ? getSearchResultBySynonym(this.mQuery, set, str, searchableInfo.get()) : getSearchResult(str, this.mLimit, searchableInfo.get(), this.mQuery);
    }

    /**
     * Notepad on Magic 7.0 is read from the search service index; other packages query their
     * suggestion provider, with the launcher's limit raised tenfold, for example 10 becomes 100.
     */
    Optional<SearchResultBean> getSearchResult(String str, int i, SearchableInfo searchableInfo, String str2) {
        SearchResultBean searchResultBean = new SearchResultBean(0);
        searchResultBean.setPkgName(str);
        Logger.info("HonorSearchManager", str + " :begin getSearchResult ...");
        if (MagicVersionUtil.isMagic_7_0() && TextUtils.equals(str, "com.hihonor.notepad")) {
            return getSearchServiceResult(searchResultBean, i, str);
        }
        return getSearchResultBean(str, "com.hihonor.android.launcher".equals(str) ? i * 10 : i, searchableInfo, str2, searchResultBean);
    }

    /**
     * Queries the package's suggestion provider and converts the cursor rows. A null or empty
     * cursor yields an empty Optional, while an exception, or a conversion that gives null or no
     * rows, yields the bean with no suggestions, so the two outcomes differ for the caller.
     */
    private Optional<SearchResultBean> getSearchResultBean(String str, int i, SearchableInfo searchableInfo, String str2, SearchResultBean searchResultBean) {
        Cursor cursor = null;
        try {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                cursor = SearchKitCompactManager.getInstance().getSearchKitCompact().getSuggestions(this.searchManager.searchManager, searchableInfo, str2, i);
                long currentTimeMillis2 = System.currentTimeMillis();
                if (cursor != null) {
                    int count = cursor.getCount();
                    if (count > 0) {
                        Logger.info("HonorSearchManager", str + " :getSearchResult size : " + count + " cost: " + (currentTimeMillis2 - currentTimeMillis));
                        List localSearchResult = LocalSearchManager.getLocalSearchResult(searchableInfo, cursor, str, this.mQuery, i);
                        if (localSearchResult == null) {
                            Logger.warn("HonorSearchManager", str + " :resultBeanList is null");
                            return Optional.of(searchResultBean);
                        }
                        Logger.info("HonorSearchManager", str + " :load SearchResult size : " + localSearchResult.size());
                        if (localSearchResult.size() == 0) {
                            return Optional.of(searchResultBean);
                        }
                        searchResultBean.setSuggestions(localSearchResult);
                        return Optional.of(searchResultBean);
                    }
                }
                Logger.warn("HonorSearchManager", str + " :getSearchResult : cursor is empty cost: " + (currentTimeMillis2 - currentTimeMillis));
                return Optional.empty();
            } catch (Exception unused) {
                Logger.error("HonorSearchManager", str + ":doSearch get searchableInfo exception");
                return Optional.of(searchResultBean);
            }
        } finally {
            // The cursor is closed on every path, including the early returns and the exception
            // branch.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Runs one SynonymSearchTask per distinct keyword, the query plus each term in set, all adding
     * to the shared list, and waits on a latch sized to that count. For example set {a, b} with
     * query c starts three tasks; if the query is already in set the HashSet keeps the count at
     * two.
     */
    private Optional<SearchResultBean> getSearchResultBySynonym(String str, Set<String> set, String str2, SearchableInfo searchableInfo) {
        Logger.info("HonorSearchManager", "getSuggestionBySynonym start");
        SearchResultBean searchResultBean = new SearchResultBean(0);
        searchResultBean.setPkgName(str2);
        ArrayList<Suggestion> list = new ArrayList<>();
        HashSet<String> hashSet = new HashSet<>(set);
        hashSet.add(str);
        CountDownLatch countDownLatch = new CountDownLatch(hashSet.size());
        hashSet.forEach(keyword -> startSynonymSearch(keyword, searchableInfo, list, countDownLatch, str2));
        try {
            // Waits at most 9 seconds, below the 9.6 second outer wait in searchByPackages; on
            // timeout or interrupt the bean is returned with no suggestions, dropping any partial
            // results.
            if (!countDownLatch.await(9000L, TimeUnit.MILLISECONDS)) {
                Logger.info("HonorSearchManager", "getSuggestionBySynonym time out");
                return Optional.of(searchResultBean);
            }
        } catch (InterruptedException unused) {
            Logger.error("HonorSearchManager", "CountDownLatch InterruptedException");
            Logger.info("HonorSearchManager", "getSuggestionBySynonym time out");
            return Optional.of(searchResultBean);
        }
        // Copies into a new list through addUniqueSuggestion, which drops non-SuggestionData items
        // and the duplicates that overlapping keywords produce.
        ArrayList<Suggestion> arrayList = new ArrayList<>();
        list.forEach(suggestion -> addUniqueSuggestion(arrayList, suggestion));
        searchResultBean.setSuggestions(arrayList);
        Logger.info("HonorSearchManager", "getSuggestionBySynonym end");
        return Optional.of(searchResultBean);
    }

    private void startSynonymSearch(String str, SearchableInfo searchableInfo, List<Suggestion> list, CountDownLatch countDownLatch, String str2) {
        Scheduler.getInstance().startThreadExecute(new SynonymSearchTask(this, str, searchableInfo, str2, list, countDownLatch));
    }

    /**
     * Returns empty when the search service is unsupported or the package is empty. Otherwise the
     * bean is always returned, holding suggestions only if IndexSearchFactory produced a seeker
     * for the package.
     */
    private Optional<SearchResultBean> getSearchServiceResult(SearchResultBean searchResultBean, int i, String str) {
        Logger.info("HonorSearchManager", "getSearchServiceResult: ".concat(String.valueOf(str)));
        if (!SearchServiceTool.isSupportHnSearchService(this.mContext) || TextUtils.isEmpty(str)) {
            Logger.error("HonorSearchManager", "not SupportHnSearchService!");
            return Optional.empty();
        }
        IndexSearchFactory.produceProxy(this.searchManager.serviceProxy, str)
                .ifPresent(seeker -> setSearchServiceSuggestions(searchResultBean, i, seeker));
        return Optional.of(searchResultBean);
    }

    /**
     * Returns the first SearchableInfo whose suggest package equals str; an empty str never
     * matches.
     */
    private Optional<SearchableInfo> getSearchableInfo(List<SearchableInfo> list, String str) {
        for (SearchableInfo searchableInfo : list) {
            if (!TextUtils.isEmpty(str) && TextUtils.equals(str, searchableInfo.getSuggestPackage())) {
                return Optional.of(searchableInfo);
            }
        }
        Logger.info("HonorSearchManager", str + " matches no searchableinfo");
        return Optional.empty();
    }

    /**
     * Delegates to the recovered-apps searcher with the extra terms, the query and the limit, and
     * always returns a bean even when no suggestions come back.
     */
    private Optional<SearchResultBean> getUninstalledSearchResult(Set<String> set, int i) {
        Logger.info("HonorSearchManager", "getUninstalledSearchResult start");
        SearchResultBean searchResultBean = new SearchResultBean(0);
        searchResultBean.setPkgName("com.hihonor.android.recovery_apps");
        searchResultBean.setSuggestions(this.searchManager.recoverAppSearcher.getSuggestions(set, this.mQuery, i));
        Logger.info("HonorSearchManager", "getUninstalledSearchResult end");
        return Optional.of(searchResultBean);
    }

    /**
     * Returns true when the package must be skipped: package or authority empty, the package is
     * the literal string "null" or the calendar app. Only when all of these checks pass does
     * isBlock decide the result.
     */
    private boolean isPkgValidate(String str, String str2) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && !"null".equals(str) && !"com.hihonor.calendar".equals(str)) {
            return isBlock(str);
        }
        return true;
    }

    /**
     * An empty or blank query skips all searching and reports a failed result directly.
     */
    private void searchByPackages() {
        String str;
        if (this.mQuery == null || this.mQuery.trim().length() == 0) {
            str = "query is empty";
        } else {
            Logger.info("HonorSearchManager", "searchByPackages packages.size: " + this.packages.size() + " packages: " + String.join(";", this.packages));
            // One count per package; with an empty package list the count is zero and the wait
            // below returns at once.
            this.mCountDownLatch = new CountDownLatch(this.packages.size());
            Set<String> executeQueryProcess = null;
            // The query-expansion terms are fetched only when recovered apps or the launcher is
            // requested, the two paths that use them; otherwise each task gets null.
            if (this.packages.contains("com.hihonor.android.recovery_apps") || this.packages.contains("com.hihonor.android.launcher")) {
                Logger.info("HonorSearchManager", "start query map ");
                executeQueryProcess = this.searchManager.queryService.executeQueryProcess("recoverAndInstall", this.mQuery);
                Logger.info("HonorSearchManager", "end query map");
            }
            for (String str2 : this.packages) {
                // Each package task runs on the Scheduler and receives this object.
                Scheduler.getInstance().startThreadExecute(new PackageSearchTask(this, str2, executeQueryProcess));
            }
            try {
                // Waits at most 9.6 seconds; on timeout or interrupt the search is still marked
                // complete and run reports whatever results have been added by then.
                if (!this.mCountDownLatch.await(9600L, TimeUnit.MILLISECONDS)) {
                    Logger.warn("HonorSearchManager", "search not complete");
                }
            } catch (InterruptedException e) {
                Logger.error("HonorSearchManager", "mCountDownLatch InterruptedException");
            }
            this.isSearchCompleted = true;
            return;
        }
        Logger.info("HonorSearchManager", str);
        setCallBack(this.mOnSearchCallBack);
    }

    /**
     * Code 0 and "success" when any result was collected, otherwise -1 and "failed". Size comes
     * from the unsorted list, so it can exceed the number of beans left after sort, which keeps at
     * most one per requested package.
     */
    private void setCallBack(OnSearchCallBack onSearchCallBack) {
        int i;
        String str;
        if (!this.mResultList.isEmpty()) {
            i = 0;
            str = "success";
        } else {
            i = -1;
            str = "failed";
        }
        this.message.setCode(i);
        this.message.setMsg(str);
        this.message.setSize(this.mResultList.size());
        this.message.setSearchResultBeanList(sort(this.mResultList));
        this.message.setQuery(this.mQuery);
        onSearchCallBack.onSuccess(this.message);
    }

    /**
     * Puts results in the order of packages, keeping the first bean for each package and dropping
     * beans for packages not in the list; for example packages [a, b] and results [b1, a1, b2]
     * give [a1, b1]. With no packages the input list is returned unchanged.
     */
    private List<SearchResultBean> sort(List<SearchResultBean> list) {
        if (this.packages.size() == 0) {
            return list;
        }
        ArrayList<SearchResultBean> arrayList = new ArrayList<>();
        for (String str : this.packages) {
            list.stream().filter(bean -> isPkgMatch(str, bean)).findFirst().ifPresent(arrayList::add);
        }
        return arrayList;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        searchByPackages();
        Logger.info("HonorSearchManager", "search finished");
        setCallBack(this.mOnSearchCallBack);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * Adds suggestion only if it is a SuggestionData and no SuggestionData already in list has
     * equal text1, shortcut id and intent data; other Suggestion types are never added.
     */
    static void addUniqueSuggestion(List<Suggestion> list, Suggestion suggestion) {
        if ((suggestion instanceof SuggestionData) && list.stream().noneMatch(item -> isSameSuggestionData(suggestion, item))) {
            list.add(suggestion);
        }
    }

    private static boolean isPkgMatch(String str, SearchResultBean searchResultBean) {
        return str.equals(searchResultBean.getPkgName());
    }

    /**
     * Replaces the bean's suggestions with the seeker's index hits for the query, with i passed as
     * the limit.
     */
    private void setSearchServiceSuggestions(SearchResultBean searchResultBean, int i, IndexDataSeeker indexDataSeeker) {
        searchResultBean.setSuggestions(indexDataSeeker.searchIndex(this.mQuery, i));
    }

    /**
     * 判断应用是否在应用锁列表中
     */
    public final boolean isBlock(String pkgName) {
        // Provider packages are checked under the matching app package name.
        if ("com.android.providers.calendar".equals(pkgName)) {
            pkgName = "com.hihonor.calendar";
        }
        if ("com.android.providers.contacts".equals(pkgName)) {
            pkgName = "com.hihonor.contacts";
        }
        ContentResolver contentResolver = mContext.getContentResolver();
        if (contentResolver == null) {
            return false;
        }
        // The lock list is consulted only when app_lock_func_status is 1; a missing setting
        // defaults to 0, meaning not blocked.
        if (Settings.Secure.getInt(contentResolver, "app_lock_func_status", 0) == 1) {
            // Appending ";" to both sides keeps "com.a" from matching inside "com.ab": for the
            // list "com.ab;com.b" the check for "com.a;" fails, while "com.b;" matches.
            return (Settings.Secure.getString(contentResolver, "app_lock_list") + ";").contains(pkgName + ";");
        }
        return false;
    }

    public String toString() {
        return SEARCH_RUNNABLE_TAG;
    }

    /**
     * Compares the three fields of both items; the first argument is already known to be
     * SuggestionData because addUniqueSuggestion checks that before calling.
     */
    private static boolean isSameSuggestionData(Suggestion suggestion, Suggestion suggestion2) {
        if (!(suggestion2 instanceof SuggestionData)) {
            return false;
        }
        SuggestionData suggestionData = (SuggestionData) suggestion2;
        return suggestionData.getText1().equals(((SuggestionData) suggestion).getText1()) && suggestionData.getShortcutId().equals(((SuggestionData) suggestion).getShortcutId()) && suggestionData.getIntentData().equals(((SuggestionData) suggestion).getIntentData());
    }
}
