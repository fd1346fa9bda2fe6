package app.model

/**
 * Asks the class (category) tab to show its new-game page.
 */
class NewGameTabEvent
