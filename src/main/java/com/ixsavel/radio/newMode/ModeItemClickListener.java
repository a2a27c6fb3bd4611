/*
 * Handles a tap on a list of modes. With no network it only shows a connection-error toast;
 * otherwise it sets the activity's selectedMode to 1 and passes the tapped row's id, cast to int,
 * to setRadioType.
 */
package com.ixsavel.radio.newMode;

import android.view.View;
import android.widget.AdapterView;
import com.ixsavel.radio.R;
import com.ixsavel.radio.data.NetworkUtils;
import com.ixsavel.radio.data.ToastUtil;

class ModeItemClickListener implements AdapterView.OnItemClickListener
{
    final NewModeActivity newModeActivity;

    ModeItemClickListener(NewModeActivity newModeActivity)
    {
        this.newModeActivity = newModeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        if (!NetworkUtils.isNetworkConnected())
        {
            ToastUtil.showToast(newModeActivity, R.string.station_connection_error);
        }
        else
        {
            newModeActivity.selectedMode = 1;
            newModeActivity.setRadioType((int) id);
        }
    }
}
