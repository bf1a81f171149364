/*
 * Converts CloudCompExt to and from JSON, with one required field and five optional ones. fromJson
 * walks the object once, keeps each recognised value in a local variable and skips unknown keys.
 * It builds the object after endObject, which is where a missing associatePageInfo is detected.
 * Null handling differs by field: associatePageInfo and supportMisTouchRecommend reject JSON null,
 * while the other four accept it. toJson writes every key in the same order as options.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CloudCompExtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloudCompExt>() {

    /**
     * Index positions drive the when below: 0 associatePageInfo, 1 supportAdCardFloor, 2
     * supportCloudCompVersion, 3 supportMisTouchRecommend, 4 isNewResultPage, 5 requestVersion.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "associatePageInfo",
        "supportAdCardFloor",
        "supportCloudCompVersion",
        "supportMisTouchRecommend",
        "isNewResultPage",
        "requestVersion"
    )

    /**
     * The adapter type is non-null because the field must hold a value, so fromJson checks for
     * null by hand.
     */
    private val associatePageInfoAdapter: JsonAdapter<AssociatePageInfo> = moshi.adapter(
        AssociatePageInfo::class.java,
        emptySet(), "associatePageInfo"
    )

    /**
     * Used for both supportAdCardFloor and isNewResultPage.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "supportAdCardFloor"
    )

    /**
     * Used for both supportCloudCompVersion and requestVersion.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "supportCloudCompVersion"
    )

    /**
     * Boolean::class.java is the primitive type here, unlike the boxed javaObjectType used for the
     * nullable adapter above.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "supportMisTouchRecommend"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CloudCompExt)"

    override fun fromJson(reader: JsonReader): CloudCompExt {
        reader.beginObject()
        var associatePageInfo: AssociatePageInfo? = null
        var supportAdCardFloor: Boolean? = null
        var supportCloudCompVersion: String? = null
        // Starts at true to match the data class default, because the constructor below receives
        // every argument and never applies the class default. An absent key therefore gives true.
        var supportMisTouchRecommend = true
        var isNewResultPage: Boolean? = null
        var requestVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for associatePageInfo throws at once through unexpectedNull,
                // while an absent key is caught only after the loop.
                0 ->
                    associatePageInfo = associatePageInfoAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("associatePageInfo", "associatePageInfo", reader)
                1 ->
                    supportAdCardFloor = nullableBooleanAdapter.fromJson(reader)
                2 ->
                    supportCloudCompVersion = nullableStringAdapter.fromJson(reader)
                // A present key must carry a boolean. {"supportMisTouchRecommend":false} gives
                // false, but a JSON null fails the parse instead of falling back to true.
                3 ->
                    supportMisTouchRecommend = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "supportMisTouchRecommend",
                            "supportMisTouchRecommend",
                            reader
                        )
                4 ->
                    isNewResultPage = nullableBooleanAdapter.fromJson(reader)
                5 ->
                    requestVersion = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If associatePageInfo is still null here, the key never appeared, so missingProperty
        // throws. For example, input {} fails, while {"associatePageInfo":{...}} with no other
        // keys yields supportMisTouchRecommend true and the rest null.
        return CloudCompExt(
            associatePageInfo = associatePageInfo ?: throw Util
                .missingProperty("associatePageInfo", "associatePageInfo", reader),
            supportAdCardFloor = supportAdCardFloor,
            supportCloudCompVersion = supportCloudCompVersion,
            supportMisTouchRecommend = supportMisTouchRecommend,
            isNewResultPage = isNewResultPage,
            requestVersion = requestVersion
        )
    }

    override fun toJson(writer: JsonWriter, ext: CloudCompExt?) {
        val value = ext ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // All six keys are always written; null optional values are emitted as JSON nulls,
        // subject to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("associatePageInfo")
        associatePageInfoAdapter.toJson(writer, value.associatePageInfo)
        writer.name("supportAdCardFloor")
        nullableBooleanAdapter.toJson(writer, value.supportAdCardFloor)
        writer.name("supportCloudCompVersion")
        nullableStringAdapter.toJson(writer, value.supportCloudCompVersion)
        writer.name("supportMisTouchRecommend")
        booleanAdapter.toJson(writer, value.supportMisTouchRecommend)
        writer.name("isNewResultPage")
        nullableBooleanAdapter.toJson(writer, value.isNewResultPage)
        writer.name("requestVersion")
        nullableStringAdapter.toJson(writer, value.requestVersion)
        writer.endObject()
    }
}
