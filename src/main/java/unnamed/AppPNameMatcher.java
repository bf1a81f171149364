/*
 * Tests whether a HotSearchAppInfoClient refers to the same app as a fixed client, by comparing
 * the package names that getPName returns from each one's AppInfo. The fixed client is supplied
 * once to the constructor, and invoke compares each argument against it. Every mode value runs the
 * identical comparison, so the mode does not change the result.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppPNameMatcher implements Function1
{
	/**
	 * Chooses the switch branch in invoke. Values 0, 1 and all others compare the same way.
	 */
	public final int mode;

	/**
	 * The client each argument is compared against. It may be null.
	 */
	public final HotSearchAppInfoClient otherClient;

	public AppPNameMatcher(final HotSearchAppInfoClient hotSearchAppInfoClient, final int n) {
		this.mode        = n;
		this.otherClient = hotSearchAppInfoClient;
	}

	@Override
	public final Object invoke(final Object p0) {
		final int mode = this.mode;
		String otherPName = null;
		final HotSearchAppInfoClient otherClient = this.otherClient;

		switch (mode) {
			case 0: {
				final HotSearchAppInfoClient appInfoClient = (HotSearchAppInfoClient) p0;
				// A null argument fails here. The argument's own AppInfo is dereferenced without a
				// null check.
				Intrinsics.checkNotNullParameter(appInfoClient, "it");

				final String pName = appInfoClient.getAppInfo().getPName();
				// A null client, or a client without AppInfo, leaves otherPName null. The result
				// is then true only when the argument's package name is also null.
				if (otherClient != null) {
					final AppInfo appInfo = otherClient.getAppInfo();
					if (appInfo != null) {
						otherPName = appInfo.getPName();
					}
				}
				// areEqual accepts nulls on both sides. For example, two package names that are
				// equal strings give true, and a string compared with null gives false.
				return Intrinsics.areEqual(pName, otherPName);
			}

			case 1: {
				final HotSearchAppInfoClient appInfoClient = (HotSearchAppInfoClient) p0;
				Intrinsics.checkNotNullParameter(appInfoClient, "it");

				final String pName = appInfoClient.getAppInfo().getPName();
				if (otherClient != null) {
					final AppInfo appInfo = otherClient.getAppInfo();
					if (appInfo != null) {
						otherPName = appInfo.getPName();
					}
				}
				return Intrinsics.areEqual(pName, otherPName);
			}

			default: {
				final HotSearchAppInfoClient appInfoClient = (HotSearchAppInfoClient) p0;
				Intrinsics.checkNotNullParameter(appInfoClient, "it");

				final String pName = appInfoClient.getAppInfo().getPName();
				if (otherClient != null) {
					final AppInfo appInfo = otherClient.getAppInfo();
					if (appInfo != null) {
						otherPName = appInfo.getPName();
					}
				}
				return Intrinsics.areEqual(pName, otherPName);
			}
		}
	}
}
