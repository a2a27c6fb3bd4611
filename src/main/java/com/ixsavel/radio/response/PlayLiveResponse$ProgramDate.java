package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

/**
 * Takes no constructor argument, unlike its siblings, so it can be built directly.
 */
public class PlayLiveResponse$ProgramDate
{
  @Expose public String date;
  @Expose public String title;
}
