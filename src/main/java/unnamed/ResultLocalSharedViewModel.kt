package unnamed

import androidx.lifecycle.ViewModel

/** The view model the local-results pages share; ResultLocalFragment only makes it. */
class ResultLocalSharedViewModel : ViewModel()
