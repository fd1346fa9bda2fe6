package q4

/**
 * A piece of data that a list offers for picking; DataHolder pairs one with its selected state.
 */
interface DataSource
