package unnamed

/**
 * Puts a floor's id and its position in the result list under the given keys, as the result
 * floors' exposure reports carry them (BannerStrategy, HotSearchInfoStrategy).
 */
fun MutableMap<String, String>.putFloorPosition(idKey: String, floorId: String, position: Int, posKey: String) {
    this[idKey] = floorId
    this[posKey] = position.toString()
}
