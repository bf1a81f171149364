package unnamed

/** The query as a card shows it: without the blanks around it. */
fun String.formatDisplayText(): String = trim()
