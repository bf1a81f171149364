package com.hihonor.feed.data.database.model

/** Table names of the feed database (HiFeedDatabase_Impl creates and checks them under these names). */
object AppInfoConst {
    const val DB_INFO_STREAM = "info_stream"
}
