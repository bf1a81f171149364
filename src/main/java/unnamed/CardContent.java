package unnamed;

/**
 * Abstract with no members; all behavior comes from BaseAdapter and subclasses.
 */
public abstract class CardContent extends BaseAdapter {
}
