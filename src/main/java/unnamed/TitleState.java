package unnamed;

/**
 * Whether a privacy page is scrolled near its top, where its action bar shows no title
 * (ScrollTitleWebView flips it at 410 px).
 */
public final class TitleState {
    public boolean atTop = true;
}
