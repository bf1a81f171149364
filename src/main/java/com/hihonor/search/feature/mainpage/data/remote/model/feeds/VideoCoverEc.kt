/*
 * Read-only video cover fields exposed by implementing types: type, URL and specs.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

interface VideoCoverEc {
    val videoType: String?
    val videoUrl: String?
    val videoSpecs: String?
}
