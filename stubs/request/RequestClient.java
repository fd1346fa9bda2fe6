// Stand-in for the old Alipay SDK's request client (not in the served alipaysdk-android 15.8.12),
// under the name o.AuthTask2 uses: sends one request's parameters to the Alipay service and returns
// its answer.
package request;

import android.content.Context;

public interface RequestClient {
    RpcResponse send(Context context, String params) throws Exception;
}
