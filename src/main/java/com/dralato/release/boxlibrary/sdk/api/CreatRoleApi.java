/*
 * Builds the POST request that reports a newly created role. It copies zone and role fields from a
 * GameInfo into form parameters sent to the role-establish path.
 */
package com.dralato.release.boxlibrary.sdk.api;

import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.net.HttpEngine;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CreatRoleApi extends StringRequest {

  public String appId;
  public String platformId;
  public String uid;
  public String deviceId;
  public final String clientType = "1";

  public String zoneId;
  public String zoneName;
  public String roleId;
  public String roleName;
  public String roleLevel;
  public String roleExt;


  @Override
  public HttpEngine.Method getMethod() {
    return HttpEngine.Method.POST;
  }

  @Override
  public Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();
    params.put("appId", appId);
    params.put("platformId", platformId);
    params.put("uid", uid);
    // Zone and role fields pass through GameInfo.ensureValue, while appId, platformId, uid,
    // deviceId and roleExt go in as set, so the caller must fill those public fields directly.
    params.put("zoneId", GameInfo.ensureValue(zoneId));
    params.put("zoneName", GameInfo.ensureValue(zoneName));
    params.put("roleId", GameInfo.ensureValue(roleId));
    params.put("roleName", GameInfo.ensureValue(roleName));
    params.put("roleLevel", GameInfo.ensureValue(roleLevel));
    params.put("deviceId", deviceId);
    params.put("clientType", clientType);
    // The field is roleExt, but the server key is roleExtInfo.
    params.put("roleExtInfo", roleExt);
    return params;
  }

  @Override
  public String getUrl() {
    return Url.BASE_URL + Url.ROLE_ESTABLISH_URL;
  }


  /**
   * Copies only the six role fields; the account fields keep whatever was assigned.
   */
  public void setGameInfo(GameInfo gameInfo) {
    this.zoneId = gameInfo.getZoneId();
    this.zoneName = gameInfo.getZoneName();
    this.roleId = gameInfo.getRoleId();
    this.roleName = gameInfo.getRoleName();
    this.roleLevel = gameInfo.getRoleLevel();
    this.roleExt = gameInfo.getRoleExt();
  }
}
