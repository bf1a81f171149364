package unnamed

import android.content.res.Configuration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * One observer type serves two sources: kind 0 expects the floor's new List of items (shown once the
 * activity is started), any other kind expects a Configuration (the items are rebound); a value of the
 * wrong type throws ClassCastException.
 */
class HomeChangeObserver(val owner: HomeViewModel,val kind :Int): Observer<Any> {
    override fun onChanged(value: Any) {
        when(kind){
            0->{
                val list = value as List<FeedItem>
                (owner.activity as LifecycleOwner).lifecycleScope.launch {
                    owner.activity?.doOnStart { owner.setData(list) }
                }
            }
            else->{
                val configuration = value as Configuration
                (owner.activity as LifecycleOwner).lifecycleScope.launch {
                    // The configuration is not passed on; a change only rebinds the floor's items.
                    owner.activity?.doOnStart { owner.notifyDataSetChanged() }
                }
            }
        }
    }
}
