package emoji

/** The tap on a system emoji, [listener.EmojiClickListener]. */
typealias EmojiClickListener = listener.EmojiClickListener
