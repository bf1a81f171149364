/*
 * Declares one package-level string constant for the interest tags version key.
 */
package com.hihonor.feed.ui.interest

const val INFO_STREAM_INTEREST_TAGS_VERSION = "infostream_interest_tags_version"
