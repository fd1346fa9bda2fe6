package fa

import com.syvonix.lib.applet.page.g_2
import com.syvonix.lib.applet.page.editor.k_2
import com.syvonix.lib.applet.page.editor.n_2
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class SimpleEmbeddedPage(
    pageCore: g_2,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : BaseEmbeddedPage(pageCore, params, widget) {


    /**
     * Both the drawer and the editor come from the text editor manager's a overloads.
     */
    override fun createDrawer(params: String): k_2? {
        return getEditorManager().a(params)
    }

    override fun createEditor(): n_2 {
        return getEditorManager().a()
    }

}
