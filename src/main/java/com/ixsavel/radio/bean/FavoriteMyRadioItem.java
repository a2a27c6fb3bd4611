/*
 * A favorited station, filled by Gson or by the setters, exposed both as FavoriteMyFmBase and as
 * RadioItem, and Serializable. getId and getFmId both return fm_id. The String getters append "",
 * so a null field reads as "null". The RadioItem-only getters return fixed values.
 */
package com.ixsavel.radio.bean;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;
import com.ixsavel.radio.response.GetRadioProgramResponse;
import com.ixsavel.radio.response.TingTingRadioResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class FavoriteMyRadioItem
implements FavoriteMyFmBase, RadioItem, Serializable
{

    @Expose
    private String cover_url;

    @Expose
    private int fm_id;

    @Expose
    private String frequency;

    @Expose
    private String name;

    @Expose
    private int program_id;

    @Expose
    private String program_name;

    @Expose
    private int total_play_times;

    public void setFm_id(int fm_id)
    {
        this.fm_id = fm_id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setFrequency(String frequency)
    {
        this.frequency = frequency;
    }

    public void setCover_url(String cover_url)
    {
        this.cover_url = cover_url;
    }

    public void setTotal_play_times(int total_play_times)
    {
        this.total_play_times = total_play_times;
    }

    public void setProgram_id(int program_id)
    {
        this.program_id = program_id;
    }

    public void setProgram_name(String program_name)
    {
        this.program_name = program_name;
    }

    public String getAlbumOrVod()
    {
        return null;
    }

    public String getAnchor()
    {
        return null;
    }

    public String getCoverUrl()
    {
        return this.cover_url + "";
    }

    public String getEndTime()
    {
        return null;
    }

    public GetRadioProgramResponse.voidInfo getFirstVod()
    {
        return null;
    }

    public String getFmName()
    {
        return this.name + "";
    }

    public String getFrequency()
    {
        return this.frequency + "";
    }

    /**
     * Returns fm_id, the same as getFmId, so the RadioItem id is the station id rather than
     * program_id.
     */
    public int getId()
    {
        return this.fm_id;
    }

    /**
     * Always true through FavoriteMyFmBase, while getFavorite below always returns false, so the
     * answer depends on which interface the caller goes through.
     */
    public boolean getIsFavorite()
    {
        return true;
    }

    /**
     * Same value as getFmName; both read name.
     */
    public String getName()
    {
        return this.name + "";
    }

    public int getPlayTimes()
    {
        return this.total_play_times;
    }

    public int getPlay_type()
    {
        return 0;
    }

    public String getProgramName()
    {
        return this.program_name + "";
    }

    public int getRadio_type()
    {
        return 0;
    }

    /**
     * RadioItem's favorite flag, fixed at false, unlike getIsFavorite.
     */
    public boolean getFavorite()
    {
        return false;
    }

    public int getProgramId()
    {
        return this.program_id;
    }

    public int getProgramType()
    {
        return 0;
    }

    public int getFmId()
    {
        return this.fm_id;
    }

    public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list()
    {
        return null;
    }

    /**
     * Fixed at 1, the same value AudiosInfoList reports.
     */
    public int getHasProgramList()
    {
        return 1;
    }

}
