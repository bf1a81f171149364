/*
 * Finds listed APKs whose app name matches a query and returns them as RecoverSuggestionData
 * ranked by match level. Construction loads a package-to-directory map from the
 * third_party_dir.properties asset. It then scans the install list from SearchKitCompactManager to
 * build a cache of PreInstallApkCandidate keyed by package name. getSuggestions rescans that list;
 * for each path, addSuggestionForApk reuses a cached candidate matched by APK or proxy path, or
 * else parses the archive and adds one, then scores it with getMatchScore. updateCache rebuilds
 * the cache from scratch.
 */
package com.hihonor.oldbrain.search.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.hihonor.oldbrain.search.model.PreInstallApkCandidate;
import com.hihonor.oldbrain.search.model.RecoverSuggestionData;
import com.hihonor.oldbrain.search.model.Suggestion;
import com.hihonor.oldbrain.searchkit.factory.SearchKitCompactManager;
import com.hihonor.oldbrain.searchkit.util.ContextTools;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import unnamed.StringFormat;

public class RecoverAppSearcher {
    // 迁移apk目录前缀
    private static final String THIRD_PARTY_APK_DIR_PREFIX = "/preload/app/";

    private static final String FILE_NAME = "third_party_dir.properties";

    private static final String HONOR_MARKET_APP = "com.hihonor.appmarket";

    private static final String HW_MARKET_APP = "Y29tLmh1YXdlaS5hcHBtYXJrZXQ=";

    private static final String TAG = "RecoverAppSearcher";

    private static final String SENSITIVE_WORD_CHN_TRADITIONAL = "6I+v54K6";

    private static final String SENSITIVE_WORD_CHN_SIMPLE = "5Y2O5Li6";

    private Context mContext;

    private Map<String, String> thirdPartyApkMap = new HashMap<>();

    private Map<String, PreInstallApkCandidate> preInstallApkCandidates = new HashMap<>();

    public RecoverAppSearcher(Context context) {
        mContext = context;
        // Order matters: the directory map must be loaded before the scan, because
        // registerApkCandidate reads it to set each proxy path.
        thirdPartyApkMap = loadProperties();
        getPreInstallApkCandidates();
    }

    /**
     * When the Base64 form of the UTF-8 name begins with either 8-character prefix, those 8
     * characters encode exactly the first 6 bytes. Decoding from index 8 therefore returns the
     * name without those bytes, and any other name comes back unchanged.
     */
    private String decorate(final String name) {
        Base64.Encoder encoder = Base64.getEncoder();
        String encodedStr = encoder.encodeToString(name.getBytes(StandardCharsets.UTF_8));
        if (encodedStr.startsWith(SENSITIVE_WORD_CHN_SIMPLE)) {
            return new String(Base64.getDecoder().decode(encodedStr.substring(8)), StandardCharsets.UTF_8);
        }

        if (encodedStr.startsWith(SENSITIVE_WORD_CHN_TRADITIONAL)) {
            return new String(Base64.getDecoder().decode(encodedStr.substring(8)), StandardCharsets.UTF_8);
        }
        return name;
    }

    /**
     * 加载第三方配置文件，用于管理迁移的apk
     *
     * @return 包名与目录名的映射
     */
    private Map<String, String> loadProperties() {
        Resources resources = ContextTools.getContext().getResources();
        Properties properties = new Properties();
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(
                resources.getAssets()
                    .open(FILE_NAME)))) {
            properties.load(reader);
        } catch (IOException e) {
            Logger.info(TAG,
                "load third_party_dir.properties failed:%s",
                e.getMessage());
        }
        Map<String, String> result = new HashMap<>();
        // Each key is copied with its string value, giving package name to directory name; an
        // unreadable asset yields an empty map.
        properties.keySet().forEach(key -> copyProperty(result, properties, key));
        return result;
    }

    private static void copyProperty(Map<String, String> map, Properties properties, Object key) {
        map.put(String.valueOf(key), properties.getProperty(String.valueOf(key)));
    }

    public List<Suggestion> getSuggestions(Set<String> recallKeyword, String realKeyword, int suggestSize) {
        // 获取可安装apk列表
        List<String> appList = SearchKitCompactManager.getInstance().getSearchKitCompact().getScanInstallList();
        Logger.info(TAG, "size of uninstalled apks: %d", appList.size());
        ArrayList<Suggestion> suggestionDataList = new ArrayList<>();
        // Every listed APK is checked; matches are appended to suggestionDataList, which is sorted
        // afterwards.
        appList.stream()
                .forEach(
                        app -> addSuggestionForApk(recallKeyword, realKeyword, suggestionDataList, app));
        // Ascending priority puts lower match levels first: a name substring hit (1) ranks ahead
        // of a recall-keyword hit (2), which ranks ahead of an initials hit (10). limit then keeps
        // the first suggestSize.
        return suggestionDataList.stream()
                .sorted(RecoverAppSearcher::comparePriority)
                .limit(suggestSize)
                .collect(Collectors.toList());
    }

    /**
     * Pairs that are not both RecoverSuggestionData compare equal; this class only adds that type.
     */
    private static int comparePriority(Suggestion suggestion, Suggestion other) {
        if (suggestion instanceof RecoverSuggestionData && other instanceof RecoverSuggestionData) {
            return Integer.compare(((RecoverSuggestionData) suggestion).getPriority(),
                    ((RecoverSuggestionData) other).getPriority());
        }
        return 0;
    }

    public void addSuggestionForApk(
            Set<String> recallKeyword, String realKeyword, List<Suggestion> suggestionDataList,
            String apkFile) {
        String realFile = getRealApkPath(apkFile);
        PackageInfo packageInfo = null;
        PreInstallApkCandidate realCandidate = null;
        try {
            // A path already in the cache, as either APK or proxy path, skips parsing the archive.
            realCandidate = findCandidateByApkPath(realFile);
            if (realCandidate == null) {
                Logger.info(TAG, "real candidate is null");
                PackageManager pm = mContext.getPackageManager();
                packageInfo = pm.getPackageArchiveInfo(realFile, PackageManager.GET_ACTIVITIES);
            }
        } catch (Exception e) {
            Logger.warn(TAG, "Exception occurs when getPackageArchiveInfo:" + e.getMessage());
        }
        // Both null means the path is neither cached nor a parseable APK, or parsing threw, so the
        // path is skipped.
        if (realCandidate == null && packageInfo == null) {
            Logger.info(TAG, "realCandidate is null and packageInfo is null");
            return;
        }
        if (realCandidate == null && packageInfo != null) {
            String pkgName = packageInfo.packageName;
            // A package already cached under another path keeps its cached candidate; a new
            // candidate is added without a proxy path.
            if (this.preInstallApkCandidates.get(pkgName) == null) {
                PreInstallApkCandidate candidate = new PreInstallApkCandidate();
                // 设置资源路径以便加载应用名称
                packageInfo.applicationInfo.sourceDir = realFile;
                packageInfo.applicationInfo.publicSourceDir = realFile;
                // 加载应用名称
                String appName = packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString();
                // The name is kept as loaded only when the package name's Base64 form equals
                // HW_MARKET_APP and HONOR_MARKET_APP is cached or installed as a system app. Every
                // other name goes through decorate, the same rule getPreInstallApkCandidates
                // applies to the initial scan.
                if (TextUtils.equals(
                        Base64.getEncoder().encodeToString(pkgName.getBytes(StandardCharsets.UTF_8)), HW_MARKET_APP)
                        && (this.preInstallApkCandidates.containsKey(HONOR_MARKET_APP)
                        || isSystemApp(HONOR_MARKET_APP))) {
                    candidate.setApkName(appName);
                } else {
                    candidate.setApkName(decorate(appName));
                }
                candidate.setApkPath(realFile);
                candidate.setPackageName(pkgName);
                this.preInstallApkCandidates.put(pkgName, candidate);
            } else {
                Logger.info(TAG, "candidate %s exists", pkgName);
            }
            realCandidate = this.preInstallApkCandidates.get(pkgName);
        }
        // realCandidate is non-null here: it was either found by path or read back from the cache
        // just filled.
        int matchLevel = getMatchScore(recallKeyword, realKeyword, realCandidate);
        // Scores of zero or below mean no match; a positive score becomes the sort priority.
        if (matchLevel > 0) {
            RecoverSuggestionData data = new RecoverSuggestionData();
            data.setApkPath(realFile);
            data.setQuery(realKeyword);
            data.setPkgName(realCandidate.getPackageName());
            data.setText1(realCandidate.getApkName());
            data.setPriority(matchLevel);
            suggestionDataList.add(data);
        } else {
            Logger.debug(
                    TAG, "%s not matched recoverApp search", realCandidate.getApkName());
        }
    }

    private int getMatchScore(
            Set<String> recallKeywords, String realKeyword,
            PreInstallApkCandidate candidate) {
        // Checks run from strongest to weakest and return at the first hit. The order is:
        // case-insensitive substring of the app name (1), a recall keyword equal to the name (2),
        // full-pinyin equality at that pinyin's level, then the keyword found in the lowercased
        // initials (10), and otherwise -1. For example, name "Video Player" with keyword "play"
        // returns 1.
        if (candidate
                .getApkName()
                .toLowerCase()
                .contains(realKeyword.toLowerCase())) {
            return 1;
        }
        boolean isRecallMatch =
                recallKeywords.stream().anyMatch((recallKeyword) -> recallKeyword.equals(candidate.getApkName()));
        if (isRecallMatch) {
            return 2;
        }
        // 全拼音匹配，返回其匹配级别
        Optional<SpellUtils.Pinyin> pinyin =
                obtainPinyin(SpellUtils.getPinyinArr(candidate.getApkName()), realKeyword.toLowerCase());
        if (pinyin.isPresent()) {
            return pinyin.get().getMatchLevel().getLevel();
        }
        if (SpellUtils.getPinyinInitial(candidate.getApkName())
                .toLowerCase()
                .contains(realKeyword.toLowerCase())) {
            return 10;
        }
        return -1;
    }

    private Optional<SpellUtils.Pinyin> obtainPinyin(List<SpellUtils.Pinyin> list, String key) {
        // 先按照全拼音匹配级别排序，再取优先级最高的匹配
        return list.stream()
                .filter((pinyin) -> matchesPinyin(key, pinyin))
                .sorted(RecoverAppSearcher::comparePinyinLevel)
                .findFirst();
    }

    private static boolean matchesPinyin(String key, SpellUtils.Pinyin pinyin) {
        return pinyin.getPinyinStr().equalsIgnoreCase(key);
    }

    private static int comparePinyinLevel(SpellUtils.Pinyin pinyin, SpellUtils.Pinyin other) {
        return Integer.compare(pinyin.getMatchLevel().getLevel(), other.getMatchLevel().getLevel());
    }

    private boolean isSystemApp(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager pm = mContext.getPackageManager();
            // getPackageInfo throws for a package that is not installed; that and any other
            // exception yield false.
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            if (info == null) {
                return false;
            }
            final int paramFlag = ApplicationInfo.FLAG_SYSTEM;
            // This is true only when the FLAG_SYSTEM bit is set in the installed package's flags.
            boolean isSysInstalled = info.applicationInfo != null && (info.applicationInfo.flags & paramFlag) != 0;
            Logger.info(TAG, "isSysInstalled:" + isSysInstalled);
            return isSysInstalled;
        } catch (Exception e) {
            Logger.error(TAG, "isSystemInstalled exception");
            return false;
        }
    }

    public void updateCache() {
        // Clearing first drops candidates for APKs no longer listed before the rescan.
        this.preInstallApkCandidates.clear();
        getPreInstallApkCandidates();
    }

    private void getPreInstallApkCandidates() {
        SearchKitCompactManager.getInstance()
                .getSearchKitCompact()
                .getScanInstallList()
                .stream()
                .forEach(
                        (app) -> {
                            registerApkCandidate(this, app);
                        });
        // Names are decorated in a second pass, after all packages are registered, so the
        // containsKey check on HONOR_MARKET_APP sees the whole scan.
        for (Map.Entry<String, PreInstallApkCandidate> entry : this.preInstallApkCandidates.entrySet()) {
            PreInstallApkCandidate candidate = entry.getValue();
            String pkgName = entry.getKey();
            if (TextUtils.equals(
                    Base64.getEncoder().encodeToString(pkgName.getBytes(StandardCharsets.UTF_8)), HW_MARKET_APP)
                    && (this.preInstallApkCandidates.containsKey(HONOR_MARKET_APP)
                    || isSystemApp(HONOR_MARKET_APP))) {
            } else {
                // 获取无敏感词的application name
                candidate.setApkName(decorate(candidate.getApkName()));
            }
        }
    }

    private void registerApkCandidate(RecoverAppSearcher recoverAppSearcher, String apkFile) {
        // Parses the archive, loads its label and stores a candidate with its real path. If the
        // package is in thirdPartyApkMap, the proxy path is the prefix plus that directory name;
        // otherwise it is empty. A later APK with the same package replaces the earlier entry.
        String realFile = recoverAppSearcher.getRealApkPath(apkFile);
        PackageInfo packageInfo = null;
        try {
            packageInfo = this.mContext
                    .getPackageManager()
                    .getPackageArchiveInfo(realFile, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            Logger.warn(TAG, "Exception occurs when getPackageArchiveInfo for cache");
        }
        if (packageInfo != null) {
            PreInstallApkCandidate candidate = new PreInstallApkCandidate();
            // 设置资源路径以便加载应用名称
            packageInfo.applicationInfo.sourceDir = realFile;
            packageInfo.applicationInfo.publicSourceDir = realFile;
            String appName = packageInfo.applicationInfo.loadLabel(this.mContext.getPackageManager()).toString();
            candidate.setApkName(appName);
            candidate.setApkPath(realFile);
            String thirdPartyApkName = recoverAppSearcher.thirdPartyApkMap.get(packageInfo.packageName);
            if (thirdPartyApkName == null) {
                thirdPartyApkName = "";
            } else {
                thirdPartyApkName = THIRD_PARTY_APK_DIR_PREFIX + thirdPartyApkName;
            }
            candidate.setProxyApkPath(thirdPartyApkName);
            candidate.setPackageName(packageInfo.packageName);
            recoverAppSearcher.preInstallApkCandidates.put(packageInfo.packageName, candidate);
        } else {
            Logger.debug(TAG, "packageInfo is null");
        }
    }

    /**
     * ApkFilePath不为准确应用apk文件路径，需要判断是否为文件夹，如果是文件夹，拼接文件夹名字+.apk生成真实apk文件路径
     */
    private String getRealApkPath(String apkFile) {
        // For a directory such as "/x/Foo", the substring from the last slash is "/Foo", so the
        // path becomes the directory joined with "/Foo.apk"; plain files are returned as given.
        String realFile = apkFile;
        Logger.info(TAG, "filePath : " + realFile);
        File targetApkFile = new File(apkFile);
        if (targetApkFile.isDirectory()) {
            realFile = StringFormat.joinPath(
                    apkFile, apkFile.substring(apkFile.lastIndexOf("/")) + ".apk"
            );
        }
        return realFile;
    }

    private PreInstallApkCandidate findCandidateByApkPath(String filePath) {
        // Returns the first cached candidate whose APK path or proxy path equals filePath ignoring
        // case, or null; HashMap iteration gives no fixed order among several matches.
        return this.preInstallApkCandidates.values().stream()
                .filter((candidate) -> matchesApkPath(candidate, filePath))
                .findFirst()
                .orElse(null);
    }

    private static boolean matchesApkPath(PreInstallApkCandidate candidate, String filePath) {
        // && binds tighter than ||, so each side is a null-checked comparison on its own.
        return candidate.getApkPath() != null && candidate.getApkPath().equalsIgnoreCase(filePath)
                || candidate.getProxyApkPath() != null && candidate.getProxyApkPath().equalsIgnoreCase(filePath);
    }
}
