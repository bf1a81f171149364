/*
 * Converts NewsStreamExt to and from JSON objects with Moshi, mapping each of its 14 properties to
 * a key of the same name. Reading walks the object once and matches each key by index against the
 * option table. Each value goes to a child adapter, and each matched key clears one bit of a mask.
 * When the object closes, the mask decides between the plain constructor and a defaulting
 * constructor that is found by reflection once and then cached. Writing emits the same keys in a
 * fixed order through the same child adapters.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsStreamExtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewsStreamExt>() {
    /**
     * The order of keys here fixes the indexes that selectName returns. Those indexes must match
     * the when branches and the bit each branch clears; reordering one without the others puts
     * values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cpId",
            "uniqueId",
            "launchId",
            "honorInfoId",
            "itemId",
            "groupId",
            "categoryVersion",
            "categoryId",
            "shareUrl",
            "repoInfo",
            "logInfo",
            "businessKeyList",
            "contentUrl",
            "attr",
        )

    /**
     * This one String adapter is shared by all twelve string-typed properties, not just cpId.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cpId",
        )

    /**
     * Elements are read as Any, so each list entry comes back as Moshi's generic value for that
     * JSON value: a map, list, string, double, boolean or null.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Any::class.java,
            ),
            emptySet(),
            "businessKeyList",
        )

    private val nullableAttrAdapter: JsonAdapter<Attr?> =
        moshi.adapter(
            Attr::class.java,
            emptySet(),
            "attr",
        )

    /**
     * Caches the defaulting constructor after its first reflective lookup. Volatile makes the
     * stored reference visible to other threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NewsStreamExt>? = null

    override fun fromJson(reader: JsonReader): NewsStreamExt {
        var cpId: String? = null
        var uniqueId: String? = null
        var launchId: String? = null
        var honorInfoId: String? = null
        var itemId: String? = null
        var groupId: String? = null
        var categoryVersion: String? = null
        var categoryId: String? = null
        var shareUrl: String? = null
        var repoInfo: String? = null
        var logInfo: String? = null
        var businessKeyList: List<Any?>? = null
        var contentUrl: String? = null
        var attr: Attr? = null
        // All 32 bits start set, and option n clears bit n. Any bit still set among the low 14
        // marks a property whose key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key and its value, however deeply nested, are both skipped so the
                    // reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so the property is passed as
                    // null rather than defaulted. A repeated key overwrites the earlier value.
                    cpId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    uniqueId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    launchId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    honorInfoId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    itemId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    groupId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    categoryVersion = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    categoryId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    shareUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    repoInfo = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    logInfo = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    businessKeyList = this.nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    contentUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    attr = this.nullableAttrAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // With all 14 keys present, the low bits 0x3FFF are cleared and mask0 becomes 0xFFFFC000,
        // so the primary constructor receives every value directly.
        if (mask0 == 0xffffC000.toInt()) {
            return NewsStreamExt(
                cpId,
                uniqueId,
                launchId,
                honorInfoId,
                itemId,
                groupId,
                categoryVersion,
                categoryId,
                shareUrl,
                repoInfo,
                logInfo,
                businessKeyList,
                contentUrl,
                attr,
            )
        } else {
            // Some key was missing. For example, input holding only cpId leaves mask0 at
            // 0xFFFFFFFE, which tells the defaulting constructor to use the declared default for
            // the other 13 properties.
            var localConstructor: Constructor<NewsStreamExt>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match the property types in declaration order, followed
                // by the int mask and the marker type. A mismatch makes getDeclaredConstructor
                // throw NoSuchMethodException.
                localConstructor =
                    NewsStreamExt::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Attr::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter. The non-null assertion holds because
            // the branch above assigns the constructor whenever the cache was empty.
            return localConstructor!!.newInstance(
                cpId,
                uniqueId,
                launchId,
                honorInfoId,
                itemId,
                groupId,
                categoryVersion,
                categoryId,
                shareUrl,
                repoInfo,
                logInfo,
                businessKeyList,
                contentUrl,
                attr,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NewsStreamExt?,
    ) {
        // Unlike fromJson, which always returns an object, writing needs a non-null value.
        // Wrapping this adapter with nullSafe handles a null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under its own name even when it is null. Whether a null pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cpId")
        this.stringAdapter.toJson(writer, value_.cpId)
        writer.name("uniqueId")
        this.stringAdapter.toJson(writer, value_.uniqueId)
        writer.name("launchId")
        this.stringAdapter.toJson(writer, value_.launchId)
        writer.name("honorInfoId")
        this.stringAdapter.toJson(writer, value_.honorInfoId)
        writer.name("itemId")
        this.stringAdapter.toJson(writer, value_.itemId)
        writer.name("groupId")
        this.stringAdapter.toJson(writer, value_.groupId)
        writer.name("categoryVersion")
        this.stringAdapter.toJson(writer, value_.categoryVersion)
        writer.name("categoryId")
        this.stringAdapter.toJson(writer, value_.categoryId)
        writer.name("shareUrl")
        this.stringAdapter.toJson(writer, value_.shareUrl)
        writer.name("repoInfo")
        this.stringAdapter.toJson(writer, value_.repoInfo)
        writer.name("logInfo")
        this.stringAdapter.toJson(writer, value_.logInfo)
        writer.name("businessKeyList")
        this.nullableListOfAnyAdapter.toJson(writer, value_.businessKeyList)
        writer.name("contentUrl")
        this.stringAdapter.toJson(writer, value_.contentUrl)
        writer.name("attr")
        this.nullableAttrAdapter.toJson(writer, value_.attr)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 13 for "NewsStreamExt" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
            append("NewsStreamExt")
            append(')')
        }
}
