/*
 * Picks which IRequestV2 singleton serves calls for the active player type, and forwards
 * environment and project settings to IRequest. getRequest makes its choice again on every call
 * from the mutable playerType field and CallbackDispatcher.Options.useClientToken. Changing either
 * one switches all later currentRequest() callers to another of the four objects.
 */
package com.zallevan.client.request;

import android.content.Context;

import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.player.CallbackDispatcher;
import com.zallevan.client.player.PlayerType;

public final class RequestFactory {
    public static final DefaultPlayerRequest defaultRequest = new DefaultPlayerRequest();
    public static final AcsClientTokenPlayerRequest acsClientTokenRequest = new AcsClientTokenPlayerRequest();
    public static final RtsaPlayerRequest rtsaRequest = new RtsaPlayerRequest();
    public static final RtsaClientTokenPlayerRequest rtsaClientTokenRequest = new RtsaClientTokenPlayerRequest();
    /**
     * Starts as PLAYER_ACS and is read on every currentRequest() call; setAdapterType does not
     * change it.
     */
    public static PlayerType playerType = PlayerType.PLAYER_ACS;

    /**
     * RTSA and RTSA_V3 share the RTSA classes, and every other type gets the default or
     * client-token ACS request. For example, RTSA_V3 with useClientToken true yields
     * rtsaClientTokenRequest.
     */
    public static final IRequestV2 getRequest(PlayerType playerType) {
        IRequestV2 request = null;
        switch (playerType) {
            case PLAYER_RTSA:
            case PLAYER_RTSA_V3:
                request = CallbackDispatcher.Options.useClientToken ? rtsaClientTokenRequest : rtsaRequest;
                break;

            default:
                request = CallbackDispatcher.Options.useClientToken ? acsClientTokenRequest : defaultRequest;
                break;
        }

        return request;
    }

    /**
     * Sets the AcsFeature value from the given type alone: 1 for RTSA, 2 for RTSA_V3 and 0 for any
     * other type.
     */
    public static void setAdapterType(PlayerType playerType) {
        switch (playerType) {
            case PLAYER_RTSA:
                com.cylara.acsdk.adapter.AcsFeature.setFeature(1);
                break;
            case PLAYER_RTSA_V3:
                com.cylara.acsdk.adapter.AcsFeature.setFeature(2);
                break;
            default:
                com.cylara.acsdk.adapter.AcsFeature.setFeature(0);
                break;
        }
    }

    public static PlayerType getPlayerType() {
        return playerType;
    }

    public static CloudAppEnv getEnv() {
        return IRequest.getEnv();
    }

    /**
     * Reads the current request's bundle and stores it back into the current request; exceptions
     * are printed and swallowed.
     */
    public static void syncBundle(Context context) {
        try {
            IRequest request = currentRequest();
            currentRequest().putBundle(request.getBundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final IRequestV2 currentRequest() {
        return getRequest(playerType);
    }

    /**
     * The request of the current player type, as the launcher reaches it.
     */
    public static IRequestV2 getInstance() {
        return currentRequest();
    }

    public static void setProjectId(String projectId) {
        IRequest.setProjectId(projectId);
    }

   /**
    * Reads the field directly, so it agrees with getRequest's RTSA branch whatever the
    * client-token option is.
    */
   public static boolean isRtsaPlayer(){
       return playerType == PlayerType.PLAYER_RTSA || playerType == PlayerType.PLAYER_RTSA_V3;
   }

   public static void setEnv(CloudAppEnv cloudAppEnv){
       IRequest.setEnv(cloudAppEnv);
   }
}
