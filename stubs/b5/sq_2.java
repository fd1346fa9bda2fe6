// Stand-in for the Douyin open SDK's event handler interface (imported under its obfuscated name
// b5.sq_2): the app activity that receives the SDK's requests, answers and bad intents.
package b5;

import android.content.Intent;

public interface sq_2 {
    void onReq(c5.sq_2 req);

    void onResp(c5.ixdevia_2 resp);

    void onErrorIntent(Intent intent);
}
