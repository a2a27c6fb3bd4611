package com.ixsavel.radio.request;

/**
 * <li>請求 多人電台 接口，
 */

public class TingTingRadioRequest extends BaseRequest{

    /**
     * Declares no fields; the request carries only what BaseRequest defines.
     */
    public TingTingRadioRequest(){

    }
}
