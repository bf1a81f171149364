/*
 * Logs the lease request, then renews the lease on a non-null session's channel. When that channel
 * is null, it logs an error instead.
 */
package unnamed

import com.hihonor.search.utils.LogUtils

class SessionLeaseJob(
		private  val session: Session3?) {

		fun run() {
			LogUtils.i("MagickLinkApi", "leaseSession leaseTime:5, session:$session")
			if (session != null) {
				val channel: Channel? = (session as SessionImpl).channel
				if (channel == null) {
					LogHelper.logError("SessionImpl", "leaseSession: channel is null")
				} else {
					channel.renewLease()
				}
			}
		}
}
