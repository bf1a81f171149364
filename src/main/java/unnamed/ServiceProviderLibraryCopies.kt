package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb

// Kept out of the build by hand (build-excludes.txt). Branches of ServiceProvider.invoke,
// unchanged: no file constructs ServiceProvider or calls CommonUtils.lazyValue with these indices
// (only 5-8 are asked for, by BuildConfigReader, and 27, ActivityStack's main-thread Handler), and
// their bodies read classes or members that no file holds (NetApiHolder / NetApi: the transfer
// module's Retrofit API; PageStackHolder; AiAiCrossDeviceDb.a, the cross-device download database's
// builder, which that object keeps private in its own lazy; DeviceTransferAddress, the transfer
// module's debug address, whose build check, log and preference helpers no file holds; RetrofitHolder /
// AppConfigStore). Index 23
// only hands out a provider of index 25.
private object ServiceProviderLibraryCopies {
    fun invoke(serviceIndex: Int): Any? {
        when (serviceIndex) {
            1 -> {
                return NetApiHolder.retrofit.create(NetApi::class.java)
            }

            3 -> {
                return PageStackHolder()
            }

            4 -> {
                return AiAiCrossDeviceDb.a()
            }

            15 -> {
                return DeviceTransferAddress.getTransferAddress()
            }

            23 -> {
                // Returns a provider rather than a value; invoking it yields the index 25 result.
                return ServiceProvider(25)
            }

            25 -> {
                // Called for its side effect before reading the current config.
                RetrofitHolder.getInstance()
                return AppConfigStore.current()
            }
        }
        return null
    }
}
