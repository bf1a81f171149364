package unnamed

import android.content.res.Configuration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * One observer type serves two sources: kind 0 expects a List<CardItemType>, any other kind
 * expects a Configuration; a value of the wrong type throws ClassCastException.
 */
class HomeChangeObserver(val owner: HomeViewModel,val kind :Int): Observer<Any> {
    override fun onChanged(value: Any) {
        when(kind){
            0->{
                val list = value as List<CardItemType>
                (owner.activity as LifecycleOwner).lifecycleScope.launch {
                    owner.activity?.doOnStart(list)
                }
            }
            else->{
                val configuration = value as Configuration
                (owner.activity as LifecycleOwner).lifecycleScope.launch {
                    // The configuration is not passed on; a change only reruns doOnStart() with no
                    // list.
                    owner.activity?.doOnStart()
                }
            }
        }
    }
}
