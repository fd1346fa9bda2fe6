/*
 * Embedded page variant that passes the data param to findEditorById as an id to get its drawer,
 * and lays out through the manager's textareas layout.
 */
package fa

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.editor.InputEditText
import com.syvonix.lib.applet.page.editor.PageCoreFrameLayout
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class TextAreasEmbeddedPage(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : BaseEmbeddedPage(pageCore, params, widget) {

    /**
     * Uses the manager's textarea drawer and layout rather than the input ones.
     */
    override fun createDrawer(params: String): InputEditText? {
        // The base passes the non-blank data param here; a null result means onDraw only clears
        // the canvas.
        return getEditorManager().findEditorById(params)
    }

    override fun createEditor(): PageCoreFrameLayout {
        return getEditorManager().getTextAreasLayout()
    }
}
