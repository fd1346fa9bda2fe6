/*
 * Embedded page variant that looks up its drawer from the data path with the manager's findEditor
 * and uses the manager's text area state as the editor layout.
 */
package fa

import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.editor.InputEditText
import com.syvonix.lib.applet.page.editor.PageCoreFrameLayout
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class SimpleEmbeddedPage(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : BaseEmbeddedPage(pageCore, params, widget) {


    /**
     * Both the drawer and the editor are the text editor manager's input ones.
     */
    override fun createDrawer(params: String): InputEditText? {
        // A null result leaves the base class with no drawer, so onDraw only clears the canvas.
        return getEditorManager().findEditor(params)
    }

    override fun createEditor(): PageCoreFrameLayout {
        return getEditorManager().getTextAreaState()
    }

}
