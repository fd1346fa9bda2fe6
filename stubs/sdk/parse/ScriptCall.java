// Stand-in for the old Alipay SDK's page-action parser (not in the served alipaysdk-android 15.8.12),
// under the name o.AuthTask2 uses: the actions that an answer's form asks to run on load, each with its
// kind and its arguments. Alipay's auth service is not rebuilt here: no answer of it reaches this device
// (stubs/transport/DefaultRequestClient always fails), so the stand-in finds no action to run.
package sdk.parse;

import com.alipay.sdk.protocol.a_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ScriptCall {
    public a_2 kind;
    public String[] args;

    public static List<ScriptCall> parseList(JSONObject onload) {
        return new ArrayList<>();
    }
}
