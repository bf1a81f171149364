/*
 * A bare activity whose only work is on each resume, when it launches SplashFinishCoroutine with
 * itself in its lifecycle scope; onCreate just sets the decor view's system UI visibility.
 */
package com.hihonor.search.feature.mainpage.presentation.page

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.SplashFinishCoroutine

internal class EmptyActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = 6
    }

    override fun onResume() {
        super.onResume()
        // The coroutine is tied to lifecycleScope, so it is cancelled when the activity is
        // destroyed, and a new one starts on every resume, not only the first.
        lifecycleScope.launch { SplashFinishCoroutine(this@EmptyActivity) }
    }
}
