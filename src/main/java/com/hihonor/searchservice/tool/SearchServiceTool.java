package com.hihonor.searchservice.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.hihonor.android.os.Build;
import com.hihonor.android.os.SystemPropertiesEx;
import com.hihonor.searchservice.common.transport.SearchResponse;
import com.hihonor.searchservice.common.util.ObjectUtil;
import com.hihonor.searchservice.tools.DeviceUtil;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.ExistsQuery;
import com.hihonor.smartsearch.dev.querydsl.FieldValue;
import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.NestedQuery;
import com.hihonor.smartsearch.dev.querydsl.Operator;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.RangeQuery;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;
import com.hihonor.smartsearch.dev.response.aggregate.Aggregate;
import com.hihonor.smartsearch.dev.response.aggregate.TermsBucket;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import unnamed.QueryBuilderFunction4;
import unnamed.BoolQueryFunction;
import unnamed.ClientIdMapper;
import unnamed.QueryBuilderFunction;
import unnamed.QueryBuilderFunction2;
import unnamed.RangeMapper;
import unnamed.SearchBuilderFunction;
import unnamed.SearchFunction;
import unnamed.TagLogger;
import unnamed.TermMatchFunction;

/**
 * Searchservice tool
 */
public final class SearchServiceTool {
    private static final String TAG = "SearchServiceTool";
    private static final String PACKAGE_INFO = "com.hihonor.searchservice";
    /**
     * The installed search service must have a version code strictly greater than this for
     * judgingService to return true.
     */
    private static final long OLD_VERSION = 1400010040L;

    private SearchServiceTool() {
    }

    /**
     * isSupportDistributeSearch
     *
     * @param context context
     * @return boolean
     */
    public static boolean isSupportDistributeSearch(Context context) {
        // Distributed search requires both the service package and an API version of at least 6.
        // If the version lookup fails it returns 0, so the answer is false.
        if (!isSupportHnSearchService(context)) {
            return false;
        }
        return (getApiVersionCode(context) >= 6);
    }

    /**
     * isSupportHnSearchService
     *
     * @param context context
     * @return boolean
     */
    public static boolean isSupportHnSearchService(Context context) {
        if (context == null) {
            TagLogger.logInfo(TAG, "context is null");
            return false;
        }
        // The property defaults to true, so the service is treated as enabled unless the property
        // is explicitly set to false.
        if (!SystemPropertiesEx.getBoolean("msc.config.globalSearch", true)) {
            TagLogger.logInfo(TAG, "msc.config.globalSearch is false, not support HnSearchService");
            return false;
        }
        PackageManager pkgManager = context.getPackageManager();
        if (pkgManager == null) {
            return false;
        }
        try {
            // Flags 0 mean this is a pure presence check. A missing package reaches the catch
            // block as NameNotFoundException.
            ApplicationInfo dispatchApplicationInfo = pkgManager.getApplicationInfo(PACKAGE_INFO, 0);
            if (dispatchApplicationInfo == null) {
                TagLogger.logInfo(TAG, PACKAGE_INFO + " is not installed");
                return false;
            }
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            TagLogger.logInfo(TAG, "getApplicationInfo throws Exception");
            return false;
        }
    }

    /**
     * getApiVersionCode
     *
     * @param context context
     * @return long
     */
    public static long getApiVersionCode(Context context) {
        try {
            // On a Magic SDK below 33 the DeviceUtil call is skipped entirely, and 0 is returned
            // as "unknown or too old".
            if (Build.VERSION.MAGIC_SDK_INT < 33) {
                TagLogger.logInfo(TAG, "version of product maybe too old");
                return 0L;
            }
            return DeviceUtil.getVersionCode(context);
        } catch (RuntimeException e) {
            TagLogger.logInfo(TAG, "SearchService APK or SDK maybe not exist");
        } catch (IncompatibleClassChangeError e) {
            TagLogger.logInfo(TAG, "SearchService APK or SDK maybe incompatible");
        }
        return 0L;
    }

    /**
     * judgingService
     *
     * @param context context
     * @return boolean
     */
    public static boolean judgingService(Context context) {
        if (!isSupportHnSearchService(context)) {
            return false;
        }
        int sdkVersion = Build.VERSION.MAGIC_SDK_INT;
        // This uses the same SDK floor of 33 as getApiVersionCode, checked again here because this
        // path reads the package version directly.
        if (sdkVersion < 33) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(PACKAGE_INFO, 0);
            if (ObjectUtil.isNull(packageInfo)) {
                // The thrown NullPointerException is not caught below; only NameNotFoundException
                // is. A null package info therefore propagates to the caller instead of returning
                // false.
                throw new NullPointerException("get packageInfo is null");
            }
            return packageInfo.getLongVersionCode() > OLD_VERSION;
        } catch (PackageManager.NameNotFoundException e) {
            TagLogger.logInfo(TAG, "not get packageInfo version info, exception is :%s", e.getMessage());
        }
        return false;
    }

    /**
     * calculateEigenvectors
     *
     * @param feature feature
     * @param temp temp
     * @return Float[]
     */
    public static Float[] calculateEigenvectors(float[] feature, float temp) {
        // A null input gives an empty array, not null.
        if (feature == null) {
            TagLogger.logInfo(TAG, "featureVector is null");
            return new Float[] {};
        }

        Float[] standardVector = new Float[feature.length];
        // When temp is 0, every element stays null, so the result has the input's length but holds
        // nulls and no zeros. Otherwise each element is divided by temp; for example, {2, 4} with
        // temp 2 gives {1.0, 2.0}.
        if (temp != 0) {
            for (int i = 0; i < feature.length; i++) {
                standardVector[i] = feature[i] / temp;
            }
        }

        return standardVector;
    }

    /**
     * createFileAnalyzedQuery
     *
     * @param boolLatitude boolLatitude
     * @return Query
     */
    private static Query createFileAnalyzedQuery(boolean boolLatitude) {
        Query notExistsQuery =
                Query.of(new ClientIdMapper(3));
        // With boolLatitude false, an empty bool query is used in place of the not-exists query
        // built above.
        return boolLatitude ? Query.of(new BoolQueryFunction(notExistsQuery, 0))
                : new BoolQuery.Builder().build().toQuery();
    }

    /**
     * createSuffixQuery
     *
     * @return Query
     */
    private static Query createSuffixQuery() {
        List<String> suffixWordList = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt");
        return createMatchTermQuery("suffix", suffixWordList);
    }

    /**
     * createMatchTermQuery
     *
     * @param fieldName fieldName
     * @param queryStrList queryStrList
     * @return Query
     */
    private static Query createMatchTermQuery(String fieldName, List<String> queryStrList) {
        // Null or empty input yields an empty bool query instead of a query built from no terms,
        // so callers always receive a usable Query.
        if (queryStrList == null || queryStrList.isEmpty()) {
            TagLogger.logWarning(TAG, "queryStrList is null or empty");
            return new BoolQuery.Builder().build().toQuery();
        }
        // Each value becomes its own sub-query on fieldName, and the list is then wrapped into a
        // single query.
        List<Query> filterQueries = (List<Query>)
                queryStrList.stream().map(new SearchFunction(fieldName, 23))
                        .collect(Collectors.toList());
        return Query.of(new QueryBuilderFunction(filterQueries, 3));
    }

    /**
     * The sub-query createMatchTermQuery builds for one value: a term query on fieldName (SearchFunction kind 23).
     *
     * @param fieldName fieldName
     * @param value value
     * @return Query
     */
    public static Query termQueryOf(String fieldName, String value) {
        return Query.of(q -> q.term(t -> t.field(fieldName).value(value)));
    }

    /**
     * rangeOrMatchAll
     *
     * @param minValue minValue
     * @param maxValue maxValue
     * @param builder builder
     * @return Range Query
     */
    public static ObjectBuilder rangeOrMatchAll(long minValue, long maxValue, Query.Builder builder) {
        // A minValue of 0 means "no lower bound given", and the range is replaced by match-all
        // even if maxValue is set. The same rule applies in rangeFilter.
        if (minValue != 0) {
            return builder.range(new RangeMapper(minValue, maxValue, 2));
        }
        return builder.matchAll();
    }

    /**
     * nestedFilter
     *
     * @param builder builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder nestedFilter(Query.Builder builder) {
        return builder.nested(new ClientIdMapper(8));
    }

    /**
     * boolFilterQuery
     *
     * @param builder builder
     * @return Object Builder
     */
    public static ObjectBuilder boolFilterQuery(Query.Builder builder) {
        return builder.bool(new SearchBuilderFunction(14));
    }

    /**
     * rangeFilter
     *
     * @param minValue minValue
     * @param maxValue maxValue
     * @param builder builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder rangeFilter(long minValue, long maxValue, Query.Builder builder) {
        if (minValue != 0) {
            return builder.range(new RangeMapper(minValue, maxValue, 0));
        }
        return builder.matchAll();
    }

    /**
     * 添加count的聚合
     *
     * @param response 聚合搜索结果
     * @param domains DOMAINS
     * @return Map
     */
    public static Map<String, Integer> transferToMap(SearchResponse response, List<String> domains) {
        Map<String, Integer> map = new HashMap<>();
        // The response must carry an aggregation named "count". A missing aggregation fails
        // immediately at requireNonNull instead of returning a partial map.
        Aggregate groups = response.aggregations().get("count");
        Objects.requireNonNull(groups);
        for (TermsBucket item : groups.terms().buckets().array()) {
            // The doc count is narrowed to int, so counts above Integer.MAX_VALUE would wrap.
            map.put(item.keyAsString(), (int) item.docCount());
        }
        for (String domain : domains) {
            // Only the photos and file domains get a default count of 0 when no bucket came back
            // for them. Any other requested domain with no hits stays absent from the map.
            if ("com.hihonor.photos".equals(domain) || "com.hihonor.searchservice.file".equals(domain)) {
                // putIfAbsent keeps a real bucket count; only a missing domain is filled with 0.
                map.putIfAbsent(domain, 0); // 为相册和文件添加默认聚合
            }
        }
        return map;
    }

    /**
     * termMatchFilter
     *
     * @param keyword 搜索关键字
     * @param fieldName 字段名称
     * @param builder builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder termMatchFilter(String keyword, String fieldName,
            Query.Builder builder) {
        return builder.term(new TermMatchFunction(0, keyword, fieldName));
    }
    /**
     * boolFilter
     *
     * @param boolLatitude boolLatitude
     * @param minValue minValue
     * @param maxValue maxValue
     * @param builder builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder boolFilter(boolean boolLatitude, long minValue, long maxValue, Query.Builder builder) {
        return builder.bool(new QueryBuilderFunction4(boolLatitude, minValue, maxValue, 1));
    }

    /**
     * buildMatchQuery
     *
     * @param query 搜索关键字
     * @param msg msg
     * @return Query
     */
    public static Query buildMatchQuery(String query, String msg) {
        return Query.of(new TermMatchFunction(3, msg, query));
    }

    /**
     * boolFilterWithRange
     *
     * @param boolQuery boolQuery
     * @param matchQuery matchQuery
     * @param minValue minValue
     * @param maxValue maxValue
     * @param builder builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder boolFilterWithRange(Query boolQuery, Query matchQuery, long minValue,
            long maxValue, Query.Builder builder) {
        return builder.bool(new QueryBuilderFunction2(boolQuery, matchQuery, minValue, maxValue, 1));
    }

    /**
     * 将过滤条件组装成query列表
     *
     * @param boolLatitude boolLatitude
     * @param minValue minValue
     * @param maxValue maxValue
     * @return List
     */
    public static List<Query> getFilters(boolean boolLatitude, long minValue, long maxValue) {
        // The result always has two entries: the range/bool filter first, then the combined
        // suffix-and-file filter.
        Query rangeQuery = Query.of(new QueryBuilderFunction4(boolLatitude, minValue, maxValue, 0));
        Query textFileFilter = createFileAnalyzedQuery(boolLatitude);
        Query suffixQuery = createSuffixQuery();
        Query boolQuery = Query.of(
                new QueryBuilderFunction2(suffixQuery, textFileFilter, minValue, maxValue, 0));
        return Arrays.asList(rangeQuery, boolQuery);
    }

    /**
     * addShouldQuery
     *
     * @param keyword keyword
     * @param builder builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder addShouldQuery(Query keyword, BoolQuery.Builder builder) {
        return builder.should(keyword);
    }

    /**
     * 将Query列表添加为should条件
     *
     * @param queries 查询语句列表
     * @param builder builder
     * @return 一个对象
     */
    public static ObjectBuilder addShouldList(List queries, BoolQuery.Builder builder) {
        return builder.should(queries);
    }

    /**
     * addMustFilters
     *
     * @param boolQuery boolQuery
     * @param matchQuery matchQuery
     * @param minValue minValue
     * @param maxValue maxValue
     * @param builder builder
     * @return builder
     */
    public static ObjectBuilder addMustFilters(Query boolQuery, Query matchQuery, long minValue, long maxValue,
            BoolQuery.Builder builder) {
        // Every clause is a must, so a document has to satisfy all five, including the range built
        // from minValue and maxValue.
        return builder.must(new ClientIdMapper(1))
                .must(new ClientIdMapper(2))
                .must(boolQuery)
                .must(matchQuery)
                .must(new RangeMapper(minValue, maxValue, 3));
    }

    /**
     * matchFilter
     *
     * @param builder builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder matchFilter(Query.Builder builder) {
        return builder.match(new SearchBuilderFunction(28));
    }

    /**
     * existsFilter
     *
     * @param builder builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder existsFilter(Query.Builder builder) {
        return builder.exists(new ClientIdMapper(6));
    }

    /**
     * addExcludeFilters
     *
     * @param builder builder
     * @return builder
     */
    public static ObjectBuilder addExcludeFilters(BoolQuery.Builder builder) {
        return builder.must(new ClientIdMapper(4))
                .mustNot(new ClientIdMapper(5));
    }

    /**
     * addTermFilter
     *
     * @param builder builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder addTermFilter(Query.Builder builder) {
        return builder.term(new SearchBuilderFunction(15));
    }

    /**
     * applyTermFilterTwo
     *
     * @param builder builder
     * @return obj builder
     */
    public static ObjectBuilder applyTermFilterTwo(Query.Builder builder) {
        return builder.term(new SearchBuilderFunction(21));
    }

    /**
     * applyTermFilterThree
     *
     * @param builder builder
     * @return obj builder
     */
    public static ObjectBuilder applyTermFilterThree(Query.Builder builder) {
        return builder.term(new SearchBuilderFunction(16));
    }

    /**
     * existsFilterTwo
     *
     * @param builder builder
     * @return obj builder
     */
    public static ObjectBuilder existsFilterTwo(Query.Builder builder) {
        return builder.exists(new SearchBuilderFunction(27));
    }

    /**
     * addShouldTermMatch
     *
     * @param field field
     * @param queryFieldVal queryFieldVal
     * @param builder builder
     * @return obj builder
     */
    public static ObjectBuilder addShouldTermMatch(String field, String queryFieldVal, BoolQuery.Builder builder) {
        return builder.should(new TermMatchFunction(2, field, queryFieldVal));
    }

    /**
     * boolTermMatch
     *
     * @param field field
     * @param queryFieldVal queryFieldVal
     * @param builder builder
     * @return obj builder
     */
    public static ObjectBuilder boolTermMatch(String field, String queryFieldVal, Query.Builder builder) {
        return builder.bool(new TermMatchFunction(1, field, queryFieldVal));
    }

    /**
     * boolListQuery
     *
     * @param queries queries
     * @param builder builder
     * @return obj builder
     */
    public static ObjectBuilder boolListQuery(List queries, Query.Builder builder) {
        return builder.bool(new QueryBuilderFunction(queries, 2));
    }

    /**
     * boolQueryOf
     *
     * @param boolLatitude boolLatitude
     * @param builder builder
     * @return obj builder
     */
    public static ObjectBuilder boolQueryOf(Query boolLatitude, Query.Builder builder) {
        return builder.bool(new BoolQueryFunction(boolLatitude, 1));
    }

    /**
     * applyTermFilterFour
     *
     * @param builder builder
     * @return obj builder
     */
    public static ObjectBuilder applyTermFilterFour(Query.Builder builder) {
        return builder.term(new ClientIdMapper(0));
    }


    /**
     * existsFilterThree
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder existsFilterThree(Query.Builder builder) {
        return builder.exists(new SearchBuilderFunction(26));
    }

    /**
     * Define exists query for model_version field.
     *
     * @param builder ExistsQuery.Builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder modelVersionExists(ExistsQuery.Builder builder) {
        return builder.field("model_version");
    }


    /**
     * modelVersionFieldName
     *
     * @param builder builder
     * @return obj builder
     */
    public static ObjectBuilder modelVersionFieldName(ExistsQuery.Builder builder) {
        return builder.field("model_version");
    }

    /**
     * segmentsNestedQuery
     *
     * @param builder builder
     * @return obj builder
     */
    public static ObjectBuilder segmentsNestedQuery(NestedQuery.Builder builder) {
        return builder.field("segments").query(new SearchBuilderFunction(18));
    }

    /**
     * addCombinedFilters
     *
     * @param boolLatitude boolLatitude
     * @param minValue minValue
     * @param maxValue maxValue
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder addCombinedFilters(boolean boolLatitude, long minValue, long maxValue,
            BoolQuery.Builder builder) {
        // The location clause depends on boolLatitude. When it is false, a match-all stands in, so
        // that must clause filters nothing out.
        return builder.must(new SearchBuilderFunction(22))
                .mustNot(new SearchBuilderFunction(23))
                .must(new SearchBuilderFunction(24))
                .mustNot(new SearchBuilderFunction(25))
                .must(must -> boolLatitude ? must.bool(new ClientIdMapper(7)) : must.matchAll())
                .must(new RangeMapper(minValue, maxValue, 1));
    }

    /**
     * addShouldFilters
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder addShouldFilters(BoolQuery.Builder builder) {
        return builder.should(new SearchBuilderFunction(19))
                .should(new SearchBuilderFunction(20));
    }

    /**
     * applyTermFilterFive
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder applyTermFilterFive(Query.Builder builder) {
        return builder.term(new SearchBuilderFunction(29));
    }

    /**
     * albumNameMatch
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder albumNameMatch(MatchQuery.Builder builder) {
        // The operator is And, so every analyzed term of the album name string must match, not
        // just any one of them.
        return builder.field("album_name")
                .query("截屏录屏")
                .standard(true)
                .operator(Operator.And);
    }

    /**
     * applyTermValueField
     *
     * @param value value
     * @param field field
     * @param builder builder
     * @return ObjectBuilder
     */
    public static ObjectBuilder applyTermValueField(String value, String field, TermQuery.Builder builder) {
        return builder.value(value).field(field);
    }

    /**
     * existsTitleVectorField
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder existsTitleVectorField(ExistsQuery.Builder builder) {
        return builder.field("title_vector");
    }

    /**
     * applyEmptyTitleVectorTerm
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder applyEmptyTitleVectorTerm(TermQuery.Builder builder) {
        // This matches documents whose title_vector is stored as an empty string, which is
        // different from the field being absent.
        return builder.field("title_vector").value("");
    }

    /**
     * applyIsVisibleFlag
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder applyIsVisibleFlag(TermQuery.Builder builder) {
        return builder.field("is_visible").value("1");
    }

    /**
     * applyVisibleTerm
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder applyVisibleTerm(TermQuery.Builder builder) {
        return builder.field("is_visible").value("1");
    }

    /**
     * applyRelationStatusTerm
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder applyRelationStatusTerm(TermQuery.Builder builder) {
        // The relation status value is passed as a long FieldValue, not a string, unlike the
        // is_visible terms which use "1".
        return builder.field("relation_status").value(FieldValue.of(2L));
    }

    /**
     * applyTermFilterOne
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder applyTermFilterOne(Query.Builder builder) {
        return builder.term(new SearchBuilderFunction(17));
    }

    /**
     * applyPhotosDomainTerm
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder applyPhotosDomainTerm(TermQuery.Builder builder) {
        return builder.field("domain").value("com.hihonor.photos");
    }

    /**
     * applyFileDomainTerm
     *
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder applyFileDomainTerm(TermQuery.Builder builder) {
        return builder.field("domain").value("com.hihonor.searchservice.file");
    }

    /**
     * modifyDateRange
     *
     * @param minValue minValue
     * @param maxValue maxValue
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder modifyDateRange(long minValue, long maxValue, RangeQuery.Builder builder) {
        // Both bounds are inclusive (gte/lte), so a document dated exactly minValue or maxValue
        // matches.
        return builder.field("modify_date").gte(FieldValue.of(minValue)).lte(FieldValue.of(maxValue));
    }

    /**
     * showDateTakenRange
     *
     * @param minValue minValue
     * @param maxValue maxValue
     * @param builder builder
     * @return obj Builder
     */
    public static ObjectBuilder showDateTakenRange(long minValue, long maxValue, RangeQuery.Builder builder) {
        // Same inclusive range as modifyDateRange, but applied to the show_date_taken field.
        return builder.field("show_date_taken").gte(FieldValue.of(minValue)).lte(FieldValue.of(maxValue));
    }
}
