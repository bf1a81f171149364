/*
 * Converts NotificationMessageInfo to and from a JSON object for Moshi. fromJson reads each known
 * key into a local variable and clears one bit in mask0 per key seen. If all eleven keys were
 * present, it calls the constructor directly. Otherwise it calls, through reflection, a
 * constructor that also takes the mask, so that the absent fields get their declared defaults.
 * That constructor is looked up once and cached. toJson writes all eleven names in the same order
 * as the options list.
 */
package com.hihonor.search.business.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NotificationMessageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationMessageInfo>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on that index; pushType is 0 and isDegradation is 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pushType", "batchId", "version", "bizId",
        "updateTime", "message", "rightSmallPicMsg", "bigPicMsg", "validMaxVersion",
        "validMinVersion", "isDegradation")

    /**
     * One adapter serves every field of the same type: the four strings share this one, and
     * version and isDegradation share integerAdapter.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pushType")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    private val messageAdapter: JsonAdapter<Message?> =
        moshi.adapter(Message::class.java, emptySet(), "message")

    private val rightSmallPicMsgAdapter: JsonAdapter<RightSmallPicMessage?> =
        moshi.adapter(RightSmallPicMessage::class.java, emptySet(), "rightSmallPicMsg")

    private val bigPicMsgAdapter: JsonAdapter<BigPicMessage?> =
        moshi.adapter(BigPicMessage::class.java, emptySet(), "bigPicMsg")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "validMaxVersion")

    @Volatile
    private var constructorRef: Constructor<NotificationMessageInfo>? = null

    override fun fromJson(reader: JsonReader): NotificationMessageInfo {
        // Starts with every bit set; bit i is cleared when the key at options index i appears,
        // even if its value is JSON null.
        var mask0 = -1
        var pushType: String? = null
        var batchId: String? = null
        var version: Int? = null
        var bizId: String? = null
        var updateTime: String? = null
        var message: Message? = null
        var rightSmallPicMsg: RightSmallPicMessage? = null
        var bigPicMsg: BigPicMessage? = null
        var validMaxVersion: Long? = null
        var validMinVersion: Long? = null
        var isDegradation: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pushType = stringAdapter.fromJson(reader)
                    // Clears bit 0; key 2 clears bit 2 with 0xfffffffb, key 10 clears bit 10 with
                    // 0xfffffbff, and so on.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    batchId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    version = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    bizId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    message = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    rightSmallPicMsg = rightSmallPicMsgAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    bigPicMsg = bigPicMsgAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    validMaxVersion = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    validMinVersion = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isDegradation = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Keys that are not in options are skipped together with their values, so
                    // extra fields in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 10 leaves 0xfffff800, so this branch runs only when all eleven
        // keys appeared; if only pushType and version appear, mask0 is 0xfffffffa and the
        // reflective path is taken.
        return if (mask0 == 0xfffff800.toInt()) {
            NotificationMessageInfo(
                pushType = pushType,
                batchId = batchId,
                version = version,
                bizId = bizId,
                updateTime = updateTime,
                message = message,
                rightSmallPicMsg = rightSmallPicMsg,
                bigPicMsg = bigPicMsg,
                validMaxVersion = validMaxVersion,
                validMinVersion = validMinVersion,
                isDegradation = isDegradation
            )
        } else {
            // Requests the constructor that takes the eleven field types, then an int mask and the
            // marker type; it applies a parameter's default wherever that parameter's bit in the
            // mask is still set.
            val localConstructor: Constructor<NotificationMessageInfo> =
                this.constructorRef ?:
                    NotificationMessageInfo::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java,
                        Int::class.javaObjectType,
                        String::class.java, String::class.java, Message::class.java,
                        RightSmallPicMessage::class.java,BigPicMessage::class.java,
                        Long::class.javaObjectType,Long::class.javaObjectType,
                        Int::class.javaObjectType,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The final null fills the marker parameter, and mask0 tells the constructor which of
            // the values passed in to replace with defaults.
            localConstructor.newInstance(
                pushType,
                batchId,
                version,
                bizId,
                updateTime,
                message,
                rightSmallPicMsg,
                bigPicMsg,
                validMaxVersion,
                validMinVersion,
                isDegradation,
                mask0,
                null
            )
        }
    }

    /**
     * A null value_ throws at once, so a nullable value must go through a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationMessageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushType")
        stringAdapter.toJson(writer, value_.pushType)
        writer.name("batchId")
        stringAdapter.toJson(writer, value_.batchId)
        writer.name("version")
        integerAdapter.toJson(writer, value_.version)
        writer.name("bizId")
        stringAdapter.toJson(writer, value_.bizId)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("rightSmallPicMsg")
        rightSmallPicMsgAdapter.toJson(writer, value_.rightSmallPicMsg)
        writer.name("bigPicMsg")
        bigPicMsgAdapter.toJson(writer, value_.bigPicMsg)
        writer.name("validMaxVersion")
        longAdapter.toJson(writer, value_.validMaxVersion)
        writer.name("validMinVersion")
        longAdapter.toJson(writer, value_.validMinVersion)
        writer.name("isDegradation")
        integerAdapter.toJson(writer, value_.isDegradation)
        writer.endObject()
    }

    /**
     * The 45 passed to buildString is only the builder's starting capacity, and it fits the fixed
     * text appended here.
     */
    public override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("NotificationMessageInfo").append(')')
        }
}
