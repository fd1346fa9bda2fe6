/*
 * Declares an empty singleton object with no state or members.
 */
package com.game.sdk.helper

object MainHandlerHelper
