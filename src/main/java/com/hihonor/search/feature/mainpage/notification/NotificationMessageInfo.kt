/*
 * Carries one notification payload, parsed from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order.
 * Strings go in directly, and every other nullable value gets an int flag in front of it.
 * CREATOR.createFromParcel reads the fields back in that same order. The three nested message
 * objects are written inline through their own writeToParcel and read through their own CREATOR,
 * so their layouts must also match on both sides.
 */
package com.hihonor.search.feature.mainpage.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class, and every property has a null default, so a key
 * missing from the JSON leaves that property null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class NotificationMessageInfo(
    val pushType: String? = null,
    val batchId: String? = null,
    val version: Int? = null,
    val bizId: String? = null,
    val updateTime: String? = null,
    val message: Message? = null,
    val rightSmallPicMsg: RightSmallPicMessage? = null,
    val bigPicMsg: BigPicMessage? = null,
    val validMaxVersion: Long? = null,
    val validMinVersion: Long? = null,
    /** 是否需要降级 */
    var isDegradation: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationMessageInfo> = object : Parcelable.Creator<NotificationMessageInfo> {
            // Each nullable value is preceded by a presence flag: 0 = null, 1 = present
            override fun createFromParcel(parcel: Parcel) = NotificationMessageInfo(
                pushType = parcel.readString(),
                batchId = parcel.readString(),
                version = if (parcel.readInt() == 0) null else parcel.readInt(),
                bizId = parcel.readString(),
                updateTime = parcel.readString(),
                message = if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel),
                rightSmallPicMsg = if (parcel.readInt() == 0) null else RightSmallPicMessage.CREATOR.createFromParcel(parcel),
                bigPicMsg = if (parcel.readInt() == 0) null else BigPicMessage.CREATOR.createFromParcel(parcel),
                validMaxVersion = if (parcel.readInt() == 0) null else parcel.readLong(),
                validMinVersion = if (parcel.readInt() == 0) null else parcel.readLong(),
                isDegradation = if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            // Returns an array of the requested size filled with null, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<NotificationMessageInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order here must match createFromParcel exactly, because adding, dropping or moving
     * a field on one side only shifts every later read. For example, version = 5 writes 1 then 5,
     * while a null version writes just 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pushType)
        out.writeString(batchId)
        if (version == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(version)
        }
        out.writeString(bizId)
        out.writeString(updateTime)
        if (message == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object's fields follow its flag directly in the same parcel, and the
            // given flags are passed on to it.
            message.writeToParcel(out, flags)
        }
        if (rightSmallPicMsg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rightSmallPicMsg.writeToParcel(out, flags)
        }
        if (bigPicMsg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bigPicMsg.writeToParcel(out, flags)
        }
        if (validMaxVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Long values are written with writeLong so that they match readLong on the read side.
            out.writeLong(validMaxVersion)
        }
        if (validMinVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(validMinVersion)
        }
        // isDegradation is a var, so Kotlin won't smart-cast it. It is first copied to a local
        // val, which can be smart-cast to Int the way the read-only properties above are.
        val isDegradation = this.isDegradation
        if (isDegradation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isDegradation)
        }
    }
}
