package unnamed;

/**
 * Type that NoticeActionListener names (as a field, parameter or cast); no member of it is called.
 */
public interface NoticeAction {
}
