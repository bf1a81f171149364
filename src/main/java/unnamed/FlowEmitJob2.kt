/*
 * Emits the given ResultIntent to the owner's pendingIntentChannel, suspending whenever emit
 * suspends.
 */
package unnamed

internal class FlowEmitJob2(
		private val owner: ResultViewModel2,
		private val item: ResultIntent) {
		public suspend fun run() {
				owner.pendingIntentChannel.emit(item)
		}
}
