/*
 * Holds one push notification payload and lets it be read from and written to JSON through Moshi
 * and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one wire layout: fields go in declared order, strings are written
 * directly, and every other nullable field is preceded by an int flag, 0 for null and 1 for
 * present. The nested message bodies write and read their own fields through their own
 * writeToParcel and CREATOR. Any change to a field's order or type must be made in both methods at
 * once.
 */
package com.hihonor.search.business.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationMessageInfo(
    val pushType: String? = null,       //推送类型
    val batchId: String? = null,        //推送批次Id
    val version: Int? = null,           //消息版本
    val bizId: String? = null,          //业务id
    val updateTime: String? = null,     //通知更新时间
    val message: Message? = null,       //推送消息主体
    val rightSmallPicMsg: RightSmallPicMessage? = null,   //右小图消息体
    val bigPicMsg: BigPicMessage? = null,  //大图消息体
    val validMaxVersion: Long? = null,      // 消息有效版本上限
    val validMinVersion: Long? = null,   // 消息有效版本下限
    var isDegradation: Int? = null,      // 是否系统降级
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationMessageInfo> = object :
            Parcelable.Creator<NotificationMessageInfo> {
            override fun createFromParcel(source: Parcel): NotificationMessageInfo {
                // Arguments are read in the order writeToParcel writes them, and each non-string
                // field first reads its presence flag; for example, a 0 read before version makes
                // version null, and the next read goes straight to bizId.
                return NotificationMessageInfo(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) Message.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) RightSmallPicMessage.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) BigPicMessage.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                )
            }

            override fun newArray(size: Int): Array<NotificationMessageInfo?> {
                return arrayOfNulls(size)
            }

        }
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read, in the same position, in createFromParcel; adding,
     * removing or reordering a write without changing the reader shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pushType)
        dest.writeString(batchId)
        // A flag of 0 is written alone for null, so the reader must not consume the value that
        // would follow a flag of 1.
        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(version)
        }
        dest.writeString(bizId)
        dest.writeString(updateTime)
        // The nested body writes its fields inline after the flag, and Message.CREATOR reads them
        // back from the same position.
        if (message == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            message.writeToParcel(dest, flags)
        }

        if (rightSmallPicMsg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rightSmallPicMsg.writeToParcel(dest, flags)
        }

        if (bigPicMsg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bigPicMsg.writeToParcel(dest, flags)
        }

        if (validMaxVersion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(validMaxVersion)
        }

        if (validMinVersion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(validMinVersion)
        }

        // isDegradation is a var, so Kotlin cannot smart-cast it to non-null after the check;
        // copying it to a local first makes writeInt(degradation) compile.
        val degradation = isDegradation
        if (degradation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(degradation)
        }
    }

}
