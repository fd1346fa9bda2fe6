/*
 * Pairs a DataSource with a mutable selection flag that starts unselected.
 */
package app.storage

import q4.DataSource

class DataHolder(val data: DataSource, var selected: Boolean = false)
