package unnamed

/**
 * One floor of the AI answer page. code names the floor's kind ("head", "mind", "references" ...),
 * pageId the request it belongs to, aiFloorIndex its place among the floors of the same kind (the
 * page reuses the adapter that held that place before), cards and data what the floor carries.
 */
data class MetaCardResult(
    val code: String? = null,
    val pageId: String? = null,
    val aiFloorIndex: Int = 0,
    val cards: List<Card>? = null,
    val data: Data? = null,
    val error: String? = null,
) {
    data class Card(val id: Int)

    data class Data(val event: List<String>? = null)

    fun hasError(): Boolean = error != null
}
