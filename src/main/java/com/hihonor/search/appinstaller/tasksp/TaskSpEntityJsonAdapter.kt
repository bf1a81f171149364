/*
 * Reads and writes TaskSpEntity as a JSON object with Moshi, using one delegate adapter per field
 * type. fromJson matches each key against a fixed name table and stores the value in a local. For
 * the fourteen fields that have constructor defaults, it also clears that field's bit in an int
 * mask. If every defaulted field was present it calls the primary constructor; otherwise it calls
 * the Kotlin default-argument constructor, found by reflection and cached, and passes the mask so
 * absent fields get their defaults. The name table order, the when branches, the mask bits and the
 * reflective parameter list must stay in step.
 */
package com.hihonor.search.appinstaller.tasksp

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.hihonor.search.appinstaller.entity.ReportUrlConfig
import com.hihonor.search.appinstaller.proxy.honorappmarket.dldstate.AutoOpenGameData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskSpEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaskSpEntity>() {
    /**
     * A name's position here is the index selectName returns and the when branch that handles it.
     * For defaulted fields it is also the mask bit, so "reportUrlConfig" at index 4 clears 0x10
     * and "tpId" at index 17 clears 0x20000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "moduleName",
        "appType",
        "pkgName",
        "value",
        "reportUrlConfig",
        "pkgChannel",
        "subChannel",
        "adAppReport",
        "adRecommend",
        "reqId",
        "clickType",
        "autoOpenGameData",
        "dataFrom",
        "changeIndex",
        "secPkgName",
        "introPic",
        "isUpdate",
        "tpId"
    )

    // 基础字段适配器
    private val moduleNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "moduleName")
    private val reportUrlConfigAdapter: JsonAdapter<ReportUrlConfig?> = moshi.adapter(ReportUrlConfig::class.java, emptySet(), "reportUrlConfig")

    // 通用可空字段适配器
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pkgChannel")
    /**
     * Shared by every optional String field, whose results are stored as they are, null included;
     * the four required strings go through moduleNameAdapter, and fromJson turns a null from it
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subChannel")

    // 特殊字段适配器
    private val adAppReportAdapter: JsonAdapter<AdAppReport?> = moshi.adapter(AdAppReport::class.java, emptySet(), "adAppReport")
    /**
     * javaObjectType gives the boxed Boolean, so a JSON null can map to null; integerAdapter uses
     * the boxed Int the same way.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "adRecommend")
    private val autoOpenGameDataAdapter: JsonAdapter<AutoOpenGameData?> = moshi.adapter(AutoOpenGameData::class.java, emptySet(), "autoOpenGameData")

    // 缓存带默认参数的构造函数
    @Volatile
    private var constructorRef: Constructor<TaskSpEntity>? = null

    /**
     * Unknown keys are skipped, and a key given twice keeps its last value. A required string that
     * is null or absent throws.
     */
    override fun fromJson(reader: JsonReader): TaskSpEntity {
        // mask starts at -1, with all 32 bits set, and a set bit means "use the default". Bits 0
        // to 3 belong to the four required strings and are never cleared.
        reader.beginObject()

        // 每一位对应一个带默认值的参数，读到该字段后清除对应位
        var mask = -1

        // 可空变量初始化
        var moduleName: String? = null
        // All locals start null. After the loop, a null required field therefore means its key
        // never appeared, because an explicit null already threw. An optional null is passed
        // through, and the mask decides between it and the default.
        var appType: String? = null
        var pkgName: String? = null
        var value: String? = null
        var reportUrlConfig: ReportUrlConfig? = null
        var pkgChannel: Int? = null
        var subChannel: String? = null
        var adAppReport: AdAppReport? = null
        var adRecommend: Boolean? = null
        var reqId: String? = null
        var clickType: String? = null
        var autoOpenGameData: AutoOpenGameData? = null
        var dataFrom: String? = null
        var changeIndex: String? = null
        var secPkgName: String? = null
        var introPic: String? = null
        var isUpdate: String? = null
        var tpId: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; that branch skips both the name and
            // its value, so parsing goes on with the next key.
            when (reader.selectName(options)) {
                // A JSON null on a required string throws unexpectedNull at once; an absent key is
                // caught after the loop with missingProperty.
                0 -> moduleName = moduleNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("moduleName", "moduleName", reader)
                1 -> appType = moduleNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appType", "appType", reader)
                2 -> pkgName = moduleNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pkgName", "pkgName", reader)
                3 -> value = moduleNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)

                // An explicit JSON null still clears the bit, so the entity gets null here rather
                // than the constructor default.
                4 -> {
                    reportUrlConfig = reportUrlConfigAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    pkgChannel = integerAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    subChannel = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    adAppReport = adAppReportAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    adRecommend = booleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    reqId = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    clickType = stringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    autoOpenGameData = autoOpenGameDataAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    dataFrom = stringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    changeIndex = stringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    secPkgName = stringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    introPic = stringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    isUpdate = stringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    tpId = stringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        // 0xFFFC000F is -1 with bits 4 to 17 cleared, reached only when all fourteen defaulted
        // keys appeared; the primary constructor is then called directly. For example, an object
        // with only the four required keys plus pkgChannel leaves mask at 0xFFFFFFDF. The
        // reflective path then runs, and the other thirteen fields take their defaults.
        reader.endObject()

        // 所有带默认值的字段均已读到时直接调用主构造函数
        if (mask == 0xFFFC000F.toInt()) {
            // 强制非空字段校验
            checkNotNull(moduleName) { throw Util.missingProperty("moduleName", "moduleName", reader) }
            checkNotNull(appType) { throw Util.missingProperty("appType", "appType", reader) }
            checkNotNull(pkgName) { throw Util.missingProperty("pkgName", "pkgName", reader) }
            checkNotNull(value) { throw Util.missingProperty("value__", "value", reader) }

            // Every optional value, null included, is passed explicitly, so no default applies on
            // this path.
            return TaskSpEntity(
                moduleName=moduleName,
                appType=appType,
                pkgName=pkgName,
                value=value,
                reportUrlConfig = reportUrlConfig,
                pkgChannel=pkgChannel,
                subChannel=subChannel,
                adAppReport=adAppReport,
                adRecommend=adRecommend,
                reqId=reqId,
                clickType = clickType,
                autoOpenGameData=autoOpenGameData,
                dataFrom=dataFrom,
                changeIndex=changeIndex,
                secPkgName=secPkgName,
                introPic=introPic,
                isUpdate=isUpdate,
                tpId=tpId
            )
        }

        // 缺少部分字段时通过合成构造函数使用默认值
        val localConstructor: Constructor<TaskSpEntity> = constructorRef
            ?: TaskSpEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ReportUrlConfig::class.java,
                Int::class.javaObjectType,
                String::class.java,
                AdAppReport::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                AutoOpenGameData::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The cached constructor takes the eighteen field parameters, then the int mask, then the
        // marker, passed as null. It is looked up on first use and stored in the volatile
        // constructorRef, so threads racing here may each look it up. Required fields are checked
        // first, so a missing one throws missingProperty.
        return localConstructor.newInstance(
            moduleName ?: throw Util.missingProperty("moduleName", "moduleName", reader),
            appType ?: throw Util.missingProperty("appType", "appType", reader),
            pkgName ?: throw Util.missingProperty("pkgName", "pkgName", reader),
            value ?: throw Util.missingProperty("value__", "value", reader),
            reportUrlConfig,
            pkgChannel,
            subChannel,
            adAppReport,
            adRecommend,
            reqId,
            clickType,
            autoOpenGameData,
            dataFrom,
            changeIndex,
            secPkgName,
            introPic,
            isUpdate,
            tpId,
            mask,
            null
        )
    }

    /**
     * A null entity throws instead of writing JSON null; wrapping with nullSafe() handles that.
     * Otherwise all eighteen keys are written in table order, and the writer's serializeNulls
     * setting decides whether a null field keeps its key.
     */
    override fun toJson(writer: JsonWriter, value_: TaskSpEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moduleName").also { moduleNameAdapter.toJson(writer, value_.moduleName) }
        writer.name("appType").also { moduleNameAdapter.toJson(writer, value_.appType) }
        writer.name("pkgName").also { moduleNameAdapter.toJson(writer, value_.pkgName) }
        writer.name("value").also { moduleNameAdapter.toJson(writer, value_.value) }

        writer.name("reportUrlConfig").also { reportUrlConfigAdapter.toJson(writer, value_.reportUrlConfig) }
        writer.name("pkgChannel").also { integerAdapter.toJson(writer, value_.pkgChannel) }
        writer.name("subChannel").also { stringAdapter.toJson(writer, value_.subChannel) }

        writer.name("adAppReport").also { adAppReportAdapter.toJson(writer, value_.adAppReport) }
        writer.name("adRecommend").also { booleanAdapter.toJson(writer, value_.adRecommend) }
        writer.name("reqId").also { stringAdapter.toJson(writer, value_.reqId) }
        writer.name("clickType").also { stringAdapter.toJson(writer, value_.clickType) }
        writer.name("autoOpenGameData").also { autoOpenGameDataAdapter.toJson(writer, value_.autoOpenGameData) }
        writer.name("dataFrom").also { stringAdapter.toJson(writer, value_.dataFrom) }
        writer.name("changeIndex").also { stringAdapter.toJson(writer, value_.changeIndex) }
        writer.name("secPkgName").also { stringAdapter.toJson(writer, value_.secPkgName) }
        writer.name("introPic").also { stringAdapter.toJson(writer, value_.introPic) }
        writer.name("isUpdate").also { stringAdapter.toJson(writer, value_.isUpdate) }
        writer.name("tpId").also { stringAdapter.toJson(writer, value_.tpId) }
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TaskSpEntity)"
}
