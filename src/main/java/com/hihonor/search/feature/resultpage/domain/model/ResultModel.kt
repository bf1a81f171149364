package com.hihonor.search.feature.resultpage.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.search.feature.resultpage.data.entity.Query
import unnamed.ExposureAware
import unnamed.PaddingData
import unnamed.ResultItem
import unnamed.ParcelCreatorByType

sealed class ResultModel {
    data class Tab(
        val query: Query,
        val selectedTab: TabModel,
        val tabs: List<TabModel>,
        val padding: PaddingData,
        override var exposureStatus: Boolean,
    ) : ResultItem(), Parcelable, ExposureAware {
        /**
         * Identity by class name means only one tab bar item is tracked per list.
         */
        override fun areItemsTheSame(): String = this::class.java.simpleName
        override fun areContentsTheSame(): String = "${query.reqNo}$selectedTab"
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Field order must match the reader in ParcelCreatorByType(0); reordering corrupts
            // unparcelling.
            query.writeToParcel(dest, flags)
            selectedTab.writeToParcel(dest, flags)
            // Size is written before the tabs so the reader knows how many to read back.
            dest.writeInt(tabs.size)
            tabs.forEach { it.writeToParcel(dest, flags) }
            dest.writeSerializable(padding)
            dest.writeInt(if (exposureStatus) 1 else 0)
        }

        /**
         * Checks run most significant first: a new query outranks a tab change, which outranks a
         * padding change.
         */
        override fun getChangePayload(oldItem: Any): Any? {
            if (oldItem !is Tab) return null
            if (oldItem.query != query) return "NewQuery"
            // Compares debug strings, so only id, index and padding count as a tab change;
            // isSelected and exposure do not.
            if (oldItem.selectedTab.toDebugString() != selectedTab.toDebugString()) {
                return "SelectTab"
            }
            if (oldItem.padding != padding) return "Padding"
            return null
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable lookup requires.
             */
            @JvmField
            val CREATOR = ParcelCreatorByType(0)
        }
    }

    data class TabContent(
        val query: Query,
        val selectedTab: TabModel,
        val tabs: List<TabModel>,
        val padding: PaddingData,
    ) : ResultItem(), Parcelable {
        override fun areItemsTheSame(): String = this::class.java.simpleName

        override fun areContentsTheSame(): String = "${query.reqNo}$selectedTab"

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Same layout as Tab minus the trailing exposure flag; must match
            // ParcelCreatorByType(1).
            query.writeToParcel(dest, flags)
            selectedTab.writeToParcel(dest, flags)
            dest.writeInt(tabs.size)
            tabs.forEach { it.writeToParcel(dest, flags) }
            dest.writeSerializable(padding)
        }

        /**
         * Returns null when the old item is another type or nothing tracked changed, asking for a
         * full rebind.
         */
        override fun getChangePayload(oldItem: Any): Any? {
            if (oldItem !is TabContent) return null
            if (oldItem.query != query) return "NewQuery"
            if (oldItem.selectedTab.toDebugString() != selectedTab.toDebugString()) {
                return "SelectTab"
            }
            if (oldItem.padding != padding) return "Padding"
            return null
        }

        companion object {
            @JvmField
            val CREATOR = ParcelCreatorByType(1)
        }
    }
}
