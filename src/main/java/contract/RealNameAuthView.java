package contract;

/**
 * The real-name verification screen as its presenter sees it.
 */
public interface RealNameAuthView {

    void verifySucc();

    void setNewSucc();

    void showErrorMsg(String errorMsg);
}
