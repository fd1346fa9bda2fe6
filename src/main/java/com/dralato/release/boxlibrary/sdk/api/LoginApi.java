/*
 * Builds the POST login request to the login path, combining account fields with zone and role
 * data copied from a GameInfo.
 */
package com.dralato.release.boxlibrary.sdk.api;

import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.net.HttpEngine;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class LoginApi extends StringRequest {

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

  public Map<String, String> getParams() {
    // A raw HashMap with capacity 16 holds the eleven entries and is returned as Map<String,
    // String>.
    HashMap params = new HashMap(16);
    params.put("appId", this.appId);
    params.put("platformId", this.platformId);
    params.put("uid", this.uid);
    // Role and zone values go through GameInfo.ensureValue; the other entries are sent exactly as
    // the fields hold them.
    params.put("zoneId", GameInfo.ensureValue(this.zoneId));
    params.put("zoneName", GameInfo.ensureValue(this.zoneName));
    params.put("roleId", GameInfo.ensureValue(this.roleId));
    params.put("roleName", GameInfo.ensureValue(this.roleName));
    params.put("roleLevel", GameInfo.ensureValue(this.roleLevel));
    params.put("deviceId", this.deviceId);
    params.put("clientType", this.clientType);
    params.put("roleExtInfo", this.roleExt);
    return params;
  }

  public String getUrl() {
    return Url.BASE_URL + Url.LOGIN_URL;
  }

  /**
   * Fills only the role and zone fields; account and device fields are set directly on the public
   * members.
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
