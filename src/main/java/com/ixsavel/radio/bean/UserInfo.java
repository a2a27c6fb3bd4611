/*
 * Gson-annotated user profile with counts, a session key and flags, plus an inner AnchorFmInfo for
 * the station tied to the anchor.
 */
package com.ixsavel.radio.bean;

import com.google.gson.annotations.Expose;

public class UserInfo
{
  @Expose
  public UserInfo.AnchorFmInfo anchor_fm_info;

  @Expose
  public int anchor_id;

  @Expose
  public String anchor_intro;

  @Expose
  public String face_url;

  @Expose
  public int fans_total;

  @Expose
  public int follow_total;

  @Expose
  public int gender;

  @Expose
  public int is_new_user;

  @Expose
  public String location;

  @Expose
  public int message_acl;

  @Expose
  public String nickname;

  @Expose
  public String session_key;

  @Expose
  public String sign;

  @Expose
  public int userid;

  @Expose
  public int vip_level;

  /**
   * Non-static inner class, so each instance belongs to an enclosing UserInfo.
   */
  public class AnchorFmInfo
  {
    @Expose
    public int display;

    @Expose
    public int fm_id;

    @Expose
    public String frequency;

    @Expose
    public String name;
  }
}
