/*
 * Converts TerminalInfo objects to and from JSON objects with Moshi. fromJson reads the object key
 * by key and routes each recognized key, through a shared option table, to one of seven delegate
 * adapters. While reading, it records in a bitmask which constructor parameters that have defaults
 * were seen. When all of them were present it calls the TerminalInfo constructor directly;
 * otherwise it reflectively calls a constructor that takes the mask and fills in defaults, caching
 * that constructor for later calls. toJson writes all 26 properties back in one fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Resolves its delegate adapters once from the supplied Moshi instance at construction, so every
 * fromJson and toJson call reuses them instead of looking the types up again.
 */
class TerminalInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TerminalInfo>() {
    /**
     * selectName returns the position of a matched key in this list, so the order here must stay
     * in step with the numbered branches in fromJson; for example "carrier" is at index 9 and is
     * handled by branch 9. Keys not in the list yield -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cpu",
            "dpi",
            "os",
            "osVer",
            "supportGms",
            "connectionType",
            "orientation",
            "screenWidth",
            "screenHeight",
            "carrier",
            "userType",
            "deliveryCountry",
            "telecomOper",
            "magicVersion",
            "androidApiVersion",
            "appMarketApkVer",
            "requestSource",
            "isRecommend",
            "androidId",
            "compatibilityVar",
            "deviceMode",
            "hasInstallerSdk",
            "honorMarketInstalled",
            "machineType",
            "highLevel",
            "requestContext",
        )

    /**
     * Shared by the String properties that must not be null (cpu, dpi, osVer); the last argument
     * is only the field name Moshi puts into its error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cpu",
        )

    /**
     * Uses the primitive int type and is shared by os and the required size, connection and
     * orientation properties; a JSON null comes back as null and the callers turn it into an
     * unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "os",
        )

    /**
     * Same String type as stringAdapter; the only difference is that fromJson stores a null result
     * from this one as is instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "carrier",
        )

    /**
     * Boxed Integer type, so a JSON null is read as null for the optional integer properties
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "appMarketApkVer",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isRecommend",
        )

    /**
     * The nested objects are parsed by whatever adapters Moshi resolves for their types; a JSON
     * null yields null.
     */
    private val nullableCompatibilityVarAdapter: JsonAdapter<CompatibilityVar?> =
        moshi.adapter(
            CompatibilityVar::class.java,
            emptySet(),
            "compatibilityVar",
        )

    private val nullableRequestContextAdapter: JsonAdapter<RequestContext?> =
        moshi.adapter(
            RequestContext::class.java,
            emptySet(),
            "requestContext",
        )

    @Volatile
    private var constructorRef: Constructor<TerminalInfo>? = null

    /**
     * Identifies which type this adapter handles when it is printed, for example while debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TerminalInfo)"

    /**
     * Reads one JSON object into local variables, then checks the required properties and builds
     * the TerminalInfo, taking the direct or the defaults constructor as decided by mask0.
     */
    override fun fromJson(reader: JsonReader): TerminalInfo {
        // Starts with all 32 bits set. Each branch for a parameter with a default clears the bit
        // at that parameter's constructor position, so a bit still set afterwards means "not seen,
        // use the default". For example, os is position 2 and clears 0x4, and carrier is position
        // 9 and clears 0x200.
        var mask0 = -1

        // Properties without defaults stay null until read, so a null after the loop means the key
        // was absent.
        var cpu: String? = null
        var dpi: String? = null
        // os and isRecommend are primitives and start at the placeholder values 0 and false.
        // Whether those placeholders or the declared defaults are used is decided by their mask
        // bits, not by the values.
        var os = 0
        var osVer: String? = null
        var supportGms: Int? = null
        var connectionType: Int? = null
        var orientation: Int? = null
        var screenWidth: Int? = null
        var screenHeight: Int? = null
        var carrier: String? = null
        var userType: String? = null
        var deliveryCountry: String? = null
        var telecomOper: String? = null
        var magicVersion: String? = null
        var androidApiVersion: String? = null
        var appMarketApkVer: Int? = null
        var requestSource: Int? = null
        var isRecommend = false
        var androidId: String? = null
        var compatibilityVar: CompatibilityVar? = null
        var deviceMode: String? = null
        var hasInstallerSdk: Int? = null
        var honorMarketInstalled: Int? = null
        var machineType: Int? = null
        var highLevel: Int? = null
        var requestContext: RequestContext? = null
        // beginObject throws if the next token is not an object, so an array or a primitive in
        // this position is rejected.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required property fails at once with unexpectedNull, before
                // the absence check after the loop. A repeated key just overwrites the earlier
                // value.
                0 ->
                    cpu =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cpu",
                            "cpu",
                            reader,
                        )

                1 ->
                    dpi =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dpi",
                            "dpi",
                            reader,
                        )

                2 -> {
                    os =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "os",
                            "os",
                            reader,
                        )
                    // os has a default, so reading it clears bit 2 of the mask.
                    mask0 = mask0 and (4.inv())
                }

                3 ->
                    osVer =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "osVer",
                            "osVer",
                            reader,
                        )

                // supportGms through screenHeight have no default and touch no mask bit; a missing
                // one is reported only after the loop.
                4 ->
                    supportGms =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "supportGms",
                            "supportGms",
                            reader,
                        )

                5 ->
                    connectionType =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "connectionType",
                            "connectionType",
                            reader,
                        )

                6 ->
                    orientation =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orientation",
                            "orientation",
                            reader,
                        )

                7 ->
                    screenWidth =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "screenWidth",
                            "screenWidth",
                            reader,
                        )

                8 ->
                    screenHeight =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "screenHeight",
                            "screenHeight",
                            reader,
                        )

                9 -> {
                    // An explicit JSON null is stored and still clears the bit, so the constructor
                    // receives null instead of replacing it with carrier's default.
                    carrier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200.inv())
                }

                10 -> {
                    userType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x400.inv())
                }

                11 -> {
                    deliveryCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x800.inv())
                }

                12 -> {
                    telecomOper = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1000.inv())
                }

                13 -> {
                    magicVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2000.inv())
                }

                14 -> {
                    androidApiVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4000.inv())
                }

                15 -> {
                    appMarketApkVer = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8000.inv())
                }

                16 -> {
                    requestSource = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10000.inv())
                }

                // isRecommend is a non-null Boolean with a default: JSON null throws, while an
                // absent key leaves bit 17 set so the default applies.
                17 -> {
                    isRecommend =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isRecommend",
                            "isRecommend",
                            reader,
                        )
                    mask0 = mask0 and (0x20000.inv())
                }

                18 -> {
                    androidId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40000.inv())
                }

                19 -> {
                    compatibilityVar = nullableCompatibilityVarAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80000.inv())
                }

                20 -> {
                    deviceMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100000.inv())
                }

                21 -> {
                    hasInstallerSdk = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200000.inv())
                }

                22 -> {
                    honorMarketInstalled = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x400000.inv())
                }

                23 -> {
                    machineType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x800000.inv())
                }

                24 -> {
                    highLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1000000.inv())
                }

                25 -> {
                    requestContext = nullableRequestContextAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2000000.inv())
                }

                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects and
                    // arrays included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; after this the reader sits past the object, which is why the
        // missing-property errors below still receive the reader only for its path.
        reader.endObject()
        // 0xfc0001fb is the starting mask with bit 2 and bits 9 through 25 cleared, meaning every
        // defaulted parameter was read. JSON with all 26 keys ends at exactly this value and takes
        // the direct call. JSON lacking only "carrier" leaves bit 9 set, ends at 0xfc0003fb and
        // goes to the reflective branch.
        if (mask0 == 0xfc0001fb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TerminalInfo(
                cpu = cpu ?: throw Util.missingProperty("cpu", "cpu", reader),
                dpi = dpi ?: throw Util.missingProperty("dpi", "dpi", reader),
                os = os,
                osVer = osVer ?: throw Util.missingProperty("osVer", "osVer", reader),
                supportGms = supportGms ?: throw Util.missingProperty("supportGms", "supportGms", reader),
                connectionType = connectionType ?: throw Util.missingProperty("connectionType", "connectionType", reader),
                orientation = orientation ?: throw Util.missingProperty("orientation", "orientation", reader),
                screenWidth = screenWidth ?: throw Util.missingProperty("screenWidth", "screenWidth", reader),
                screenHeight = screenHeight ?: throw Util.missingProperty("screenHeight", "screenHeight", reader),
                carrier = carrier,
                userType = userType,
                deliveryCountry = deliveryCountry,
                telecomOper = telecomOper,
                magicVersion = magicVersion,
                androidApiVersion = androidApiVersion,
                appMarketApkVer = appMarketApkVer,
                requestSource = requestSource,
                isRecommend = isRecommend,
                androidId = androidId,
                compatibilityVar = compatibilityVar,
                deviceMode = deviceMode,
                hasInstallerSdk = hasInstallerSdk,
                honorMarketInstalled = honorMarketInstalled,
                machineType = machineType,
                highLevel = highLevel,
                requestContext = requestContext,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TerminalInfo> =
                this.constructorRef
                    ?: TerminalInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        CompatibilityVar::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        RequestContext::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the primary constructor order, then mask0, whose still-set bits
            // make the constructor use those parameters' defaults, then a null marker. The
            // required properties are checked here too, so an absent cpu throws missingProperty on
            // this path as well. The lookup types above must match these positions exactly,
            // primitives included, or getDeclaredConstructor throws NoSuchMethodException. An
            // exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException.
            val localResult =
                localConstructor.newInstance(
                    cpu ?: throw Util.missingProperty("cpu", "cpu", reader),
                    dpi ?: throw Util.missingProperty("dpi", "dpi", reader),
                    os,
                    osVer ?: throw Util.missingProperty("osVer", "osVer", reader),
                    supportGms ?: throw Util.missingProperty("supportGms", "supportGms", reader),
                    connectionType ?: throw Util.missingProperty("connectionType", "connectionType", reader),
                    orientation ?: throw Util.missingProperty("orientation", "orientation", reader),
                    screenWidth ?: throw Util.missingProperty("screenWidth", "screenWidth", reader),
                    screenHeight ?: throw Util.missingProperty("screenHeight", "screenHeight", reader),
                    carrier, // carrier
                    userType, // userType
                    deliveryCountry, // deliveryCountry
                    telecomOper, // telecomOper
                    magicVersion, // magicVersion
                    androidApiVersion, // androidApiVersion
                    appMarketApkVer, // appMarketApkVer
                    requestSource, // requestSource
                    isRecommend, // isRecommend
                    androidId, // androidId
                    compatibilityVar, // compatibilityVar
                    deviceMode, // deviceMode
                    hasInstallerSdk, // hasInstallerSdk
                    honorMarketInstalled, // honorMarketInstalled
                    machineType, // machineType
                    highLevel, // highLevel
                    requestContext, // requestContext
                    mask0,
                    /* DefaultConstructorMarker */null,
                )
            return localResult
        }
    }

    /**
     * Writes every property of a non-null TerminalInfo, each through the same delegate adapter
     * that fromJson uses to read it, so the output can be read back by this adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: TerminalInfo?,
    ) {
        // A null value is rejected instead of being written as JSON null; callers that may pass
        // null have to wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in the same order as the options list, the optional ones included. With
        // Moshi's JsonWriter, a null optional value leaves its key out unless serializeNulls is
        // enabled on the writer.
        writer.beginObject()
        writer.name("cpu")
        stringAdapter.toJson(writer, value_.cpu)
        writer.name("dpi")
        stringAdapter.toJson(writer, value_.dpi)
        writer.name("os")
        intAdapter.toJson(writer, value_.os)
        writer.name("osVer")
        stringAdapter.toJson(writer, value_.osVer)
        writer.name("supportGms")
        intAdapter.toJson(writer, value_.supportGms)
        writer.name("connectionType")
        intAdapter.toJson(writer, value_.connectionType)
        writer.name("orientation")
        intAdapter.toJson(writer, value_.orientation)
        writer.name("screenWidth")
        intAdapter.toJson(writer, value_.screenWidth)
        writer.name("screenHeight")
        intAdapter.toJson(writer, value_.screenHeight)
        // From carrier onward the nullable adapters are used, so a null property reaches the
        // writer as a null value instead of failing.
        writer.name("carrier")
        nullableStringAdapter.toJson(writer, value_.carrier)
        writer.name("userType")
        nullableStringAdapter.toJson(writer, value_.userType)
        writer.name("deliveryCountry")
        nullableStringAdapter.toJson(writer, value_.deliveryCountry)
        writer.name("telecomOper")
        nullableStringAdapter.toJson(writer, value_.telecomOper)
        writer.name("magicVersion")
        nullableStringAdapter.toJson(writer, value_.magicVersion)
        writer.name("androidApiVersion")
        nullableStringAdapter.toJson(writer, value_.androidApiVersion)
        writer.name("appMarketApkVer")
        nullableIntAdapter.toJson(writer, value_.appMarketApkVer)
        writer.name("requestSource")
        nullableIntAdapter.toJson(writer, value_.requestSource)
        writer.name("isRecommend")
        // isRecommend is always written as a JSON boolean, including when it holds its default
        // value.
        booleanAdapter.toJson(writer, value_.isRecommend)
        writer.name("androidId")
        nullableStringAdapter.toJson(writer, value_.androidId)
        writer.name("compatibilityVar")
        nullableCompatibilityVarAdapter.toJson(writer, value_.compatibilityVar)
        writer.name("deviceMode")
        nullableStringAdapter.toJson(writer, value_.deviceMode)
        writer.name("hasInstallerSdk")
        nullableIntAdapter.toJson(writer, value_.hasInstallerSdk)
        writer.name("honorMarketInstalled")
        nullableIntAdapter.toJson(writer, value_.honorMarketInstalled)
        writer.name("machineType")
        nullableIntAdapter.toJson(writer, value_.machineType)
        writer.name("highLevel")
        nullableIntAdapter.toJson(writer, value_.highLevel)
        writer.name("requestContext")
        nullableRequestContextAdapter.toJson(writer, value_.requestContext)
        // Closes the object opened above; beginObject and endObject must stay paired or the writer
        // throws.
        writer.endObject()
    }
}
