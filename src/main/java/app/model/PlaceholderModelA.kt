/*
 * Empty class without state or members; instances carry no data.
 */
package app.model

class PlaceholderModelA
