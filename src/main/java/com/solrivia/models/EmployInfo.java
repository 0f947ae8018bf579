/*
 * Carries an authorization code and a token ID as a JSON-mappable pair. The only constructor takes
 * both values, and Gson can still create instances without calling it, leaving the fields as the
 * JSON sets them.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployInfo {

@Expose
@SerializedName("AuthorizationCode")
private String AuthorizationCode;
@Expose
@SerializedName("TokenID")
private String TokenID;

    public String getTokenID() {
        return TokenID;
    }

    public void setTokenID(String tokenID) {
        TokenID = tokenID;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public EmployInfo(String AuthorizationCode,String TokenID){
        this.AuthorizationCode=AuthorizationCode;
        this.TokenID=TokenID;
    }

}
