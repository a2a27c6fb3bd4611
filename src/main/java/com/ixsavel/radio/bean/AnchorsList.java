/*
 * Gson-annotated anchor entry holding an anchor id, its display name and a user id.
 */
package com.ixsavel.radio.bean;

import com.google.gson.annotations.Expose;

public class AnchorsList
{
  @Expose
  public int anchor_id;
  
  @Expose
  public String anchor_name;
  
  @Expose
  public int userid;
}
