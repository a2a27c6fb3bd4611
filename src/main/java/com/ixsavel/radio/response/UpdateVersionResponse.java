/*
 * Gson model for an update check: data.new_versions holds force, intro, url and v as strings, and
 * nothing here parses or checks them.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

/**
 * 检测更新
 *
 */
public class UpdateVersionResponse extends BaseResponse{

    @Expose
    public UpdateVersionResponse.UpdateResult data;

    /**
     * Static, so it can be created without an enclosing response.
     */
    public static class UpdateInfo
    {
      @Expose public String force;
      @Expose public String intro;
      @Expose public String url;
      @Expose public String v;
    }

    public class UpdateResult
    {
      @Expose public UpdateVersionResponse.UpdateInfo new_versions;

    }
}
