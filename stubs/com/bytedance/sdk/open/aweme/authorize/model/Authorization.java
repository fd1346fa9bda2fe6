// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.aweme.authorize.model.Authorization (not
// served): the auth request the app fills in (scopes, the activity that receives the answer) and the
// answer it reads (auth code on success, error code otherwise).
package com.bytedance.sdk.open.aweme.authorize.model;

public class Authorization {
    private Authorization() {
    }

    public static class Request {
        /** Comma-separated scopes, e.g. "user_info". */
        public String scope;
        /** Class name of the app activity that receives the answer. */
        public String callerLocalEntry;
    }

    public static class Response {
        public static final int ERROR_NONE = 0;

        public int errorCode = ERROR_NONE;
        public String authCode;
        public String grantedPermissions;

        public boolean isSuccess() {
            return errorCode == ERROR_NONE;
        }
    }
}
