package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord

/**
 * The hiboard's default word, which HomeActivity hands to the presenter as JSON (its onDarkWordClicked query),
 * read as a SearchDarkWord (used by OldPagePresenter, which parses the hiboard word with it): null for a blank
 * or unreadable text.
 */
object DarkWordParser {
    @JvmStatic
    fun parse(json: String?): SearchDarkWord? =
        if (json.isNullOrBlank()) null else MoshiHolder.fromJson(json, SearchDarkWord::class.java)
}
