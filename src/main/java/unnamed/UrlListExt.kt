package unnamed

/**
 * A track URL field of the server's records (CommonTrackUrl.impTrackUrl / clickTrackUrl) as the
 * one-element URL list the reporters take, as the other track reporters build it (listOf(it)).
 */
fun String.toUrlList(): List<String> = listOf(this)
