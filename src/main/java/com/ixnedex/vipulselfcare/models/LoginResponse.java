package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper of the login and OTP-verify replies: {"data":[LoginDetails]}. Callers use only the
 * first entry.
 */
public class LoginResponse {

    @SerializedName("data")
    @Expose
    private List<LoginDetails> data = null;

    public List<LoginDetails> getData() {
        return data;
    }

}
