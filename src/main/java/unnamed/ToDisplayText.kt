package unnamed

/** A card's memo line as it is shown (written from SecRecAppCardViewHolder): without the blanks around it. */
fun toDisplayText(text: String): String = text.trim()
