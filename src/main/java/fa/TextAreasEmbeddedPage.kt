package fa

import com.syvonix.lib.applet.page.g_2
import com.syvonix.lib.applet.page.editor.k_2
import com.syvonix.lib.applet.page.editor.n_2
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class TextAreasEmbeddedPage(
    pageCore: g_2,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : BaseEmbeddedPage(pageCore, params, widget) {

    /**
     * Uses manager methods b and e rather than a, so this page gets a different drawer and editor
     * pair.
     */
    override fun createDrawer(params: String): k_2? {
        return getEditorManager().b(params)
    }

    override fun createEditor(): n_2 {
        return getEditorManager().e()
    }
}
