/*
 * Base for embedded widgets that paint a page editor's text view onto the widget canvas.
 * Construction gets the editor from createEditor. When the data param is not blank, it also hides
 * the editor, gets the drawer on the UI thread and wires the drawer's callback to drawClient.
 * onDraw clears the canvas and paints through the drawer, and onDestroy unhooks the callback.
 */
package fa

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded.AbsEmbeddedWidgetClient
import com.syvonix.lib.applet.page.editor.InputEditText
import com.syvonix.lib.applet.page.editor.PageCoreFrameLayout
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

abstract class BaseEmbeddedPage(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : AbsEmbeddedWidgetClient(pageCore, params, widget) {

    private var drawer: InputEditText? = null

    init {
        // This runs inside the base constructor, so createEditor overrides cannot rely on state
        // set in a subclass constructor.
        initWidget()
    }

    protected fun initWidget() {
        val editor = createEditor()
        editor.supportEmbedded = true
        val path = getParams()["data"]
        // Without a data path no drawer is created, so onDraw only clears the canvas.
        if (path.isNullOrBlank()) {
            return
        }

        getActivity().runOnUiThread {
            editor.visibility = View.INVISIBLE
            drawer = createDrawer(path)
            drawClient()

            // Each drawer callback forwards to drawClient and returns its result.
            drawer?.setCallback(object : InputEditText.InputCallback {
                override fun invoke(): Boolean {
                    return drawClient()
                }
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        drawer?.drawEmbedded(canvas)
    }

    override fun onDestroy() {
        super.onDestroy()
        drawer?.setCallback(null)
    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    internal fun getEditorManager() = getPageCore().getTextEditorManager()

    abstract fun createDrawer(params: String): InputEditText?

    abstract fun createEditor(): PageCoreFrameLayout

}
