/*
 * Fetches the recommended app card from the locator's repository, using the loader's request.
 */
package unnamed

class AppRecommendFetchCoroutine(private val loader: RecommendCardLoader) {
    suspend operator fun invoke() =
        (ServiceLocator2.getRecommendRepository() as RecommendRepositoryImpl).getRecommendAppCard(loader.request)
}
