package unnamed;

/**
 * The download-task repository type FileDldTaskUseCase holds; BackgroundScope implements it.
 */
public interface FileDldRepository {
}
