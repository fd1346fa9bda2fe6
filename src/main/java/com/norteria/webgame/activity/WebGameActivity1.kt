/*
 * Adds nothing of its own; all behaviour comes from WebGameActivity.
 */
package com.norteria.webgame.activity

import com.norteria.webgame.WebGameActivity

class WebGameActivity1 : WebGameActivity(){

}
