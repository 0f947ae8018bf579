package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the receipt-photo upload.
 */
public class ESMS_Image_Upload_Response {

    /**
     * The stored file's URL when the upload succeeded.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
