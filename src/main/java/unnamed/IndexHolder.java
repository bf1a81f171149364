package unnamed;

/**
 * What a search view container tells its translation changes to: an object that names the page (its index)
 * that moves with the container (ActivityIndexHolder: 0 = the AI answer page, any other = the home page).
 */
public interface IndexHolder {
}
