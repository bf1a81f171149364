// SearchBoxViewLibraryCopies.kt: a member of SearchBoxView (same package), unchanged, kept
// out of the build (build-excludes.txt). submitSearch has no caller in the tree, and its body hands a
// SearchRequest to getSearchService(), neither of which any file holds under any name (the box's own
// searches go through its presenter and SearchHost.onSearchAction).
package unnamed

class SearchBoxViewLibraryCopies {
    fun submitSearch(url: String, from: String) {
        // Searches take the hint text as the query; only a URL whose user parameter is "0" submits
        // that URL and source, and in that case notCurrentUser is true only if "user=0" is missing
        // from the URL.
        val notCurrentUser = !url.contains("user=0", false)
        if (ActivityLauncher.getUserParam(url) == "0") {
            getSearchService().submit(
                SearchRequest(
                    (editText?.hintText).toString(), url, true, from, true, notCurrentUser, false, 1
                )
            )
        } else {
            getSearchService().submit(
                SearchRequest(
                    (editText?.hintText).toString(), "", false, "", false, false, false, 0
                )
            )
        }
    }
}
