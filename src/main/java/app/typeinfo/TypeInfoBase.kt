package app.typeinfo

/**
 * Marker interface for a type-info object, with no members; the providers extend it with what
 * each one exposes.
 */
interface TypeInfoBase
