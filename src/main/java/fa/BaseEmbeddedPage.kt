package fa

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import com.syvonix.lib.applet.page.g_2
import com.syvonix.lib.applet.page.embedded.a_2
import com.syvonix.lib.applet.page.editor.k_2
import com.syvonix.lib.applet.page.editor.n_2
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

abstract class BaseEmbeddedPage(
    pageCore: g_2,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : a_2(pageCore, params, widget) {

    private var drawer: k_2? = null

    /**
     * Runs from the base constructor, before subclass property initializers, while createEditor
     * and createDrawer are being called.
     */
    init {
        initWidget()
    }

    protected fun initWidget() {
        val editor = createEditor()
        // The editor is created and flagged even when no data path exists.
        editor.supportEmbedded = true
        val path = qsch()["data"]
        // Without a data path no drawer is built, so drawing does nothing.
        if (path.isNullOrBlank()) {
            return
        }

        // Setup runs on the UI thread, so drawer stays null until this block executes.
        ste().runOnUiThread {
            editor.visibility = View.INVISIBLE
            drawer = createDrawer(path)
            torredor()

            drawer?.setCallback(object : k_2.sq_2 {
                override fun a(): Boolean {
                    return torredor()
                }
            })
        }
    }

    override fun sq(canvas: Canvas) {
        // Clear to transparent first so earlier frames do not show through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        drawer?.torredor(canvas)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the callback so the drawer no longer references this page.
        drawer?.setCallback(null)
    }

    override fun ixdevia(event: MotionEvent): Boolean {
        // Touch events are never handled here.
        return false
    }

    protected fun getEditorManager() = tsch().textEditorManager

    /**
     * Receives the data path; returning null leaves the page without drawing.
     */
    abstract fun createDrawer(params: String): k_2?

    abstract fun createEditor(): n_2

}
