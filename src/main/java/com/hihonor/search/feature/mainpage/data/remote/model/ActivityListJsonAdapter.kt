/*
 * Maps an ActivityList to and from a JSON object with eight keys, using one nullable adapter per
 * value type, so all five String properties share nullableStringAdapter. fromJson collects values
 * key by key, skips unknown keys, and lets a repeated key overwrite the earlier value. Only
 * supportDownload and pkgName take part in the presence mask, because they are the two properties
 * with defaults. When both keys appear, the primary constructor is called; otherwise a reflective
 * constructor cached in constructorRef applies the defaults. toJson always emits the eight keys in
 * declaration order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityListJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityList>() {

    @Volatile
    private var constructorRef: Constructor<ActivityList>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "activityId",
        "title",
        "position",
        "desc",
        "iconUrl",
        "linkInfoList",
        "supportDownload",
        "pkgName",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
        "activityId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
        "position")

    /**
     * Uses Types.newParameterizedType so the requested type carries the LinkInfo element type, not
     * a bare List.
     */
    private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        LinkInfo::class.java), emptySet(),
        "linkInfoList")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "supportDownload")

    /**
     * The capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for
     * ActivityList and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ActivityList").append(')')
    }

    override fun fromJson(reader: JsonReader): ActivityList {
        var activityId: String? = null
        var title: String? = null
        var position: Int? = null
        var desc: String? = null
        var iconUrl: String? = null
        var linkInfoList: List<LinkInfo>? = null
        var supportDownload: Boolean? = null
        var pkgName: String? = null
        // Only bits 6 and 7 are ever cleared here. Bits 0 to 5 stay set but belong to parameters
        // with no default, so their missing keys simply leave the values null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activityId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    position = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    linkInfoList = nullableListOfLinkInfoAdapter.fromJson(reader)
                }
                6 -> {
                    supportDownload = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff3f has bits 6 and 7 cleared, which happens only when both supportDownload and
        // pkgName were read. A body lacking pkgName ends with 0xffffffbf and takes the reflective
        // path.
        if (mask0 == 0xffffff3f.toInt()) {
            return ActivityList(
                activityId = activityId,
                title = title,
                position = position,
                desc = desc,
                iconUrl = iconUrl,
                linkInfoList = linkInfoList,
                supportDownload = supportDownload,
                pkgName = pkgName
            )
        } else {
            // The lookup needs the eight property types, then an int mask, then the marker type,
            // in exactly this order. Any change to the data class's parameters requires updating
            // this list.
            val localConstructor: Constructor<ActivityList> =
                this.constructorRef ?:
                    ActivityList::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                        List::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // On this path a missing supportDownload becomes false. A key present with a JSON null
            // was already cleared from the mask, so it stays null.
            return localConstructor.newInstance(
                activityId,
                title,
                position,
                desc,
                iconUrl,
                linkInfoList,
                supportDownload,
                pkgName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivityList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null property values are passed straight to the nullable adapters. Whether they appear
        // as JSON null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("activityId")
        nullableStringAdapter.toJson(writer, value_.activityId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("linkInfoList")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.linkInfoList)
        writer.name("supportDownload")
        nullableBooleanAdapter.toJson(writer, value_.supportDownload)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)
        writer.endObject()
    }
}
