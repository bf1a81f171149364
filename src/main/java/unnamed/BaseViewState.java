package unnamed;

/** A page's UI state, as held by BaseStateViewModel. */
public interface BaseViewState {
}
