/*
 * Offers a static entry point that takes a client callback and a URL.
 */
package com.zallevan.client.api;

public final class ClientCallbackHelper {

    public static void dispatchCallback(
            CloudAppClient.Callback callback,String url){

    }

}
