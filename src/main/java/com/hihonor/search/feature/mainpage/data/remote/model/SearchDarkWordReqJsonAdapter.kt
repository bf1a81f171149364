/*
 * Converts between JSON objects and SearchDarkWordReq with Moshi for six keys. fromJson parses
 * each known key into a nullable local variable and clears a mask bit for each of the five keys
 * whose parameters have defaults. It rejects JSON null for the non-null fields. If all five keys
 * were present it builds the object directly; otherwise it calls the synthetic defaults
 * constructor, cached in constructorRef, so a missing oaidSwitchList, cityName, cityCode,
 * searchEngine or supportInfo takes its declared default. isPersonalizedClosed has no default, and
 * its absence throws in both paths; toJson writes all six keys in options order.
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

class SearchDarkWordReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchDarkWordReq>() {
    /**
     * Index order here is what selectName returns, and the when branches and mask bits in fromJson
     * assume it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isPersonalizedClosed",
            "oaidSwitchList",
            "cityName",
            "cityCode",
            "searchEngine",
            "supportInfo",
        )

    /**
     * Non-null Boolean adapter for isPersonalizedClosed, the one parameter without a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isPersonalizedClosed",
        )

    private val nullableListOfSettingCpBeanAdapter:
        JsonAdapter<List<SettingCpBean>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SettingCpBean::class.java,
            ),
            emptySet(),
            "oaidSwitchList",
        )

    /**
     * Shared by cityName and cityCode, which are both non-null; the nullable adapter below serves
     * only searchEngine.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cityName",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "searchEngine",
        )

    private val supportThirdInfoAdapter: JsonAdapter<SupportThirdInfo> =
        moshi.adapter(SupportThirdInfo::class.java, emptySet(), "supportInfo")

    /**
     * Filled on the first reflective lookup and reused by later calls on any thread.
     */
    @Volatile
    private var constructorRef: Constructor<SearchDarkWordReq>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchDarkWordReq)"

    override fun fromJson(reader: JsonReader): SearchDarkWordReq {
        reader.beginObject()
        var isPersonalizedClosed: Boolean? = null
        var oaidSwitchList: List<SettingCpBean>? = null
        var cityName: String? = null
        var cityCode: String? = null
        var searchEngine: String? = null
        var supportInfo: SupportThirdInfo? = null
        // Bit n matches constructor parameter n; bits 1 to 5 are cleared as their keys arrive, and
        // bit 0 never is because isPersonalizedClosed has no default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // For a JSON null, the elvis operator throws the exception built by
                    // Util.unexpectedNull, naming the key and the reader's path.
                    isPersonalizedClosed =
                        booleanAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isPersonalizedClosed",
                                "isPersonalizedClosed",
                                reader,
                            )
                }

                // Both null and a list clear bit 1; since the declared default is also null, a
                // missing key and an explicit null end the same.
                1 ->
                    oaidSwitchList = nullableListOfSettingCpBeanAdapter.fromJson(reader)
                // Defaulted: mask out the corresponding bit, but still check for nulls.
                    .also { mask = mask and 2.inv() }

                // The bit is cleared only after a non-null value passes the check, which lets the
                // direct path below cast cityName to String.
                2 -> {
                    cityName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cityName",
                            "cityName",
                            reader,
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    cityCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cityCode",
                            "cityCode",
                            reader,
                        )
                    mask = mask and 8.inv()
                }

                4 ->
                    searchEngine = nullableStringAdapter.fromJson(reader)
                    // Defaulted: mask out the corresponding bit, but still check for nulls.
                        .also { mask = mask and 0x10.inv() }

                5 -> {
                    // When present, supportInfo must be a non-null object; when absent, the
                    // constructor path builds a fresh SupportThirdInfo.
                    supportInfo =
                        supportThirdInfoAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("supportInfo", "supportInfo", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 0x2, 0x4, 0x8, 0x10 and 0x20 cleared (0xFF minus 0x3E gives
        // 0xC1). The casts below cannot fail here, since each of those bits clears only after a
        // non-null value was stored, and a missing isPersonalizedClosed still throws
        // Util.missingProperty.
        if (mask == 0xffffffc1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return SearchDarkWordReq(
                isPersonalizedClosed =
                    isPersonalizedClosed
                        ?: throw Util.missingProperty(
                            "isPersonalizedClosed",
                            "isPersonalizedClosed",
                            reader,
                        ),
                oaidSwitchList = oaidSwitchList,
                cityName = cityName as String,
                cityCode = cityCode as String,
                searchEngine = searchEngine,
                supportInfo = supportInfo as SupportThirdInfo,
            )
        } else {
            // The types list the six parameters, then the int mask and the
            // DefaultConstructorMarker, and must match SearchDarkWordReq's synthetic constructor
            // exactly or getDeclaredConstructor throws.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchDarkWordReq> =
                this.constructorRef ?: SearchDarkWordReq::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    SupportThirdInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: {"isPersonalizedClosed":true,"cityName":"A"} leaves mask at 0xfffffffb.
            // Bits 1, 3, 4 and 5 stay set, so oaidSwitchList, cityCode, searchEngine and
            // supportInfo take their defaults while cityName keeps "A", and the nulls passed for
            // them are ignored.
            return localConstructor.newInstance(
                isPersonalizedClosed
                    ?: throw Util.missingProperty(
                        "isPersonalizedClosed",
                        "isPersonalizedClosed",
                        reader,
                    ),
                oaidSwitchList,
                cityName,
                cityCode,
                searchEngine,
                supportInfo,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all six keys in options order; cityName, cityCode and supportInfo go through non-null
     * adapters, matching their non-null properties.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: SearchDarkWordReq?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value_.isPersonalizedClosed)
        writer.name("oaidSwitchList")
        nullableListOfSettingCpBeanAdapter.toJson(writer, value_.oaidSwitchList)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value_.cityCode)
        writer.name("searchEngine")
        nullableStringAdapter.toJson(writer, value_.searchEngine)
        writer.name("supportInfo")
        supportThirdInfoAdapter.toJson(writer, value_.supportInfo)
        writer.endObject()
    }
}
