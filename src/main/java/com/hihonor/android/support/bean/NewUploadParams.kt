/*
 * Bundles a feedback report's time, question, description, operation and problem type, frequency,
 * contact and version details, and moves it between components as a Parcel. Version strings
 * default to AppLogUtils values at construction, and a parcel read overwrites them with whatever
 * the writer held.
 */
package com.hihonor.android.support.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hihonor.android.support.logservice.utils.AppLogUtils

@Keep
class NewUploadParams() :Parcelable{
    /**
     * A parcel-built instance gets devInfo from the primary constructor, so it reflects the
     * reading device rather than anything in the parcel.
     */
    var devInfo : DeviceInfo = DeviceInfo()

    var occurredTime:Long? = 0

    var question:String? = ""
    /* 问题描述*/
    var problemDesc:String? = ""
    var operationType:String? = ""
    var problemType:String? = ""
    var frequency:String?= ""
    var contactInformation:String?= ""

    var appVersion:String? = ""

    var romVersion = AppLogUtils.getSystemRomVer()
    var magicVersion =  AppLogUtils.getMagicUIVer()
    var systemVersion =  AppLogUtils.getSystemVer()


    var fileUniqueFlag:String? = ""

    constructor(parcel: Parcel) : this() {
        // writeValue and readValue tag the type, so a null time survives the round trip, and the
        // as? cast yields null if the value read is not a Long.
        occurredTime = parcel.readValue(Long::class.java.classLoader) as? Long
        question = parcel.readString()
        problemDesc = parcel.readString()
        operationType = parcel.readString()
        problemType = parcel.readString()
        frequency = parcel.readString()
        contactInformation = parcel.readString()
        appVersion = parcel.readString()
        // These parcel values replace the versions read at construction, so they describe the
        // device that wrote the parcel.
        romVersion = parcel.readString()
        magicVersion = parcel.readString()
        systemVersion = parcel.readString()
        fileUniqueFlag = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(occurredTime)
        parcel.writeString(question)
        parcel.writeString(problemDesc)
        parcel.writeString(operationType)
        parcel.writeString(problemType)
        parcel.writeString(frequency)
        parcel.writeString(contactInformation)
        parcel.writeString(appVersion)
        parcel.writeString(romVersion)
        parcel.writeString(magicVersion)
        parcel.writeString(systemVersion)
        parcel.writeString(fileUniqueFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewUploadParams> {
        override fun createFromParcel(parcel: Parcel): NewUploadParams {
            return NewUploadParams(parcel)
        }

        override fun newArray(size: Int): Array<NewUploadParams?> {
            return arrayOfNulls(size)
        }
    }
}
