/*
 * Small callbacks bound to a ResultLocalFragment, each run by calling it with no arguments and
 * returning Any?. One passes a scroll to the exposure helper, one picks the owning fragment, two
 * build providers from the fragment and its result view model, and one refreshes the AI search
 * provider.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment
import com.hihonor.search.feature.resultpage.presentation.provider.general.AiSoProvider

sealed interface LocalFragmentProvider : () -> Any? {
    class ExposureScroll(
        private val owner: ResultLocalFragment
    ) : LocalFragmentProvider {
        override fun invoke(): Any? {
            // With no exposure helper set, nothing runs, yet Unit is still returned.
            owner.exposureHelper?.let { it.onScroll() }
            return Unit
        }
    }
    class ParentFragmentOwner(
        private val owner: ResultLocalFragment
    ) : LocalFragmentProvider {
        /**
         * Falls back to the fragment itself when it has no parent fragment.
         */
        override fun invoke(): Any? = owner.parentFragment ?: owner
    }
    class LocalResultProviderFactory(
        private val owner: ResultLocalFragment
    ) : LocalFragmentProvider {
        /**
         * Builds a new provider on each call; nothing is kept here.
         */
        override fun invoke(): Any? = LocalResultProvider(owner, owner.resultViewModel())
    }
    class AiSoProviderFactory(
        private val owner: ResultLocalFragment
    ) : LocalFragmentProvider {
        override fun invoke(): Any? = AiSoProvider(owner, owner.resultViewModel())
    }
    class AiSoRefresh(
        private val owner: ResultLocalFragment
    ) : LocalFragmentProvider {
        /**
         * Reading the lazy's value creates the provider on first use; the cast throws if it holds
         * anything but an AiSoProvider.
         */
        override fun invoke(): Any? {
            (owner.aiSoProviderLazy.value as AiSoProvider).refresh()
            return Unit
        }
    }
}
