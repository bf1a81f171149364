package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The agent (YOYO) mode's page model on the AI home: AiSoHomeActivity marks it inactive while the
 * page is being built (onCreate in agent mode) and AgentResumeTask marks it active on each resume.
 */
class AgentViewModel : ViewModel() {

    val activeLiveData = MutableLiveData(false)

    /** Safe from any thread (AgentResumeTask runs on the IO dispatcher). */
    fun setActive(active: Boolean) {
        activeLiveData.postValue(active)
    }

    fun isActive(): Boolean = activeLiveData.value == true
}
