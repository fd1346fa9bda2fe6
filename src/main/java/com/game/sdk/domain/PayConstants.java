/*
 * Key names for payment parameters; each value equals its constant's name, for example money is
 * "money".
 */
package com.game.sdk.domain;

public interface PayConstants {

    String uId = "uId";

    String serverId = "serverId";

    String roleId = "roleId";

    String sign = "sign";

    String money = "money";

    String productName = "productName";

    String productDesc = "productDesc";

    String attach = "attach";
}
