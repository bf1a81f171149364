/*
 * Mutable record of a page name, ad positions and items, which AdContextListManager updates in
 * place.
 */
package com.hihonor.feed.advertisement

data class AdContextList(var pageName: String?, var adPositions: String?, var items: List<AdContextListItem>)
