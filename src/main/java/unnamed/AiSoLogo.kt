package unnamed

import com.hihonor.search.R

/**
 * The logo of the AI search home page: the AI search logo the answer pages also show
 * (AisoResultFragment, AisoAnswerActivity); AiSoHomeActivity hides the logo view when there is none.
 */
object AiSoLogo {
    @JvmStatic
    fun getLogoResId(): Int? = R.drawable.ic_aiso_logo
}
