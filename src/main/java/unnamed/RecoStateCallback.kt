package unnamed

/**
 * Load state of the similar-apps card: invoked with false when the card is bound and with true when
 * its change button asks for the next batch; the button takes no clicks while a batch loads.
 * [requestCode] is the value the adapter passes with the holder (25).
 */
class RecoStateCallback(
    private val holder: AppRecoViewHolder,
    val requestCode: Int
) : (Boolean) -> Unit {

    var loading = false
        private set

    override fun invoke(loading: Boolean) {
        this.loading = loading
        holder.binding.actionView.isEnabled = !loading
    }
}
