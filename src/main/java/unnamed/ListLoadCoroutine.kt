/*
 * Runs the file download task use case over list with a new DldTaskSource, then tells presenter
 * the load is done, unless execute throws first.
 */
package unnamed

internal class ListLoadCoroutine(
    private val list: List<*>,
    private val presenter: DldPresenter,
) {
    suspend fun run(): Unit {
        val useCase = FileDldTaskUseCase(DldTaskSource())
        useCase.execute(list)
        presenter.onLoaded()
    }
}
