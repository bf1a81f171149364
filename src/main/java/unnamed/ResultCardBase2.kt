package unnamed

import androidx.viewbinding.ViewBinding

/**
 * ResultCardBase with its binding typed VB, for the Kotlin banner card holders (as ViewHolderBase2
 * does for RoundedImageBinder): the type code fixes the card's page, source and config as in
 * ResultCardBase.
 */
abstract class ResultCardBase2<VB : ViewBinding>(type: Int, binding: VB) : ResultCardBase(type, binding) {
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = (this as BindingViewHolder3).binding as VB
}
