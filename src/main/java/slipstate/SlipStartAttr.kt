package slipstate

/**
 * Where the current pull began: the finger's x when the list reached its end, and whether a pull
 * is under way.
 */
class SlipStartAttr {
    var startX = 0f
    var started = false
}
