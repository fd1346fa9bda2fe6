package listener

/** The buttons of the collected-emoji magnifier: move the emoji to the top, or delete it. */
interface EmojiActionListener {
    fun onEmojiTopClick(emojiId: Int, position: Int)

    fun onEmojiDeleteClick(emojiId: Int, position: Int)
}
