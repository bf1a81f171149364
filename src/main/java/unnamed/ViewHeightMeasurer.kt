/*
 * Sums the laid-out heights and vertical margins of five header views into the adapter's
 * contentHeight, so it needs to run after layout.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

class ViewHeightMeasurer(
    private val binding: AiHeadBinding,
    private val adapter: AiHeadAdapter
) : Runnable {
    override fun run() {
        val sizeList = listOf(
            binding.ivAiLogo,
            binding.tvAiQuery,
            binding.tvAiTitle,
            binding.tvKeyword,
            binding.clAiState
        )
        var total = 0
        sizeList.forEach { child ->
            val layoutParams = child.layoutParams as ConstraintLayout.LayoutParams
            // Each child must have ConstraintLayout params, or the cast throws; before layout,
            // each height is 0.
            total += child.height + layoutParams.topMargin + layoutParams.bottomMargin
        }

        adapter.contentHeight = total
    }
}
