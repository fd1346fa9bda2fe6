/*
 * Holds the parameters of a POST token request to the getdowntoken path, with setters and getters
 * for app, platform, user and identity fields. All values are kept as strings and copied into the
 * form map by getParams.
 */
package com.dralato.release.boxlibrary.sdk.api;

import com.dralato.release.boxlibrary.sdk.net.HttpEngine;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class GetTokenApi extends StringRequest {

  /**
   * Fields default to empty strings, so an unset value is sent as "" rather than null.
   */
  public String appId = "";
  public String platformId = "";
  /**
   * extend doubles as the user id: setUid and getUid write and read it, and getParams sends it
   * under both extend and uid.
   */
  public String extend = "";
  private String isAuthenticated = "";
  private String birthday = "";
  private String id = "";
  private String realName = "";
  private String age = "";


  public String getAge() {
    return age;
  }

  public String getAppId() {
    return appId;
  }

  public String getBirthday() {
    return birthday;
  }

  public String getId() {
    return id;
  }

  public String getIsAuthenticated() {
    return isAuthenticated;
  }

  public HttpEngine.Method getMethod() {
    return HttpEngine.Method.POST;
  }

  public Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();
    params.put("ygAppId", appId);
    params.put("platformId", platformId);
    params.put("extend", extend);
    params.put("uid", extend);
    // The + "" appends turn a null passed to a setter into the text "null" rather than a null map
    // value.
    params.put("isAuthenticated", isAuthenticated + "");
    params.put("birthday", birthday + "");
    params.put("id", id + "");
    params.put("realName", realName + "");
    params.put("age", age + "");
    return params;
  }

  public String getPlatformId() {
    return platformId;
  }

  public String getRealName() {
    return realName;
  }

  public String getUid() {
    return extend;
  }

  public String getUrl() {
    return Url.BASE_URL + Url.GETDOWNTOKEN;
  }

  public void setAge(String age) {
    this.age = age;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsAuthenticated(String isAuthenticated) {
    this.isAuthenticated = isAuthenticated;
  }

  public void setPlatformId(String platformId) {
    this.platformId = platformId;
  }

  public void setRealName(String realName) {
    this.realName = realName;
  }

  public void setUid(String uid) {
    this.extend = uid;
  }

  /**
   * Overload of the String setter that encodes the flag as "2" for true and "1" for false.
   */
  public void setIsAuthenticated(boolean isAuthenticated) {
    if (isAuthenticated) {
      this.isAuthenticated = "2";
    } else {
      this.isAuthenticated = "1";
    }
  }
}
