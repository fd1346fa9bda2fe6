// Stand-in for the old Alipay SDK's default transport (not in the served alipaysdk-android 15.8.12),
// under the name o.AuthTask2 uses. No Alipay service is reached from this device, so every request
// fails and the auth answers not done (its redirect carries resultCode=202).
package transport;

import android.content.Context;

import java.io.IOException;

import request.RequestClient;
import request.RpcResponse;

public class DefaultRequestClient implements RequestClient {

    @Override
    public RpcResponse send(Context context, String params) throws Exception {
        throw new IOException("no Alipay service is reached from this device");
    }
}
