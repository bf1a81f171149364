package unnamed

/**
 * The page that hosts the search box and takes its actions (HomeActivity.onSearchAction):
 * 0 text field, 1 voice/more, 2 scan, 3 search button (msg = the query), 4 settings, 5 search
 * scope, 6 submit, 8 image search. SearchBoxView.setOnSearchListener gives it.
 */
interface SearchHost {
    fun onSearchAction(action: Int, msg: String = "", fromButton: Boolean = false, btnName: String = "")
}
