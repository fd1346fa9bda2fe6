/*
 * Adds nothing of its own; all behaviour comes from LandWebGameActivity.
 */
package com.norteria.webgame.activity

import com.norteria.webgame.LandWebGameActivity

class LandWebGameActivity1 : LandWebGameActivity(){

}
