package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.aiso.data.model.AiRecommendWord
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The AI home page's model (AiSoHomeActivity: resetState + loadData on a fresh start and on a new
 * intent; resultLiveData / errorLiveData observed through HomeActivityAction kinds 1 and 0).
 * loadData asks AiRepository for the recommended words (the recommend/word/query call, a fresh nonce)
 * and posts them as AiRecommendWord items, or posts an error when none came.
 */
class AiSoHomeViewModel : ViewModel() {

    val resultLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()

    private var loadJob: Job? = null

    /** Drops a load in flight; the next loadData starts from scratch. */
    fun resetState() {
        loadJob?.cancel()
        loadJob = null
    }

    fun loadData() {
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            val words = withContext(Dispatchers.IO) {
                AiRepository().getRecommendWords(UUID.randomUUID().toString())
            }
            // The repository types the list as strings; the server sends word objects: take both.
            val items = (words as List<*>?)?.mapNotNull { w ->
                when (w) {
                    null -> null
                    is AiRecommendWord -> w
                    else -> AiRecommendWord(w.toString())
                }
            }?.filter { !it.word.isNullOrBlank() }
            if (items.isNullOrEmpty()) {
                LogUtils.i("AiSoHomeViewModel", "no recommend words")
                errorLiveData.value = "empty"
            } else {
                resultLiveData.value = items
            }
        }
    }
}
