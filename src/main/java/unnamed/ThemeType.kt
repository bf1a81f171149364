package unnamed

/** Which theme a view wraps its context in (ViewFinder.getThemeResId); DEFAULT is the app's theme. */
enum class ThemeType {
    DEFAULT,
}
