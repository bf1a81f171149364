/*
 * Converts a Link between JSON and the object with Moshi; a Link is a record of twelve optional
 * properties. Eight of them are strings, and four (linkType, minAndroidApiLevel, minVersionCode
 * and priorityLevel) are boxed integers, each kind handled by its own shared adapter from the
 * Moshi instance. fromJson dispatches on each key's position in a name table and collects values
 * in locals until the object ends. It then passes all twelve to the constructor in table order,
 * and toJson writes the twelve keys in that same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class LinkJsonAdapter extends JsonAdapter {
    private final Options options;
    /**
     * Shared by all eight string properties.
     */
    private final JsonAdapter nullableStringAdapter;
    /**
     * Shared by the four Integer properties. Because the type is Integer rather than int, a JSON
     * null or an absent key comes through as null.
     */
    private final JsonAdapter nullableIntAdapter;

    public LinkJsonAdapter(Moshi moshi) {
        // The case numbers 0 to 11 in fromJson are positions in this list. Adding or reordering a
        // name therefore means renumbering the cases and keeping the constructor call and toJson
        // in step.
        this.options = Options.of("appId", "appName", "key", "link", "linkType", "minAndroidApiLevel", "minPlatformVersion", "minVersionCode", "path", "pkgName", "type", "priorityLevel");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "appId");
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "linkType");
    }

    @Override
    public Link fromJson(JsonReader reader) throws IOException {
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
        // For example, {"linkType":3,"pkgName":"p","extra":{}} hits case 4, then case 9, then case
        // -1. The nested extra object is skipped whole, and the other ten properties stay null.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // selectName leaves an unmatched name unread, so both skipName and skipValue are
                // needed to move past it.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    appId = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    appName = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    key = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    link = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    // A value that cannot be read as an int, such as 1.5 or a number beyond the
                    // int range, makes the Integer adapter throw instead of storing anything.
                    linkType = (Integer) this.nullableIntAdapter.fromJson(reader);
                    break;
                case 5:
                    minAndroidApiLevel = (Integer) this.nullableIntAdapter.fromJson(reader);
                    break;
                case 6:
                    minPlatformVersion = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 7:
                    minVersionCode = (Integer) this.nullableIntAdapter.fromJson(reader);
                    break;
                case 8:
                    path = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    pkgName = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 10:
                    type = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 11:
                    priorityLevel = (Integer) this.nullableIntAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // The arguments follow the name-table order, so Link's constructor must take the twelve
        // values in exactly this order.
        return new Link(appId, appName, key, link, linkType, minAndroidApiLevel, minPlatformVersion, minVersionCode, path, pkgName, type, priorityLevel);
    }

    public void toJson(JsonWriter writer, Link link) throws IOException {
        // A null Link throws NullPointerException before anything is written. Null properties
        // inside a Link are passed on to the nullable adapters.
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
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (Link) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Link)";
    }
}
