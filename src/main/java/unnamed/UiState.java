package unnamed;

/** A UI state that BaseStateViewModel publishes through its LiveData (ViewStateData). */
public interface UiState extends BaseViewState {
}
