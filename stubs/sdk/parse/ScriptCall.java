// Stand-in for the old Alipay SDK's page-action parser (not in the served alipaysdk-android 15.8.12),
// under the name o.AuthTask2 uses: the actions an answer's form asks to run on load, each with its
// kind and its arguments. An action is read from the object's "name" (one of the kinds in
// com.alipay.sdk.protocol.a_2) and "params" (its arguments, an array or a single string); an action
// of another kind is not kept.
package sdk.parse;

import com.alipay.sdk.protocol.a_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ScriptCall {
    public final a_2 kind;
    public final String[] args;

    public ScriptCall(a_2 kind, String[] args) {
        this.kind = kind;
        this.args = args;
    }

    public static List<ScriptCall> parseList(JSONObject onload) {
        List<ScriptCall> calls = new ArrayList<>();
        if (onload == null) {
            return calls;
        }
        String name = onload.optString("name");
        for (a_2 kind : a_2.values()) {
            if (kind.name().equalsIgnoreCase(name)) {
                calls.add(new ScriptCall(kind, argsOf(onload)));
                break;
            }
        }
        return calls;
    }

    private static String[] argsOf(JSONObject onload) {
        JSONArray params = onload.optJSONArray("params");
        if (params == null) {
            String param = onload.optString("params", null);
            return param == null ? new String[0] : new String[]{param};
        }
        String[] args = new String[params.length()];
        for (int i = 0; i < args.length; i++) {
            args[i] = params.optString(i);
        }
        return args;
    }
}
