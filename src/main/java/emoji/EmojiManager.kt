/*
 * Gives AndroidX's EmojiCompat class a local name.
 */
package emoji

typealias EmojiManager = androidx.emoji2.text.EmojiCompat
