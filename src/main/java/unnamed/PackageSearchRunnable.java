/*
 * Runs one query against a list of packages in parallel and reports the combined results through
 * an OnSearchCallBack. run() gives each package its own PackageSearchTask2 on the Scheduler, then
 * waits up to 9600 ms on mCountDownLatch before building the Message. When the recovery or
 * launcher package is requested, a query-processor pass first yields extra keys for those two
 * paths. getRet picks the source for each package: the gallery index service, the recovery-app
 * searcher, synonym fan-out for the launcher, or a suggestion cursor from the package's
 * SearchableInfo. The beans in mResultList are reordered to follow the order of packages before
 * delivery.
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
import com.hihonor.oldbrain.search.model.GallerySuggestionData;
import com.hihonor.oldbrain.search.model.Message;
import com.hihonor.oldbrain.search.model.SearchResultBean;
import com.hihonor.oldbrain.search.model.Suggestion;
import com.hihonor.oldbrain.search.model.SuggestionData;
import com.hihonor.oldbrain.search.utils.FileUtils;
import com.hihonor.oldbrain.search.utils.LocalSearchManager;
import com.hihonor.oldbrain.searchkit.factory.SearchKitCompactManager;
import com.hihonor.oldbrain.searchkit.util.AppUtils;
import com.hihonor.oldbrain.searchkit.util.Logger;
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

public final class PackageSearchRunnable implements Runnable {
    private static final String GET_SEARCH_RESULT_TAG = "GetSearchResult";
    private static final String SEARCH_BY_PACKAGES_TAG = "_SearchByPackages";
    private static final String SEARCH_RUNNABLE_TAG = "SearchRunnable";
    /**
     * Sized to the number of package entries when searchByPackages starts. It is a package-visible
     * field rather than a local, so code holding this runnable can count it down.
     */
    CountDownLatch mCountDownLatch;
    private final Message message;
    private final Context mContext;
    /**
     * Nothing in this class adds to this list; only setCallBack and sort read it.
     */
    final List<SearchResultBean> mResultList;
    final HonorSearchManager manager;
    /**
     * Set to true only after the wait in searchByPackages ends, whether by all countdowns, by
     * timeout or by interruption.
     */
    transient boolean isSearchCompleted;
    final String mQuery;
    private final OnSearchCallBack mOnSearchCallBack;
    /**
     * Per-package result cap passed to the gallery, recovery and cursor searches; getSearchResult
     * multiplies it by ten for the launcher package.
     */
    final int mLimit;
    /**
     * Its order decides the order of the delivered results (see sort).
     */
    private List<String> packages;
    /**
     * Taken once in the constructor, so searchable packages that appear later are not seen by this
     * runnable.
     */
    private final List<SearchableInfo> searchableInfos;

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public PackageSearchRunnable(HonorSearchManager searchManager, Context context,
                                 String query, List<String> packages, int limit, OnSearchCallBack onSearchCallBack) {
        this.manager = searchManager;
        message = new Message();
        mContext = context;
        mQuery = query;
        mOnSearchCallBack = onSearchCallBack;
        this.packages = packages;
        mLimit = limit;
        searchableInfos = searchManager.searchManager.getSearchablesInGlobalSearch();
        mResultList = ListUtils.newList();
    }

    // 供 lambda 类调用的入口
    public static void synonymSearch(PackageSearchRunnable runnable, String packageName, SearchableInfo searchableInfo,
                                     String query, List suggestions, CountDownLatch countDownLatch) {
        // Returns as soon as the task is scheduled; the query moves to the last argument because
        // the body's signature takes it there.
        runnable.synonymSearchBody(packageName, searchableInfo, suggestions, countDownLatch, query);
    }

    public static boolean matchesPackage(String packageName, SearchResultBean searchResultBean) {
        // Package names must match exactly; a null packageName throws NullPointerException.
        return matchesPackageBody(packageName, searchResultBean);
    }

    public static void addUniqueSuggestion(List suggestions, Suggestion s) {
        addUniqueSuggestionBody(suggestions, s);
    }

    public static boolean isSameSuggestion(Suggestion s1, Suggestion s2) {
        return isSameSuggestionBody(s1, s2);
    }

    private Optional<SearchResultBean> getGallerySearchResult(Context context, int limit) {
        // Either service variant is enough; with neither, no bean is returned, so the package
        // contributes nothing.
        if (!SearchServiceChecker.isSupportedPrimary(mContext) && !SearchServiceChecker.isSupportedSecondary(mContext)) {
            Logger.error("HonorSearchManager", "not SupportHwSearchService!");
            return Optional.empty();
        }
        // This bean is built with 1, while the other paths in this class build beans with 0.
        SearchResultBean getSearchResultBean = new SearchResultBean(1);
        String galleryPkg = "com.android.gallery3d";
        // The photos package is used when installed; otherwise the stock gallery is used if it is
        // installed, else the search ends with no bean.
        if (AppUtils.isInstallApp(context, "com.hihonor.photos")) {
            galleryPkg = "com.hihonor.photos";
        } else if (!AppUtils.isInstallApp(context, "com.android.gallery3d")) {
            Logger.info("GallerySearchHelper", "gallery not installed");
            galleryPkg = "";
        }
        if (TextUtils.isEmpty(galleryPkg)) {
            Logger.info("HonorSearchManager", "gallery pkg is empty");
            return Optional.empty();
        }
        getSearchResultBean.setPkgName(galleryPkg);
        long startTime = System.currentTimeMillis();
        SearchServiceProxy searchServiceProxy = manager.serviceProxy;
        // Every failure below sets this to an empty list instead of returning, so once a gallery
        // package is found a bean is still returned, only without suggestions.
        List galleryData;
        if (searchServiceProxy == null) {
            Logger.warn("GallerySearchHelper", "searchServiceProxy null");
            galleryData = Collections.emptyList();
        } else {
            List<GallerySuggestionData> galleryList = new ArrayList<>();
            SearchSession session = null;
            try {
                // An empty built query skips opening a session at all.
                String queryParams = SearchQueryBuilder.buildQueryParams(mQuery);
                Logger.debug("GallerySearchHelper", "getGalleryData queryParams.");
                if (TextUtils.isEmpty(queryParams)) {
                    Logger.warn("GallerySearchHelper", "getGalleryData invalid query.");
                    galleryData = Collections.emptyList();
                } else {
                    session = searchServiceProxy.beginSearch("defaultGroup", galleryPkg);
                    if (session == null) {
                        Logger.warn("GallerySearchHelper",
                                "getGalleryData invalid search session. galleryPkg:".concat(galleryPkg));
                        galleryData = Collections.emptyList();
                    } else {
                        // Asks for at most limit entries from offset 0; rows are filtered
                        // afterwards, so fewer may be kept.
                        List<IndexData> indexDataList = session.search(queryParams, 0, limit);
                        if (indexDataList == null) {
                            Logger.warn("GallerySearchHelper", "indexData empty.");
                            galleryData = Collections.emptyList();
                        } else {
                            for (int i = 0; i < indexDataList.size(); i++) {
                                IndexData indexData = indexDataList.get(i);
                                String filePath = indexData.getAsString("d_file_path");
                                String miniKey = indexData.getAsString("mini_key");
                                // A row is kept only if its file still exists and it has a
                                // mini_key, e.g. of 5 returned rows where one file was deleted, 4
                                // survive.
                                if (FileUtils.fileExist(filePath) && !TextUtils.isEmpty(miniKey)) {
                                    GallerySuggestionData suggestionData = new GallerySuggestionData();
                                    suggestionData.setQuery(mQuery);
                                    suggestionData.setFilePath(filePath);
                                    suggestionData.setMiniKey(indexData.getAsString("mini_key"));
                                    suggestionData.setOrientation(indexData.getAsString("d_orientation"));
                                    suggestionData.setShowDateTaken(indexData.getAsString("d_show_date_taken"));
                                    suggestionData.setPrimaryId(indexData.getAsString("d_id"));
                                    String mimeType = indexData.getAsString("d_mime_type");
                                    // Any MIME type containing "video", e.g. video/mp4, gets media
                                    // type "3"; missing or other types get "1".
                                    if (mimeType != null && mimeType.contains("video")) {
                                        suggestionData.setMediaType("3");
                                    } else {
                                        suggestionData.setMediaType("1");
                                    }
                                    galleryList.add(suggestionData);
                                } else {
                                    Logger.warn("GallerySearchHelper", "photo not exist");
                                }
                            }
                            galleryData = galleryList;
                        }
                    }
                }
            } finally {
                // Placed in finally so the search is ended even if search throws; it also runs
                // when no session was opened.
                searchServiceProxy.endSearch("defaultGroup", galleryPkg, session);
            }
        }
        Logger.info("HonorSearchManager", "gallery search hit %d, cost: %d",
                galleryData.size(), (System.currentTimeMillis() - startTime));
        getSearchResultBean.setSuggestions(galleryData);
        return Optional.of(getSearchResultBean);
    }

    /**
     * Returns empty when the package is to be skipped. The set holds the query-processor keys and
     * is used only by the recovery and launcher branches.
     */
    final Optional<SearchResultBean> getRet(String packageName, Set<String> set) {
        Optional<SearchResultBean> ret = Optional.empty();
        Optional<SearchResultBean> returnValue;
        if ("com.android.gallery3d".equals(packageName)
                || "com.hihonor.photos".equals(packageName)) {
            returnValue = getGallerySearchResult(mContext, mLimit);
        } else if ("com.hihonor.android.recovery_apps".equals(packageName)) {
            returnValue = getUninstalledSearchResult(set, mLimit);
        } else {
            Optional<SearchableInfo> searchableinfoOptional =
                    getSearchableInfo(searchableInfos, packageName);
            // isPkgValidate returns true for packages that must not be searched, so a true result,
            // like a missing SearchableInfo, ends the search for this package.
            if (!searchableinfoOptional.isPresent()
                    || isPkgValidate(packageName, searchableinfoOptional.get().getSuggestAuthority())) {
                Logger.info("HonorSearchManager", "end search ,not validate package: " + packageName);
                return ret;
            } else if ("com.hihonor.android.launcher".equals(packageName)) {
                // The query goes in as the first argument and the package name as the third, which
                // is how getSearchResultBySynonym uses them.
                returnValue = getSearchResultBySynonym(mQuery, set, packageName,
                        searchableinfoOptional.get());
            } else {
                returnValue = getSearchResult(packageName, mLimit,
                        searchableinfoOptional.get(), mQuery);
            }
        }
        return returnValue;
    }

    final Optional<SearchResultBean> getSearchResult(String packageName, int limit, SearchableInfo searchable, String query) {
        SearchResultBean resultBean = new SearchResultBean(0);
        resultBean.setPkgName(packageName);
        Logger.info("HonorSearchManager", packageName + " :begin getSearchResult ...");
        int correctLimit = limit;
        // Launcher searches ask for ten times the limit, e.g. limit 5 asks the cursor for 50 rows.
        if ("com.hihonor.android.launcher".equals(packageName)) {
            correctLimit = limit * 10;
        }
        return getSearchResultBean(packageName, correctLimit, searchable, query, resultBean);
    }

    /**
     * A null or empty cursor gives an empty Optional, while a load that yields null or no rows, or
     * any exception, gives a bean without suggestions, so the two cases reach the caller
     * differently.
     */
    private Optional<SearchResultBean> getSearchResultBean(String packageName, int correctLimit, SearchableInfo searchable, String query, SearchResultBean resultBean) {
        Cursor cursor = null;
        try {
            long startTime = System.currentTimeMillis();
            cursor = SearchKitCompactManager.getInstance()
                    .getSearchKitCompact()
                    .getSuggestions(manager.searchManager, searchable, query, correctLimit);
            long endTime = System.currentTimeMillis();
            if (cursor != null) {
                int count = cursor.getCount();
                if (count > 0) {
                    Logger.info("HonorSearchManager", packageName + " :getSearchResult size : " + count
                            + " cost: " + (endTime - startTime));
                    // Rows are converted with the same limit that capped the cursor.
                    List resultBeanList = LocalSearchManager.getLocalSearchResult(searchable,
                            cursor, packageName, mQuery, correctLimit);
                    if (resultBeanList == null) {
                        Logger.warn("HonorSearchManager", packageName + " :resultBeanList is null");
                        return Optional.of(resultBean);
                    }
                    Logger.info("HonorSearchManager",
                            packageName + " :load SearchResult size : " + resultBeanList.size());
                    if (resultBeanList.size() == 0) {
                        return Optional.of(resultBean);
                    }
                    resultBean.setSuggestions(resultBeanList);
                    return Optional.of(resultBean);
                }
            }
            Logger.warn("HonorSearchManager", packageName
                    + " :getSearchResult : cursor is empty cost: " + (endTime - startTime));
            return Optional.empty();
        } catch (Exception exception) {
            Logger.error("HonorSearchManager", packageName + ":doSearch get searchableInfo exception");
            return Optional.of(resultBean);
        } finally {
            // Runs on every exit, including the early returns and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The same suggestions list and latch are handed to the work for every key. Suggestions are
     * used only if all keys count down within 9000 ms.
     */
    private Optional<SearchResultBean> getSearchResultBySynonym(String packageName,
                                                                Set<String> resultFromQueryProcessor, String searchContext, SearchableInfo searchableInfo) {
        Logger.info("HonorSearchManager", "getSuggestionBySynonym start");
        SearchResultBean searchResultBean = new SearchResultBean(0);
        searchResultBean.setPkgName(searchContext);
        List<Suggestion> suggestions = new ArrayList<>();
        Set<String> resultKeys = new HashSet<>(resultFromQueryProcessor);
        //加上原始query
        resultKeys.add(packageName);
        // One count per distinct key: with processor keys {a, b} and query q the latch starts at
        // 3; if q equals a, the set holds two keys and it starts at 2.
        CountDownLatch countDownLatch = new CountDownLatch(resultKeys.size());

        resultKeys.forEach(new SynonymSearchConsumer(this, searchContext, searchableInfo, suggestions, countDownLatch, 1));

        boolean finished = false;
        try {
            // An interrupt leaves finished false, so it is handled like a timeout.
            finished = countDownLatch.await(9000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Logger.error("HonorSearchManager", "CountDownLatch InterruptedException");
        }
        if (!finished) {
            Logger.info("HonorSearchManager", "getSuggestionBySynonym time out");
            // On timeout whatever was collected is dropped and the bean goes out with no
            // suggestions set.
            return Optional.of(searchResultBean);
        }

        //结果做去重处理
        ArrayList<Suggestion> suggestionsFinal = new ArrayList<>();
        suggestions.forEach(new ListAddConsumer(suggestionsFinal, 2));
        searchResultBean.setSuggestions(suggestionsFinal);
        Logger.info("HonorSearchManager", "getSuggestionBySynonym end");
        return Optional.of(searchResultBean);
    }

    private Optional<SearchableInfo> getSearchableInfo(List<SearchableInfo> searchables, String pkg) {
        for (SearchableInfo searchable : searchables) {
            // The first searchable whose suggest package equals pkg wins; a null or empty pkg
            // never matches.
            if (!TextUtils.isEmpty(pkg) && TextUtils.equals(pkg, searchable.getSuggestPackage())) {
                return Optional.of(searchable);
            }
        }
        Logger.info("HonorSearchManager", pkg + " matches no searchableinfo");
        return Optional.empty();
    }

    private Optional<SearchResultBean> getUninstalledSearchResult(Set<String> queryMapResultSet, int limit) {
        Logger.info("HonorSearchManager", "getUninstalledSearchResult start");
        SearchResultBean searchResultBean = new SearchResultBean(0);
        searchResultBean.setPkgName("com.hihonor.android.recovery_apps");
        // The recovery searcher gets the query-processor keys together with the raw query and the
        // limit.
        searchResultBean.setSuggestions(
                manager.recoverAppSearcher.getSuggestions(queryMapResultSet, mQuery, limit));
        Logger.info("HonorSearchManager", "getUninstalledSearchResult end");
        return Optional.of(searchResultBean);
    }

    /**
     * True means the package must not be searched: empty name or authority, the literal string
     * "null", the calendar package, or a package on the app-lock list.
     */
    private boolean isPkgValidate(String pkgName, String suggestAuthory) {
        return TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(suggestAuthory)
                || "null".equals(pkgName) || "com.hihonor.calendar".equals(pkgName) || isBlock(pkgName);
    }

    void synonymSearchBody(String packageName, SearchableInfo searchableInfo, List suggestions,
                                   CountDownLatch countDownLatch, String query) {
        // Runs asynchronously; the latch passed in is what lets getSearchResultBySynonym wait for
        // this work.
        Scheduler.getInstance().startThreadExecute(new SynonymSearchTask2(this,
                packageName, searchableInfo, query, suggestions, countDownLatch));
    }

    private static void addUniqueSuggestionBody(List suggestions, Suggestion s) {
        // Only SuggestionData entries are kept, and only when SuggestionPredicate matches no entry
        // already in the list; other Suggestion types are dropped.
        if (s instanceof SuggestionData && suggestions.stream().noneMatch(new SuggestionPredicate(s, 1))) {
            suggestions.add(s);
        }
    }

    private static boolean isSameSuggestionBody(Suggestion s1, Suggestion s2) {
        // Equal means the same text1, shortcut id and intent data. s1 is cast without a check, so
        // it must be a SuggestionData, and s2's three fields must be non-null for equals.
        return s2 instanceof SuggestionData && ((SuggestionData) s2).getText1()
                .equals(((SuggestionData) s1).getText1()) && ((SuggestionData) s2).
                getShortcutId().equals(((SuggestionData) s1).getShortcutId()) &&
                ((SuggestionData) s2).getIntentData().equals(((SuggestionData) s1).getIntentData());
    }


    private static boolean matchesPackageBody(String packageName, SearchResultBean searchResultBean) {
        return packageName.equals(searchResultBean.getPkgName());
    }

    private void searchByPackages() {
        // A null or whitespace-only query delivers the empty result at once and starts no package
        // search.
        if (mQuery == null || mQuery.trim().length() == 0) {
            Logger.info("HonorSearchManager", "query is empty");
            setCallBack(mOnSearchCallBack);
            return;
        }
        Logger.info("HonorSearchManager", "searchByPackages packages.size: " + packages.size()
                + " packages: " + String.join(";", packages));
        // One count per package entry, so a name listed twice needs two countdowns.
        mCountDownLatch = new CountDownLatch(packages.size());
        Set<String> resultFromQueryProcessor = null;
        // The query processor runs once, on this thread, and only when recovery or launcher is
        // requested; otherwise every task receives null.
        if (packages.contains("com.hihonor.android.recovery_apps") || packages.contains("com.hihonor.android.launcher")) {
            Logger.info("HonorSearchManager", "start query map ");
            resultFromQueryProcessor = manager.queryService.executeQueryProcess("recoverAndInstall", mQuery);
            Logger.info("HonorSearchManager", "end query map");
        }
        for (String packageName : packages) {
            // Each package gets its own task that shares this runnable and the processor keys.
            Runnable runnable = new PackageSearchTask2(this, packageName, resultFromQueryProcessor);
            Scheduler.getInstance().startThreadExecute(runnable);
        }

        try {
            // Waits at most 9600 ms; on timeout the callback still goes out with whatever
            // mResultList holds by then.
            if (!mCountDownLatch.await(9600L, TimeUnit.MILLISECONDS)) {
                Logger.warn("HonorSearchManager", "search not complete");
            }
        } catch (InterruptedException e) {
            Logger.error("HonorSearchManager", "mCountDownLatch InterruptedException");
        }
        isSearchCompleted = true;
    }

    private void setCallBack(OnSearchCallBack callback) {
        // Success only means at least one bean exists; the size is taken from the unsorted list,
        // which can hold more beans than the sorted one.
        boolean searchSuccess = !mResultList.isEmpty();
        message.setCode(searchSuccess ? 0 : -1);
        message.setMsg(searchSuccess ? "success" : "failed");
        message.setSize(mResultList.size());
        List<SearchResultBean> searchResultBeans = sort(mResultList);
        message.setSearchResultBeanList(searchResultBeans);
        message.setQuery(mQuery);
        callback.onSuccess(message);
    }

    private List<SearchResultBean> sort(List<SearchResultBean> srcSearchResultBeans) {
        // With no packages the list is returned in its original order.
        if (packages.size() == 0) {
            return srcSearchResultBeans;
        }
        ArrayList<SearchResultBean> searchResultBeans = new ArrayList<>();
        // Result order follows packages: for each name only the first bean that KeywordPredicate
        // accepts is added, so beans accepted for no listed name are left out.
        for (String packageName : packages) {
            srcSearchResultBeans.stream().filter(new KeywordPredicate(packageName, 1))
                    .findFirst().ifPresent(new ListAddConsumer(searchResultBeans, 3));
        }
        return searchResultBeans;
    }

    public final boolean isBlock(String pkgName) {
        // Provider packages are mapped to their app package names before the lock-list lookup.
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
        // The lock list is read only when the secure setting app_lock_func_status is 1.
        if (Settings.Secure.getInt(contentResolver, "app_lock_func_status", 0) == 1) {
            String value = Settings.Secure.getString(contentResolver, "app_lock_list");
            // Appending ';' to both sides matches a full entry name, e.g. list "a.b;c.d" becomes
            // "a.b;c.d;" and "c.d;" is found in it.
            return (value + ";").contains(pkgName + ";");
        }
        return false;
    }

    @Override
    public void run() {
        // These two hooks bracket the whole run.
        NBSRunnableInstrumentation.preRunMethod(this);
        // Blocks this thread until every package entry counts down or the timeout passes; the
        // callback is then built from the results.
        searchByPackages();
        Logger.info("HonorSearchManager", "search finished");
        setCallBack(mOnSearchCallBack);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    @Override
    public String toString() {
        // Fixed tag, the same for every instance.
        return SEARCH_RUNNABLE_TAG;
    }
}
