/*
 * Offers a static request hook that takes a listener, a URL and a float vol.
 */
package com.zallevan.client.api;

public final class RequestListenerHelper {

    public static void request(
            IRequestListener listener,String url , float vol){

    }
}
