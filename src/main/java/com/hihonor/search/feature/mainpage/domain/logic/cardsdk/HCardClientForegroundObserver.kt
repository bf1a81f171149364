/*
 * A lifecycle observer that marks the card client as foreground on resume and as not foreground on
 * pause, but only while CardClientHolder.foregroundEnabled is true. Any exception thrown by
 * setForeground is caught by runCatching and dropped.
 */
package com.hihonor.search.feature.mainpage.domain.logic.cardsdk

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.brivirel.card.sdk.CardClient
import unnamed.AppContextHolder2
import unnamed.CardClientHolder

class HCardClientForegroundObserver : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (CardClientHolder.foregroundEnabled) {
            runCatching {
                CardClient.setForeground(AppContextHolder2.getAppContext(), true)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (CardClientHolder.foregroundEnabled) {
            runCatching {
                CardClient.setForeground(AppContextHolder2.getAppContext(), false)
            }
        }
    }

}
