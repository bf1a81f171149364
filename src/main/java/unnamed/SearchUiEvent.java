package unnamed;

/**
 * A user action on the results page (such as ClickSearchBtnEvent) that ResultViewModel.dispatch
 * hands to the collectors of its event flow.
 */
public abstract class SearchUiEvent {
}
