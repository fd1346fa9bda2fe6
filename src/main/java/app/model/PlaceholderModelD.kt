/*
 * Empty class with a default constructor and nothing else inside.
 */
package app.model

class PlaceholderModelD
