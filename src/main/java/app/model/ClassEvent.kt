package app.model

/**
 * Asks the class (category) tab to show its first tag.
 */
class ClassEvent
