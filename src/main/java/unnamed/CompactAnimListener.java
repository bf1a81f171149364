package unnamed;

/**
 * Start and end of the home page's compact "re-back" animation (the page coming back in front);
 * HomeActivity marks its animation state and reports the page exposure from them.
 */
public interface CompactAnimListener {
    void onCompactReBackAnimStart();

    void onCompactReBackAnimEnd();
}
