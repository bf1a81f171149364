/*
 * Groups the five info objects describing one item of a resources list; each defaults to null and,
 * through Serializable, is serialized along with the item.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UniformModel(

	@Json(name = "staticCardInfo")
	val staticCardInfo: StaticCardInfo? = null,

	@Json(name = "baseInfo")
	val baseInfo: BaseInfo? = null,

	@Json(name = "linkInfo")
	val linkInfo: LinkInfo? = null,

	@Json(name = "monitorInfo")
	val monitorInfo: MonitorInfo? = null,

	@Json(name = "launchInfo")
	val launchInfo: LaunchInfo? = null
) : Serializable
