/*
 * Carries show and required flags for a feedback form's customer-service link, description,
 * attachment, frequency and contact sections, plus a list of selectable types. Instances start
 * empty and are filled through the properties or rebuilt from a Parcel. Booleans are parceled as
 * single bytes, and any nonzero byte reads back as true.
 */
package com.hihonor.android.support.bean

import android.os.Parcel
import android.os.Parcelable

class NewSuggestionConfig() :Parcelable{
    var isCustomerServiceShow:Boolean = false
    var customerServiceJumpUrl:String? = ""

    //描述是否必填
    var isDescribeMust:Boolean = false

    var isAttachShow:Boolean = false

    var isAttachMust:Boolean = false

    var isFrequencyShow:Boolean = false

    var isContactShow:Boolean = false

    var isContactMust:Boolean = false

    var types:List<SelectType>? = null

    /**
     * Reads values in the same sequence writeToParcel writes them, so reordering either side
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        isCustomerServiceShow = parcel.readByte() != 0.toByte()
        customerServiceJumpUrl = parcel.readString()
        isDescribeMust = parcel.readByte() != 0.toByte()
        isAttachShow = parcel.readByte() != 0.toByte()
        isAttachMust = parcel.readByte() != 0.toByte()
        isFrequencyShow = parcel.readByte() != 0.toByte()
        isContactShow = parcel.readByte() != 0.toByte()
        isContactMust = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The jump URL sits between the first and second flag bytes, so a reader must take one
        // byte, then a string, then six bytes.
        parcel.writeByte(if (isCustomerServiceShow) 1 else 0)
        parcel.writeString(customerServiceJumpUrl)
        parcel.writeByte(if (isDescribeMust) 1 else 0)
        parcel.writeByte(if (isAttachShow) 1 else 0)
        parcel.writeByte(if (isAttachMust) 1 else 0)
        parcel.writeByte(if (isFrequencyShow) 1 else 0)
        parcel.writeByte(if (isContactShow) 1 else 0)
        parcel.writeByte(if (isContactMust) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewSuggestionConfig> {
        override fun createFromParcel(parcel: Parcel): NewSuggestionConfig {
            return NewSuggestionConfig(parcel)
        }

        override fun newArray(size: Int): Array<NewSuggestionConfig?> {
            return arrayOfNulls(size)
        }
    }


}
