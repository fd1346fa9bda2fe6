package attributes

/**
 * The attributes a canvas context was made with (`getContextAttributes()`); the 2D contexts set
 * none.
 */
class ContextAttributes
