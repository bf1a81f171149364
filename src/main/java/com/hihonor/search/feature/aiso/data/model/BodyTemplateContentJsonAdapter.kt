/*
 * Maps BodyTemplateContent to and from a JSON object with five keys: resultId, references,
 * keyWords, adment and richMedia. The two list fields use Moshi list adapters built from
 * parameterized List types, so their elements go through whatever adapters Moshi resolves for
 * BodyReferences and BodyKeyword. fromJson clears one mask bit per key it reads. Then it builds
 * the object either directly or through a reflective defaults constructor that is cached after its
 * first lookup. toJson writes all five keys in declaration order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BodyTemplateContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BodyTemplateContent>() {
    /**
     * The position of each name here is the index selectName returns, and it also sets which mask
     * bit the matching branch clears, so reordering means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultId", "references",
            "keyWords", "adment", "richMedia")

    private val resultIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "resultId")

    /**
     * Types.newParameterizedType gives the full List<BodyReferences> type, so Moshi returns a list
     * adapter that decodes each array element with the element adapter.
     */
    private val referencesAdapter: JsonAdapter<List<BodyReferences>?> =
        moshi.adapter<List<BodyReferences>?>(Types.newParameterizedType(MutableList::class.java,
            BodyReferences::class.java), emptySet(), "references")

    private val keyWordsAdapter: JsonAdapter<List<BodyKeyword>?> =
        moshi.adapter<List<BodyKeyword>?>(Types.newParameterizedType(MutableList::class.java,
            BodyKeyword::class.java), emptySet(), "keyWords")

    private val admentAdapter: JsonAdapter<Adment?> = moshi.adapter<Adment?>(Adment::class.java,
        emptySet(), "adment")

    private val richMediaAdapter: JsonAdapter<RichMedia?> =
        moshi.adapter<RichMedia?>(RichMedia::class.java, emptySet(), "richMedia")

    @Volatile
    private var constructorRef: Constructor<BodyTemplateContent>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("BodyTemplateContent").append(')')
        }

    override fun fromJson(reader: JsonReader): BodyTemplateContent {
        var resultId: String? = null
        var references: List<BodyReferences>? = null
        var keyWords: List<BodyKeyword>? = null
        var adment: Adment? = null
        var richMedia: RichMedia? = null
        // Bits 0 to 4 match resultId, references, keyWords, adment and richMedia. Each bit starts
        // set, meaning "use the default", and is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // resultId
                    resultId = resultIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // references
                    references = referencesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // keyWords
                    keyWords = keyWordsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // adment
                    adment = admentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // richMedia
                    richMedia = richMediaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key has its name and whole value consumed, nested objects
                    // included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five keys read, mask0 is 0xffffffe0. For {"resultId":"a","adment":{}} it is
        // 0xfffffff6, with bits 1, 2 and 4 set, so the lists and richMedia take their defaults. A
        // repeated key keeps its last value, and its bit stays cleared.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BodyTemplateContent(
                resultId = resultId,
                references = references,
                keyWords = keyWords,
                adment = adment,
                richMedia = richMedia
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BodyTemplateContent> = this.constructorRef ?:
                BodyTemplateContent::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, List::class.java, Adment::class.java, RichMedia::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                resultId,
                references,
                keyWords,
                adment,
                richMedia,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BodyTemplateContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is named even when it is null. Whether the writer keeps a null entry or
        // drops it follows its serializeNulls setting.
        writer.beginObject()
        writer.name("resultId")
        resultIdAdapter.toJson(writer, value_.resultId)
        writer.name("references")
        referencesAdapter.toJson(writer, value_.references)
        writer.name("keyWords")
        keyWordsAdapter.toJson(writer, value_.keyWords)
        writer.name("adment")
        admentAdapter.toJson(writer, value_.adment)
        writer.name("richMedia")
        richMediaAdapter.toJson(writer, value_.richMedia)
        writer.endObject()
    }
}
