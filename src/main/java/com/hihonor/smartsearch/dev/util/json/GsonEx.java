/*
 * Holds one process-wide Gson configured with the project's custom adapters for queries, sorting,
 * aggregations, index data and response types. A static initializer fills a shared GsonBuilder and
 * builds the first instance. getGson returns whichever instance is current. registerTypeAdapter
 * adds to the same builder and replaces the instance, so every earlier registration stays in
 * effect.
 */
package com.hihonor.smartsearch.dev.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.hihonor.smartsearch.dev.index.IFile;
import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.querydsl.FieldValue;
import com.hihonor.smartsearch.dev.querydsl.MultimodalQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.aggregation.Aggregation;
import com.hihonor.smartsearch.dev.querydsl.sort.SortOptions;
import com.hihonor.smartsearch.dev.response.TermBytes;
import com.hihonor.smartsearch.dev.response.aggregate.Aggregate;
import com.hihonor.smartsearch.dev.response.aggregate.Buckets;

import java.lang.reflect.Type;

/**
 * 单例json 字符串转换器
 */
public final class GsonEx {
    private static final GsonBuilder GSON_BUILDER;
    /**
     * Volatile so that a Gson rebuilt by registerTypeAdapter becomes visible to other threads
     * calling getGson; a Gson already obtained keeps its old adapter set, because each rebuild
     * creates a new instance.
     */
    private static volatile Gson gson;

    static {
        GSON_BUILDER = new GsonBuilder();
        //add Infinity, -Infinity,NaN
        GSON_BUILDER.serializeSpecialFloatingPointValues();
        //keep the original html char
        GSON_BUILDER.disableHtmlEscaping();

        GSON_BUILDER.registerTypeAdapter(FieldValue.class, new FieldValue.DSerializer());
        GSON_BUILDER.registerTypeAdapter(FieldValue.Builder.class, new FieldValue.Builder.Deserializer());
        // Numbers read into Object or untyped maps become Long when integral and Double otherwise:
        // 3 gives 3L and 3.5 gives 3.5, where Gson's default would give Double for both.
        GSON_BUILDER.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE);

        // A serializer and a deserializer are registered separately for the same type; Gson keeps
        // both, one handling writes and the other reads.
        GSON_BUILDER.registerTypeAdapter(Aggregation.class, new Aggregation.Deserializer());
        GSON_BUILDER.registerTypeAdapter(Aggregation.class, new Aggregation.Serializer());

        GSON_BUILDER.registerTypeAdapter(Query.class, new Query.Serializer());
        GSON_BUILDER.registerTypeAdapter(Query.class, new Query.Deserializer());
        GSON_BUILDER.registerTypeAdapter(Query.Builder.class, new Query.Builder.Deserializer());
        GSON_BUILDER.registerTypeAdapter(SortOptions.class, new SortOptions.Serializer());
        GSON_BUILDER.registerTypeAdapter(SortOptions.class, new SortOptions.Deserializer());
        GSON_BUILDER.registerTypeAdapter(SortOptions.Builder.class, new SortOptions.Builder.Deserializer());
        GSON_BUILDER.registerTypeAdapter(IndexData.class, IndexData.D_SERIALIZER);
        GSON_BUILDER.registerTypeAdapter(IFile.class, new IFile.DSerializer());


        GSON_BUILDER.registerTypeAdapter(Aggregate.class, new Aggregate.Deserializer());
        GSON_BUILDER.registerTypeAdapter(Aggregate.class, new Aggregate.Serializer());
        GSON_BUILDER.registerTypeAdapter(Aggregate.Builder.class, new Aggregate.Builder.Deserializer());
        GSON_BUILDER.registerTypeAdapter(Buckets.class, new Buckets.BucketsDSerializer<>());
        GSON_BUILDER.registerTypeAdapter(TermBytes.class, new TermBytes.DSerializer());

        GSON_BUILDER.registerTypeAdapter(MultimodalQuery.Builder.class, new MultimodalQuery.Builder.Deserializer());


        GsonEx.gson = GsonEx.GSON_BUILDER.create();
    }

    private GsonEx() {
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Synchronized because it mutates the shared builder and rebuilds from it; registrations
     * should happen before callers cache the result of getGson.
     */
    public static synchronized <T> void registerTypeAdapter(final Type type, T deserializer) {
        GSON_BUILDER.registerTypeAdapter(type, deserializer);
        GsonEx.gson = GSON_BUILDER.create();
    }
}
