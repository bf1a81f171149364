package unnamed

import android.widget.CompoundButton

/**
 * The lazy initializer of a settings page's switch listener (ReferralServiceActivity's personal ad
 * switch is kind 4): it makes the SettingSwitchListener that kind stands for.
 */
class CheckedListenerFactory(private val kind: Int) : () -> CompoundButton.OnCheckedChangeListener {
    override fun invoke(): CompoundButton.OnCheckedChangeListener = SettingSwitchListener(
        when (kind) {
            4 -> 2
            else -> kind
        }
    )
}
