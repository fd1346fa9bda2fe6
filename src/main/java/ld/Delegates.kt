/*
 * Declares an empty singleton object named Delegates in package ld.
 */
package ld

object Delegates
