package contract;

/**
 * The change-password screen as its presenter sees it.
 */
public interface ChangePasswordView {

    void fixPWDSucc();

    void showErrorMsg(String errorMsg);
}
