/*
 * An empty subclass that inherits all of its behaviour from WebGameActivity.
 */
package com.norteria.webgame.activity

import com.norteria.webgame.WebGameActivity

class WebGameActivity2 : WebGameActivity(){

}
