// Stand-in for the old Alipay SDK's RPC response (not in the served alipaysdk-android 15.8.12), under
// the name o.AuthTask2 uses: the JSON data of one answer of the Alipay service.
package request;

import org.json.JSONObject;

public class RpcResponse {
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }
}
