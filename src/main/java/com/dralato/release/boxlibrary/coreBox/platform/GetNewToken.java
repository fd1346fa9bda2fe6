/*
 * Parses a JSON reply into a result code, a message and nested user data holding token, user id
 * and user name. isSuc reports success when the code is the string 0. Parse errors are printed and
 * leave the affected fields null.
 */
package com.dralato.release.boxlibrary.coreBox.platform;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNewToken {

    private String code;
    private String message;
    private NewData data;

    public GetNewToken(String json) {
        try {
            JSONObject jsob = new JSONObject(json);
            // String concatenation turns a missing key into the text null, so a reply without a
            // code makes isSuc return false.
            code = "" + jsob.opt("code");
            message = "" + jsob.opt("message");

            // The data value is turned back into JSON text and reparsed by NewData. If it is
            // absent or not an object, NewData catches the exception and its fields stay null.
            data = new NewData("" + jsob.opt("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isSuc() {
        return TextUtils.equals("0", code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public NewData getData() {
        return data;
    }

    public void setData(NewData data) {
        this.data = data;
    }

    public class NewData {

        private String token;
        private String userid;
        private String username;

        public NewData(String json) {
            try {
                JSONObject jsob = new JSONObject(json);

                token = "" + jsob.opt("token");
                userid = "" + jsob.opt("userid");
                username = "" + jsob.opt("username");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
