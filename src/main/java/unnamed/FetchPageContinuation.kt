/*
 * Either places an ad card for the requested page range, or, when none can be built, sends a
 * DelData intent that removes the "adCardFloor" entry for this request number.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

internal suspend fun fetchPage(query: Query, startIndex: Int, pageSize: Int, viewModel: GeneralTabViewModel) {
    val googleAdCard = GeneralDataProcessor.instance.buildGoogleAdCard(query, startIndex, pageSize)
    // A null card from buildGoogleAdCard means there is no ad for this page, so the floor is
    // deleted instead of filled.
    if (googleAdCard != null) {
        viewModel.sendIntent(RemoveItemIntent(query.reqNo, googleAdCard), null)
    } else viewModel.sendIntent(
        DelData(
            query.reqNo,
            "adCardFloor",
            false
        ),
        null
    )
}
