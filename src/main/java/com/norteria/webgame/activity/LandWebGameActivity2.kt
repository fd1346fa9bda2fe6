/*
 * An empty subclass that inherits all of its behaviour from LandWebGameActivity.
 */
package com.norteria.webgame.activity

import com.norteria.webgame.LandWebGameActivity

class LandWebGameActivity2 : LandWebGameActivity(){

}
