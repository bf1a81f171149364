package unnamed

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to [block] (AisoAnswerActivity observes its view
 * model's floors, search stage and gallery state through it). [kind] 0, the only kind the callers
 * use, passes the value on unchanged.
 */
class ObserverAdapter(private val kind: Int, private val block: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
