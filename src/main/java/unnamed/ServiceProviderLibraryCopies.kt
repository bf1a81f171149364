package unnamed

// Kept out of the build by hand (build-excludes.txt). Branches of ServiceProvider.invoke moved here
// unchanged: no file constructs ServiceProvider or calls CommonUtils.lazyValue with these indices
// (only 5-8 are asked for, by BuildConfigReader), and their bodies read classes that no file holds
// (NetApiHolder / NetApi: the transfer module's Retrofit API; PageStackHolder; RetrofitHolder /
// AppConfigStore). Index 23 only hands out a provider of index 25.
private object ServiceProviderLibraryCopies {
    fun invoke(serviceIndex: Int): Any? {
        when (serviceIndex) {
            1 -> {
                return NetApiHolder.retrofit.create(NetApi::class.java)
            }

            3 -> {
                return PageStackHolder()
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
