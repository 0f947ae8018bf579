/*
 * Maps the JSON keys fileName, type and response to private fields, and only response has a
 * getter.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.SerializedName;

public class Img_Pojo {
    @SerializedName("fileName")
    private String Image;

    @SerializedName("type")
    private String Title;

    public String getResponse() {
        return Response;
    }

    @SerializedName("response")
    private String Response;
}
