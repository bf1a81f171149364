/*
 * Read-only image cover fields exposed by implementing types: type, URL and specs.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

interface ImgCoverEC {
    val imgType: String?
    val imgUrl: String?
    val imgSpecs: String?
}
