/*
 * Declares no properties or methods, so it holds no data.
 */
package app.model

class PlaceholderModelC
