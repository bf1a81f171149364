/*
 * Holds either a list or a map of buckets, never both, because the private constructor is reached
 * only through ofArray and ofKeyed. When reading, BucketsDSerializer picks the form from the JSON
 * shape, and it writes the same shape back. Callers can read either form: array() turns keyed
 * buckets into a list, and keyed() gives an empty map for the array form.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The buckets of a multi-bucket aggregate: a JSON array of buckets, or an object of buckets by key.
 */
public class Buckets<TBucket> {
    private final List<TBucket> array;
    private final Map<String, TBucket> keyed;

    private Buckets(List<TBucket> array, Map<String, TBucket> keyed) {
        this.array = array;
        this.keyed = keyed;
    }

    public static <T> Buckets<T> ofArray(List<T> array) {
        // A null list becomes an empty list, so isArray stays true and array() never returns null.
        return new Buckets<>(array == null ? Collections.emptyList() : array, null);
    }

    public static <T> Buckets<T> ofKeyed(Map<String, T> keyed) {
        return new Buckets<>(null, keyed == null ? Collections.emptyMap() : keyed);
    }

    public boolean isArray() {
        return array != null;
    }

    public boolean isKeyed() {
        return keyed != null;
    }

    /** The buckets in order; keyed buckets are returned in key order of the response. */
    public List<TBucket> array() {
        // Each keyed call builds a new list, so changes to it do not reach the map; for {"a": x,
        // "b": y} the result is [x, y].
        return array != null ? array : new ArrayList<>(keyed.values());
    }

    public Map<String, TBucket> keyed() {
        return keyed != null ? keyed : Collections.emptyMap();
    }

    /**
     * Reads and writes Buckets; the bucket type comes from the declared Buckets&lt;T&gt; type.
     */
    public static class BucketsDSerializer<T> implements JsonDeserializer<Buckets<T>>, JsonSerializer<Buckets<T>> {

        @Override
        public Buckets<T> deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
            // For a field declared as Buckets<B>, B is the element type; a raw Buckets type falls
            // back to Object, so Gson builds its default objects.
            Type bucketType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            if (json == null || json.isJsonNull()) {
                return ofArray(null);
            }
            if (json.isJsonArray()) {
                List<T> list = new ArrayList<>();
                for (JsonElement element : json.getAsJsonArray()) {
                    list.add(context.deserialize(element, bucketType));
                }
                return ofArray(list);
            }
            // Any other JSON is read as an object. The LinkedHashMap keeps the response's key
            // order, and a JSON primitive makes getAsJsonObject throw.
            Map<String, T> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), context.deserialize(entry.getValue(), bucketType));
            }
            return ofKeyed(map);
        }

        @Override
        public JsonElement serialize(Buckets<T> buckets, Type type, JsonSerializationContext context) {
            if (buckets.isArray()) {
                return context.serialize(buckets.array);
            }
            JsonObject object = new JsonObject();
            for (Map.Entry<String, T> entry : buckets.keyed.entrySet()) {
                object.add(entry.getKey(), context.serialize(entry.getValue()));
            }
            return object;
        }
    }
}
