/*
 * Adapts one audio entry, filled through Gson-annotated fields, to the RadioItem interface. Id,
 * name and cover come from vod_id, audio_name and cover_base_url. getAnchor joins the anchor names
 * behind speaker_status_name. The remaining RadioItem getters return fixed null, false, 0 or 1
 * values.
 */
package com.ixsavel.radio.bean;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;
import com.ixsavel.radio.response.GetRadioProgramResponse;
import com.ixsavel.radio.response.TingTingRadioResponse;

import java.util.ArrayList;
import java.util.List;

public class AudiosInfoList
  implements RadioItem
{

    @Expose
    public List<AnchorsList> anchors_info_list;

    @Expose
    public String audio_name;

    @Expose
    public String cover_base_url;

    @Expose
    public int duration;

    @Expose
    public String performer;

    @Expose
    public String play_hls;

    @Expose
    public String play_url;

    @Expose
    public String speaker_status_name;

    @Expose
    public int vod_id;

    public String getAlbumOrVod()
    {
        return null;
    }

    /**
     * Appends each anchor name plus a space, then returns speaker_status_name, a full-width colon
     * and the joined names, or an empty string when the list is empty; for example, names A and B
     * with status S give "S：A B ". A null anchors_info_list throws NullPointerException.
     */
    public String getAnchor()
    {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; ; i++)
        {
            if (i >= this.anchors_info_list.size())
                return this.anchors_info_list.size() == 0 ? "" : this.speaker_status_name + "：" + buffer.toString();
            buffer.append(new StringBuilder(String.valueOf(this.anchors_info_list.get(i).anchor_name)).append(" ").toString());
        }
    }

    public String getCoverUrl()
    {
        // Appending "" makes a null URL come back as the text "null" rather than null.
        return this.cover_base_url + "";
    }

    public boolean getFavorite()
    {
        return false;
    }

    public String getFrequency()
    {
        return null;
    }

    public int getId()
    {
        return this.vod_id;
    }

    public String getName()
    {
        return this.audio_name + "";
    }

    public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list()
    {
        return null;
    }

    public String getEndTime()
    {
        return null;
    }

    public String getProgramName()
    {
        return null;
    }

    public GetRadioProgramResponse.voidInfo getFirstVod()
    {
        return null;
    }

    public int getPlay_type()
    {
        return 0;
    }

    public int getRadio_type()
    {
        return 0;
    }

    public int getProgramType()
    {
        return 0;
    }

    public int getHasProgramList()
    {
        return 1;
    }
}
