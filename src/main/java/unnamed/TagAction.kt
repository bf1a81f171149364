package unnamed

/** An action the result page hands to ResultViewModel2 for its tags and tips. */
sealed interface TagAction
