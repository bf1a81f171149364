package unnamed

class UseCaseInvoker(private val useCaseHolder: UseCaseHolder) {
    suspend operator fun invoke() {
        useCaseHolder.mUseCase.apply {
            // The thread name is read but not used.
            Thread.currentThread().name
            // Nothing runs when the use case has no state.
            state?.let { execute(it) }
        }
    }
}
