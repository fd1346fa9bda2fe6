package telribex;

/**
 * onSuccess also carries failures: callers here pass status 400 through it.
 */
public interface ResultCallback {
    boolean onSuccess(int status, String message);

    void onFailure(int errorCode, String message);
}
