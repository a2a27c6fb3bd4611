package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Numeric error code and message, both marked with Gson's Expose annotation.
 */
public class ErrorCodeResp {

    @Expose
    public int errno;
    @Expose
    public String error;
}
