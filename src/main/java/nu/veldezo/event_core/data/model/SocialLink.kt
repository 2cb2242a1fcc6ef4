/*
 * A social media link: its display name and URL.
 */
package nu.veldezo.event_core.data.model

data class SocialLink(val name: String, val url: String)
