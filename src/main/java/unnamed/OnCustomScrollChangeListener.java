package unnamed;

/**
 * What ScrollTitleWebView tells of its vertical scroll (its TitleScrollListener).
 */
public interface OnCustomScrollChangeListener {
}
