/*
 * Keeps session, school, permission, check-in and server-URL values in one private
 * SharedPreferences file, under the key constants declared here, and serves it as a process-wide
 * singleton. Callers get it from getInstance, then read through typed getters that fall back to a
 * default for each key, or write through either the generic saveValue overloads or the named
 * setters. The two write paths differ: saveValue and clearKey open a fresh editor and apply it in
 * the background, while the named setters put into the shared editor field and commit on the
 * calling thread. Because that field is shared, a setter writes through whatever editor the last
 * saveValue or clearKey left in place.
 */
package com.solrivia.db;

import android.content.Context;
import android.content.SharedPreferences;

public class app_prefs {
    /**
     * Every key below lives in this one file, so changing this name leaves all earlier stored
     * values unread.
     */
    public static final String PREF_NAME = "radiant_prefs";

    /**
     * getApiUrl falls back to a built-in address while nothing is stored under this key.
     */
    public static final String ApiUrl = "apiurl";
    // Stored URLs that replace the built-in school API, photo upload and directions URLs.
    public static final String ESmsApiUrl = "esmsapiurl";
    public static final String FuelLogUploadUrl = "fuelloguploadurl";
    public static final String VehicleLogUploadUrl = "vehicleloguploadurl";
    public static final String DirectionsUrl = "directionsurl";
    public static final String WELCOME_PREFS = "welcome_prefs";

    public static final String SESSION_USERID = "session_userid";
    public static final String SESSION_USERNAME = "session_username";
    public static final String SESSION_AUTHORIZATIONCODE = "session_authorizationcode";
    public static final String USER_NAME = "user_name";
    public static final String USER_ID = "user_id";
    public static final String USER_IMAGE = "employ_image";
    public static final String RD_ID = "rdid";


    public static final String COMPANY_ID = "company_id";
    public static final String SCHOOL_NAME = "school_name";
    public static final String SCHOOL_ID = "school_id";
    public static final String SCHOOL_DATE_CREATED = "school_date_created";
    /**
     * The stored key strings are "permission" and "perm", not the constant names, so changing
     * either string loses what is already stored.
     */
    public static final String PERMISSION_OF_SELFSERVICE_REQ = "permission";
    public static final String PERMISSION_OF_LEAVEHALFDAY = "perm";

    public static final String ANNOUNCEMENT_ID = "announcement_id";
    public static final String REQUEST_TOKEN = "request_token";
    public static final String IS_FIRST_TIME_LAUNCH = "is_first_launch";
    public static final String IS_ADMIN = "is_admin";
    public static final String IS_USER_ALLOWED = "is_user_allowed";
    public static final String IS_USER_CHECK_IN = "is_user_check_in";
    public static final String IS_USER_CHECK_OUT = "is_user_check_out";
    public static final String MASTER_DEVICE_ADDRESS = "master_device_address";
    public static final String CHECKIN_INPROCESS = "checkin_inprocess";
    public static final String GATEWAY_CHECK = "getway_check";

    public static final String FCM_TOKEN = "fcm_token";

    public static final String IS_ESMS_AVAILABLE = "is_esms_available";

    public static final String FIREBASE_TOKEN = "firebase_token";

    /**
     * Created on the first getInstance call and then returned to every caller, whatever Context
     * they pass later.
     */
    private static app_prefs instance;
    private SharedPreferences prefs;
    /**
     * The named setters reuse this editor, while saveValue and clearKey replace it with a new one
     * each time.
     */
    private SharedPreferences.Editor editor;


    public static app_prefs getInstance(Context context) {
        if (instance == null) {
            instance = new app_prefs(context);
        }
        return instance;
    }

    /**
     * The constructor is public, so a caller can also build a separate instance over the same
     * file, with its own editor.
     */
    public app_prefs(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
    /**
     * A fresh editor plus apply updates memory at once and writes to disk in the background,
     * giving no success result.
     */
    public void saveValue(String key, String val) {
        editor = prefs.edit();
        editor.putString(key, val);
        editor.apply();
    }

    public void saveValue(String key, int val) {
        editor = prefs.edit();
        editor.putInt(key, val);
        editor.apply();
    }

    public void saveValue(String key, boolean val) {
        editor = prefs.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    //IS_FIRST_TIME_LAUNCH
    public void setFirstTimeLaunch(boolean isFirstTime) {
        // commit writes on the calling thread and returns a success flag, which this setter and
        // the other named setters ignore.
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Like the other boolean getters here, this returns false until the flag is first written.
        return prefs.getBoolean(IS_FIRST_TIME_LAUNCH, false);
    }

    //IS_USER_ALLOWED
    public void setUserAllowed(boolean isUserAllowed) {
        editor.putBoolean(IS_USER_ALLOWED, isUserAllowed);
        editor.commit();
    }

    public boolean isUserAllowed() {
        return prefs.getBoolean(IS_USER_ALLOWED, false);
    }

    //IS_USER_CHECK_IN
    public void setUserCheckIn(boolean isUserCheckIn) {
        editor.putBoolean(IS_USER_CHECK_IN, isUserCheckIn);
        editor.commit();
    }

    public boolean isUserCheckIn() {
        return prefs.getBoolean(IS_USER_CHECK_IN, false);
    }

    //IS_USER_CHECK_OUT
    public void setUserCheckOut(boolean isUserCheckOut) {
        editor.putBoolean(IS_USER_CHECK_OUT, isUserCheckOut);
        editor.commit();
    }

    public boolean isUserCheckOut() {
        return prefs.getBoolean(IS_USER_CHECK_OUT, false);
    }

    //IS_ADMIN
    public void setIsAdmin(boolean isAdmin) {
        editor.putBoolean(IS_ADMIN, isAdmin);
        editor.commit();
    }

    public boolean isAdmin() {
        return prefs.getBoolean(IS_ADMIN, false);
    }

    //SET_IS_ESMS_AVAILABLE
    public void set_Esms_available(boolean isEsmsAvail) {
        editor.putBoolean(IS_ESMS_AVAILABLE, isEsmsAvail);
        editor.commit();
    }

    public boolean is_esms_available() {
        return prefs.getBoolean(IS_ESMS_AVAILABLE, false);
    }

    //SCHOOL ID
    public int getSchoolId() {
        // Returns 0 when no id was stored, so an unset id cannot be told apart from a stored 0.
        return prefs.getInt(SCHOOL_ID, 0);
    }

    public void setSchoolId(int schoolId) {
        editor.putInt(SCHOOL_ID, schoolId);
        editor.commit();
    }

    public String getSchoolName() {
        return prefs.getString(SCHOOL_NAME, "");
    }

    public void setSchoolName(String schoolName) {
        editor.putString(SCHOOL_NAME, schoolName);
        editor.commit();
    }

    public String getAnnouncementId() {
        return prefs.getString(ANNOUNCEMENT_ID, "");
    }

    public void setAnnouncementId(String schoolName) {
        editor.putString(ANNOUNCEMENT_ID, schoolName);
        editor.commit();
    }

    //API URL

    public String getApiUrl() {
        // The default is used only when the key is absent: a stored empty string is returned as it
        // is.
        return prefs.getString(ApiUrl, "https://api112.attendance-app.example/api/");
    }

    public void setApiUrl(String schoolName) {
        editor.putString(ApiUrl, schoolName);
        editor.commit();
    }

    // The URL stored under one of the URL keys above, else the caller's built-in one.
    public String getUrl(String key, String builtInUrl) {
        // clearKey on the same key removes the stored URL, so this returns builtInUrl again.
        return prefs.getString(key, builtInUrl);
    }


    //PERMISSION OF SELFSERVICE
    public int getPERMISSION_OF_SELFSERVICE_REQ() {
        return prefs.getInt(PERMISSION_OF_SELFSERVICE_REQ, 0);
    }

    public void setPERMISSION_OF_SELFSERVICE_REQ(int permissionOfSelfserviceReq) {
        editor.putInt(PERMISSION_OF_SELFSERVICE_REQ, permissionOfSelfserviceReq);
        editor.commit();
    }

    //PERMISSION OF HALF DAY REQUEST
    public int getPERMISSION_OF_LEAVEHALFDAY() {
        return prefs.getInt(PERMISSION_OF_LEAVEHALFDAY, 0);
    }

    public void setPERMISSION_OF_LEAVEHALFDAY(int permissionOfLeaveHalfday) {
        editor.putInt(PERMISSION_OF_LEAVEHALFDAY, permissionOfLeaveHalfday);
        editor.commit();
    }
 //RDID
    public int getrdid() {
        // Reads 0 until setrdid stores a value.
        return prefs.getInt(RD_ID, 0);
    }

    public void setrdid(int PERMISSION_OF_LEAVEHALFDAY) {
        editor.putInt(RD_ID, PERMISSION_OF_LEAVEHALFDAY);
        editor.commit();
    }

//Request Token
    public String getRequestToken() {
        return prefs.getString(REQUEST_TOKEN, "");
    }

    public void setRequestToken(String PERMISSION_OF_LEAVEHALFDAY) {
        editor.putString(REQUEST_TOKEN, PERMISSION_OF_LEAVEHALFDAY);
        editor.commit();
    }

    public String getSchoolDateCreated() {
        return prefs.getString(SCHOOL_DATE_CREATED, "");
    }

    public void setSchoolDateCreated(String schoolDateCreated) {
        editor.putString(SCHOOL_DATE_CREATED, schoolDateCreated);
        editor.commit();
    }

    public String getWelcomePrefs() {
        return prefs.getString(WELCOME_PREFS, "");
    }

    public void setWelcomePrefs(String schoolDateCreated) {
        editor.putString(WELCOME_PREFS, schoolDateCreated);
        editor.commit();
    }

    public void setSESSION_AUTHORIZATIONCODE(String sessionauthcode) {
        editor.putString(SESSION_AUTHORIZATIONCODE, sessionauthcode);
        editor.commit();
    }
    public String getSESSION_AUTHORIZATIONCODE(){
        return prefs.getString(SESSION_AUTHORIZATIONCODE, "");
    }


    public void setMasterDeviceAddress(String masterDeviceAddress) {
        editor.putString(MASTER_DEVICE_ADDRESS, masterDeviceAddress);
        editor.commit();
    }
    public String getMasterDeviceAddress(){
        // The default is the four-character text "null", not a Java null, so callers must compare
        // against that text to detect an unset address.
        return prefs.getString(MASTER_DEVICE_ADDRESS, "null");
    }


    public void setCheckinInprocess(String checkinInprocess) {
        editor.putString(CHECKIN_INPROCESS, checkinInprocess);
        editor.commit();
    }
    public String getCheckinInprocess(){
        // Check-in state is kept as text, and the default is the string "false" rather than a
        // boolean.
        return prefs.getString(CHECKIN_INPROCESS, "false");
    }


    public void setGatewayCheck(String gatewayCheck) {
        editor.putString(GATEWAY_CHECK, gatewayCheck);
        editor.commit();
    }
    public String getGatewayCheck(){
        // Same "null" text default as getMasterDeviceAddress.
        return prefs.getString(GATEWAY_CHECK, "null");
    }

    public String getStringValue(String key) {
        // Generic readers: a missing key gives null here, -1 from getIntValue and false from
        // getBooleanValue. Each throws ClassCastException if the key holds a value of another
        // type.
        return prefs.getString(key, null);
    }

    public int getIntValue(String key) {
        // The -1 default lets callers tell an absent int from a stored 0, which getSchoolId cannot
        // do.
        return prefs.getInt(key, -1);
    }

    public boolean getBooleanValue(String key) {
        return prefs.getBoolean(key, false);
    }

    public void clearKey(String key) {
        // Removal uses a fresh editor and apply, like saveValue.
        editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    public void setUserName(String username) {
        editor.putString(USER_NAME, username);
        editor.commit();
    }

    public String getUsername() {
        // Returns an empty string until setUserName runs.
        return prefs.getString(USER_NAME, "");
    }
}
