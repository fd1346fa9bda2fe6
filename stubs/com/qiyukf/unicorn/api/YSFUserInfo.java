// Stand-in for QiYu customer service's com.qiyukf.unicorn.api.YSFUserInfo (not served): the user a
// support chat is opened for; data is the JSON array of user fields.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
