/*
 * Fetches a native ad for a keyword, passing its title, source, category and rank.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData

suspend fun loadGoogleAd(
    keyword: String,
    title: String,
    words: List<String>,
    source: String,
    category: Int
): GoogleAdData {
    // The rank is the keyword's 1-based position in words, and 0 when it is absent; for example,
    // keyword "b" in [a, b] gives 2.
    val rank = words.indexOf(keyword) + 1
    val result = fetchNativeAd(
        "H02",
        "25",
        keyword,
        title,
        rank.toString(),
        source,
        category
    )

    return result

}
