package unnamed

internal suspend fun CardViewHolder2.exposure(
    data: AppCardData,
    index: Int,
) {
    // The card data is passed with the install button and true so installation and its report
    // start together.
    val gameCard = data.cardVos
    startInstallAndReport(
        data,
        index,
        gameCard,
        binding.downloadButton,
        true,
    )
}
