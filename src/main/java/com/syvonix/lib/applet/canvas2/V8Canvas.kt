/*
 * Marks a canvas that CanvasRegistry can hold, identified by its canvas id.
 */
package com.syvonix.lib.applet.canvas2

import canvas.CanvasIdProvider
interface V8Canvas : CanvasIdProvider
