/*
 * Converts Link objects to and from JSON objects with twelve optional properties, each a nullable
 * string or integer. The constructor builds a name table and two shared value adapters from the
 * given Moshi instance. fromJson reads fields in any order into local variables and builds a Link
 * once the object ends. toJson writes all twelve names in a fixed order from the Link getters. No
 * property is required, so a missing key and an explicit JSON null both yield null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class LinkJsonAdapter extends JsonAdapter<Link> {
    /**
     * Positions in this name table are the case numbers used in fromJson, so reordering the names
     * without renumbering the switch would put values into the wrong properties.
     */
    private final Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;

    public LinkJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("appId", "appName", "key", "link", "linkType", "minAndroidApiLevel", "minPlatformVersion", "minVersionCode", "path", "pkgName", "type", "priorityLevel");
        EmptySet emptySet = EmptySet.INSTANCE;
        // One adapter serves all eight string properties and another serves all four integer ones;
        // the name passed is only that of the first property using each.
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "appId");
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "linkType");
    }

    /**
     * Each value is decoded as it is met, so a key repeated in the input keeps its last value, and
     * keys not in the table are skipped together with their values.
     */
    @Override
    public Link fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String appId = null;
        String appName = null;
        String key = null;
        String link = null;
        Integer linkType = null;
        Integer minAndroidApiLevel = null;
        String minPlatformVersion = null;
        Integer minVersionCode = null;
        String path = null;
        String pkgName = null;
        String type = null;
        Integer priorityLevel = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    appId = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    appName = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    key = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    link = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    linkType = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 5:
                    minAndroidApiLevel = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 6:
                    minPlatformVersion = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 7:
                    minVersionCode = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 8:
                    path = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    pkgName = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 10:
                    type = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 11:
                    priorityLevel = this.nullableIntAdapter.fromJson(reader);
                    break;
                default:
                    continue;
            }
        }
        reader.endObject();
        // Properties absent from the JSON arrive here as null, and the argument order must match
        // the Link constructor's parameter order.
        return new Link(appId, appName, key, link, linkType, minAndroidApiLevel, minPlatformVersion, minVersionCode, path, pkgName, type, priorityLevel);
    }

    /**
     * A null Link is rejected with a NullPointerException whose message points callers to
     * nullSafe() for nullable values. Every property name is written in this fixed order
     * regardless of input order, and whether a null property keeps its name in the output is up to
     * the writer's null handling.
     */
    @Override
    public void toJson(JsonWriter writer, Link link) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(link, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appId");
        this.nullableStringAdapter.toJson(writer, link.getAppId());
        writer.name("appName");
        this.nullableStringAdapter.toJson(writer, link.getAppName());
        writer.name("key");
        this.nullableStringAdapter.toJson(writer, link.getKey());
        writer.name("link");
        this.nullableStringAdapter.toJson(writer, link.getLink());
        writer.name("linkType");
        this.nullableIntAdapter.toJson(writer, link.getLinkType());
        writer.name("minAndroidApiLevel");
        this.nullableIntAdapter.toJson(writer, link.getMinAndroidApiLevel());
        writer.name("minPlatformVersion");
        this.nullableStringAdapter.toJson(writer, link.getMinPlatformVersion());
        writer.name("minVersionCode");
        this.nullableIntAdapter.toJson(writer, link.getMinVersionCode());
        writer.name("path");
        this.nullableStringAdapter.toJson(writer, link.getPath());
        writer.name("pkgName");
        this.nullableStringAdapter.toJson(writer, link.getPkgName());
        writer.name("type");
        this.nullableStringAdapter.toJson(writer, link.getType());
        writer.name("priorityLevel");
        this.nullableIntAdapter.toJson(writer, link.getPriorityLevel());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Link)";
    }
}
