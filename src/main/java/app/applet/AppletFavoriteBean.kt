/*
 * Immutable record of a boolean state for one user id and app id pair.
 */
package app.applet

data class AppletFavoriteBean(
    val userId: String,
    val appId: String,
    val state:Boolean
)
