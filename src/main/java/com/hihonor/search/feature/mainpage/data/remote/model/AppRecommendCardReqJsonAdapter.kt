/*
 * Converts AppRecommendCardReq to and from a JSON object with ten named members, passing each
 * member to a Moshi adapter for its type. fromJson reads members in any order, skips unknown
 * names, and keeps a bit mask of which of the six trailing defaulted members it saw. toJson writes
 * all ten members in a fixed order. When all six defaulted members are present the constructor is
 * called directly. Otherwise a reflective constructor that takes the mask is looked up once,
 * cached in constructorRef, and used so that absent members get their defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppRecommendCardReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppRecommendCardReq>() {
    /**
     * The position in this list is the index selectName returns in fromJson, so this order must
     * match the when branches; a name that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "isPersonalizedClosed",
        "moduleCode", "pkgName", "tInfo", "oaidSwitchList", "cityCode", "supportInfo", "nonce",
        "expParam")

    /**
     * Shared by query, pkgName and cityCode; each of those branches throws on a JSON null through
     * its ?: check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "query")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPersonalizedClosed")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "moduleCode")

    private val nullableTerminalInfoAdapter: JsonAdapter<TerminalInfo?> =
        moshi.adapter(TerminalInfo::class.java, emptySet(), "tInfo")

    private val nullableListOfSettingCpBeanAdapter: JsonAdapter<List<SettingCpBean>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SettingCpBean::class.java), emptySet(),
        "oaidSwitchList")

    private val recSupportInfoAdapter: JsonAdapter<RecSupportInfo> =
        moshi.adapter(RecSupportInfo::class.java, emptySet(), "supportInfo")

    private val nullableExpParamAdapter: JsonAdapter<ExpParam?> =
        moshi.adapter(ExpParam::class.java, emptySet(), "expParam")

    /**
     * Holds the reflective defaults constructor after its first use. It is volatile so other
     * threads see it; if two threads race, the lookup just runs twice and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<AppRecommendCardReq>? = null

    override fun fromJson(reader: JsonReader): AppRecommendCardReq {
        var query: String? = null
        var isPersonalizedClosed: Boolean? = null
        var moduleCode: String? = null
        var pkgName: String? = null
        var tInfo: TerminalInfo? = null
        var oaidSwitchList: List<SettingCpBean>? = null
        var cityCode: String? = null
        var supportInfo: RecSupportInfo? = null
        var nonce: String? = null
        var expParam: ExpParam? = null
        // Starts with all bits set. Bits 0x10 to 0x200 stand for the parameters tInfo to expParam
        // and are cleared when that member is read, so a bit still set tells the defaults
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is dropped along with its whole value, so extra fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required member is an error here; a member that is missing
                    // entirely is caught later by missingProperty.
                    query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
                        "query", reader)
                }

                1 -> {
                    isPersonalizedClosed = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isPersonalizedClosed", "isPersonalizedClosed", reader)
                }

                // moduleCode and pkgName clear no mask bit, so their absence never selects the
                // defaults constructor; a missing pkgName still throws when the object is built.
                2 -> moduleCode = nullableStringAdapter.fromJson(reader)
                3 -> pkgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pkgName",
                    "pkgName", reader)

                4 -> {
                    tInfo = nullableTerminalInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    oaidSwitchList = nullableListOfSettingCpBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode",
                        "cityCode", reader)

                    // cityCode may not be null when present, but it may be absent; then bit 0x40
                    // stays set and its default is used.
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    supportInfo = recSupportInfoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("supportInfo", "supportInfo", reader)

                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    nonce = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    expParam = nullableExpParamAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffc0f is -1 with bits 0x10 to 0x200 cleared, so it means every defaulted member was
        // present. Example: JSON that lacks only nonce and expParam leaves mask0 at 0xffffff0f,
        // which fails this test, so the reflective path runs with bits 0x100 and 0x200 still set.
        return if (mask0 == 0xfffffc0f.toInt()) {
            AppRecommendCardReq(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                isPersonalizedClosed = isPersonalizedClosed ?: throw
                Util.missingProperty("isPersonalizedClosed", "isPersonalizedClosed", reader),
                moduleCode = moduleCode,
                pkgName = pkgName ?: throw Util.missingProperty("pkgName", "pkgName", reader),
                tInfo = tInfo,
                oaidSwitchList = oaidSwitchList,
                cityCode = cityCode as String,
                supportInfo = supportInfo as RecSupportInfo,
                nonce = nonce,
                expParam = expParam
            )
        } else {
            // The signature is the ten property types plus an int mask and the marker type, which
            // matches Kotlin's default-arguments constructor; Boolean and Int use their primitive
            // types.
            val localConstructor = constructorRef ?: AppRecommendCardReq::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, TerminalInfo::class.java, List::class.java, String::class.java,
                RecSupportInfo::class.java, String::class.java, ExpParam::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

            // Required members are still checked on this path; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(query ?: throw Util.missingProperty("query", "query",
                reader),
                isPersonalizedClosed ?: throw Util.missingProperty("isPersonalizedClosed",
                    "isPersonalizedClosed", reader),
                moduleCode,
                pkgName ?: throw Util.missingProperty("pkgName", "pkgName", reader),
                tInfo,
                oaidSwitchList,
                cityCode,
                supportInfo,
                nonce,
                expParam,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppRecommendCardReq?) {
        // Null is refused rather than written; a caller that wants JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)

        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value.isPersonalizedClosed)

        writer.name("moduleCode")
        nullableStringAdapter.toJson(writer, value.moduleCode)

        writer.name("pkgName")
        stringAdapter.toJson(writer, value.pkgName)

        writer.name("tInfo")
        nullableTerminalInfoAdapter.toJson(writer, value.tInfo)

        writer.name("oaidSwitchList")
        nullableListOfSettingCpBeanAdapter.toJson(writer, value.oaidSwitchList)

        writer.name("cityCode")
        stringAdapter.toJson(writer, value.cityCode)

        writer.name("supportInfo")
        recSupportInfoAdapter.toJson(writer, value.supportInfo)

        writer.name("nonce")
        nullableStringAdapter.toJson(writer, value.nonce)

        writer.name("expParam")
        nullableExpParamAdapter.toJson(writer, value.expParam)

        writer.endObject()
    }

    /**
     * 41 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AppRecommendCardReq").append(')')
    }
}
