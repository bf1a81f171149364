/*
 * When invoked, asks the view model's adapter to rebind only its first item, passing the "ai_tag"
 * payload.
 */
package com.hihonor.feed.ui.viewmodel

import kotlin.jvm.internal.Lambda

internal class MixVideoListViewModelLoadAiTag(
    private val viewModel: MixVideoListViewModel
) : Lambda<Unit>(0), Function0<Unit> {

    override final fun invoke() {
        val adapter = viewModel.getAdapter()
        // The refresh is skipped when getAdapter returns null.
        if (adapter != null) {
            adapter.notifyItemChanged(0, "ai_tag")
        }
    }
}
