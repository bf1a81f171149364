package unnamed

/** A card's memo line as it is shown (used by SecRecAppCardViewHolder): without the blanks around it. */
fun toDisplayText(text: String): String = text.trim()
