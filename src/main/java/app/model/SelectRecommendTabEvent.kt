package app.model

/**
 * Asks the community screen to show its recommend tab.
 */
class SelectRecommendTabEvent
