/*
 * Sends its fixed boolean to the view model's visibility events.
 */
package unnamed

class BooleanFlowEmitter(private val viewModel:ResultViewModel,private val value:Boolean) {

    suspend fun emit()  {
        viewModel.visibilityEvents.emit(value)
    }
}
