/*
 * Reads and writes UniformModel as a JSON object of five nested objects, each handled by its own
 * adapter from Moshi. fromJson hands each recognised key's value to the matching adapter and
 * clears that key's bit in mask0. At the end it calls the plain constructor when all five keys
 * appeared, or else Kotlin's defaults constructor, so missing keys fall back to null. toJson
 * writes the five keys in a fixed order, delegating each value to the same adapters.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UniformModelJsonAdapter(

	moshi: Moshi
) : JsonAdapter<UniformModel>() {

	/**
	 * Option index i corresponds to when branch i and mask bit i.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"staticCardInfo", "baseInfo", "linkInfo", "monitorInfo", "launchInfo")

	/**
	 * Each nested adapter is resolved once here, when this adapter is created, rather than on
	 * every read.
	 */
	private val nullableStaticCardInfoAdapter: JsonAdapter<StaticCardInfo?> =
		moshi.adapter(StaticCardInfo::class.java, emptySet(), "staticCardInfo")

	private val nullableBaseInfoAdapter: JsonAdapter<BaseInfo?> = moshi.adapter(BaseInfo::class.java,
		emptySet(), "baseInfo")

	private val nullableLinkInfoAdapter: JsonAdapter<LinkInfo?> = moshi.adapter(LinkInfo::class.java,
		emptySet(), "linkInfo")

	private val nullableMonitorInfoAdapter: JsonAdapter<MonitorInfo?> =
		moshi.adapter(MonitorInfo::class.java, emptySet(), "monitorInfo")

	private val nullableLaunchInfoAdapter: JsonAdapter<LaunchInfo?> =
		moshi.adapter(LaunchInfo::class.java, emptySet(), "launchInfo")

	@Volatile
	private var constructorRef: Constructor<UniformModel>? = null

    override fun toString(): String {
        // 34 is the exact length: 21 for the prefix, 12 for the name, 1 for the parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("UniformModel").append(')')
        }
	}

    override fun fromJson(reader: JsonReader): UniformModel {
        var staticCardInfo: StaticCardInfo? = null
        var baseInfo: BaseInfo? = null
        var linkInfo: LinkInfo? = null
        var monitorInfo: MonitorInfo? = null
        var launchInfo: LaunchInfo? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names give -1 and are skipped with their values; a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    staticCardInfo = nullableStaticCardInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    baseInfo = nullableBaseInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    linkInfo = nullableLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    monitorInfo = nullableMonitorInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    launchInfo = nullableLaunchInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the five low bits cleared; e.g. JSON with only baseInfo and linkInfo
        // yields 0xfffffff9, leaving bits 0, 3 and 4 set, so the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return UniformModel(
                staticCardInfo = staticCardInfo,
                baseInfo = baseInfo,
                linkInfo = linkInfo,
                monitorInfo = monitorInfo,
                launchInfo = launchInfo,
            )
        } else {
            // The parameter list mirrors UniformModel's five properties plus the mask int and the
            // marker; changing the properties without this list makes getDeclaredConstructor
            // throw.
            val localConstructor: Constructor<UniformModel> = this.constructorRef ?: UniformModel::class.java.getDeclaredConstructor(
                StaticCardInfo::class.java, BaseInfo::class.java, LinkInfo::class.java, MonitorInfo::class.java,
                LaunchInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                staticCardInfo,
                baseInfo,
                linkInfo,
                monitorInfo,
                launchInfo,
                mask0,
				null,
			)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UniformModel?) {
       // Only a non-null root is accepted; null properties go to the nested adapters as null.
       if (value_ == null) {
           throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
       }
        writer.beginObject()
        writer.name("staticCardInfo")
        nullableStaticCardInfoAdapter.toJson(writer, value_.staticCardInfo)
        writer.name("baseInfo")
        nullableBaseInfoAdapter.toJson(writer, value_.baseInfo)
        writer.name("linkInfo")
        nullableLinkInfoAdapter.toJson(writer, value_.linkInfo)
        writer.name("monitorInfo")
        nullableMonitorInfoAdapter.toJson(writer, value_.monitorInfo)
        writer.name("launchInfo")
        nullableLaunchInfoAdapter.toJson(writer, value_.launchInfo)
        writer.endObject()
    }
}
