/*
 * Runs on the activity's thread and turns message codes into changes on NewModeActivity. Each
 * panel level (radio, tag, program, album, history, play list) is inflated from the same
 * playercell layout when its code arrives, wired to a NewModeAdapter and put on screen. Most build
 * cases require the earlier levels to exist and their own panel to be null, so a repeated message
 * is ignored and the panels form a chain. Other codes switch tabs, tear down the history and play
 * list panels, update the clock title, step the dot animation and forward player or swipe events.
 * All state lives on the activity, so the order of messages decides what each case sees.
 */
package com.ixsavel.radio.newMode;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsavel.radio.R;
import com.ixsavel.radio.adapter.NewModeAdapter;
import com.ixsavel.radio.mview.XListView;
import com.ixsavel.radio.data.TimeUtil;

class NewModeHandler extends Handler {

    /**
     * The activity whose fields every case reads and writes; the click listeners created here
     * reach it through this field.
     */
    final NewModeActivity activity;

    NewModeHandler(NewModeActivity a) {
        // The no-argument Handler constructor binds to the Looper of the creating thread, and
        // every view change below runs on that thread.
        super();

        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Posted by ReloadClickListener.
            case 2049:
                activity.reloadRadioList();
                break;
            // Posted by HomeClickListener. It sends the user to the launcher without finishing
            // this activity.
            case 2050:
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                activity.startActivity(intent);
                break;
            // Tab switch, with arg1 as the tab index. Loading state and the radio list are reset
            // before the new load starts. Tab 0 loads the channel by channelId with the play icon
            // hidden. Tabs 1, 2, 3 and 5 load radios with the icon shown; 2, 3 and 5 load by a
            // type string. Tab 4 refreshes albums without the icon. Any other index leaves the
            // list empty.
            case 4098:
                activity.resetLoading();
                activity.tabType = msg.arg1;
                activity.clearList(activity.radioList);
                switch (activity.tabType) {
                    case 0:
                        activity.resetFlags();
                        activity.showPlayIcon = false;
                        activity.loadChannel(0, activity.channelId, false, false, false);
                        break;
                    case 1:
                        activity.showPlayIcon = true;
                        activity.loadRadios(false, 0);
                        break;
                    case 2:
                        activity.showPlayIcon = true;
                        activity.loadRadioByType("music", 0, false, 0);
                        break;
                    case 3:
                        activity.showPlayIcon = true;
                        activity.loadRadioByType("guangbo", 1, false, 0);
                        break;
                    case 4:
                        activity.showPlayIcon = false;
                        activity.refreshAlbums(false);
                        break;
                    case 5:
                        activity.showPlayIcon = true;
                        activity.loadRadioByType("guowai", 0, false, 0);
                        break;
                }
                break;
            // Builds the radio panel, the first level below the channel panel. It runs only after
            // the channel panel exists and while no radio panel does.
            case 4099:
                activity.resetLoading();
                if (activity.radioPanel == null && activity.channelPanel != null) {
                    activity.initTabView(1);

                    activity.radioPanel = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.playercell, null);
                    TextView radioTitle = (TextView) activity.radioPanel.findViewById(R.id.cell_title);
                    ImageView backIcon = (ImageView) activity.radioPanel.findViewById(R.id.cell_back);
                    // Back hides panels through EditClickListener, and the edit icon is hidden at
                    // this level.
                    backIcon.setOnClickListener(new EditClickListener(this));
                    activity.tagIcon = (ImageView) activity.radioPanel.findViewById(R.id.cell_edit);
                    activity.tagIcon.setVisibility(View.GONE);
                    activity.tagAdapter = new NewModeAdapter(activity);
                    activity.tagListView = (XListView) activity.radioPanel.findViewById(R.id.cell_list);
                    activity.setItemClickListenerFor(activity.tagListView);

                    if (activity.currentChannel != null) {
                        radioTitle.setText(activity.currentChannel.getName());
                    }

                    // The adapter gets play index 1, matching the level 1 passed to setupAdapter
                    // below. The tag, program and album panels use 2, 3 and 4 in the same way.
                    activity.tagAdapter.setData(activity.radioList, activity.viewMode);
                    activity.tagAdapter.setPlayIndex(1);
                    activity.tagAdapter.setPlayRecords(activity.playStack);
                    activity.tagAdapter.setViewMode(activity.listState);
                    activity.tagAdapter.setShowPlayIcon(activity.showPlayIcon);
                    activity.tagListView.setAdapter(activity.tagAdapter);
                    if (activity.autoPlay) {
                        activity.setupListView(activity.tagListView, true);
                    } else {
                        activity.setupListView(activity.tagListView, false);
                    }

                    // Shown without animation, unlike the expandPending path of the deeper panels.
                    activity.showPanelStatic(activity.radioPanel);
                    activity.setupAdapter(1, activity.radioList, activity.tagListView, activity.tagAdapter);

                    activity.listState = 1;
                    activity.expandPending = false;
                }
                break;
            // Builds the tag panel from tagList on top of the channel and radio panels.
            case 4101:
                if (activity.tagPanel == null && activity.radioPanel != null && activity.channelPanel != null) {
                    activity.tagPanel = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.playercell, null);
                    LinearLayout cellLayout = (LinearLayout) activity.tagPanel.findViewById(R.id.player_cell2);
                    activity.setLayoutBackground(cellLayout);
                    activity.radioTitle = (TextView) activity.tagPanel.findViewById(R.id.cell_title);
                    ImageView backIcon = (ImageView) activity.tagPanel.findViewById(R.id.cell_back);
                    backIcon.setOnClickListener(new DoneClickListener(this));
                    activity.radioIcon = (ImageView) activity.tagPanel.findViewById(R.id.cell_edit);
                    activity.radioIcon.setOnClickListener(new ToggleClickListener(this));

                    // The edit icon shows only when showCloseIcons is set; the program and album
                    // panels follow the same rule.
                    if (activity.showCloseIcons) {
                        activity.radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        activity.radioIcon.setVisibility(View.GONE);
                    }

                    ImageView collapseIcon = (ImageView) activity.tagPanel.findViewById(R.id.cell_collpase);
                    // With listState 2 the collapse icon is invisible but keeps its space;
                    // otherwise it shows.
                    if (activity.listState == 2) {
                        collapseIcon.setVisibility(View.INVISIBLE);
                    } else {
                        collapseIcon.setVisibility(View.VISIBLE);
                    }

                    activity.radioAdapter = new NewModeAdapter(activity);
                    activity.radioListView = (XListView) activity.tagPanel.findViewById(R.id.cell_list);
                    activity.setItemClickListenerFor(activity.radioListView);
                    activity.radioAdapter.setData(activity.tagList, activity.viewMode);
                    activity.radioAdapter.setPlayIndex(2);
                    activity.radioAdapter.setPlayRecords(activity.playStack);
                    activity.radioAdapter.setShowPlayIcon(activity.showPlayIcon);
                    // When an expand is pending, view mode 2 is applied later, after selection, so
                    // listState is not used here.
                    if (!activity.expandPending) {
                        activity.radioAdapter.setViewMode(activity.listState);
                    }
                    activity.radioListView.setAdapter(activity.radioAdapter);

                    // Expand path: take currentRadio from programs at currentRadioIndex, animate
                    // the panel in, then select by radioType. Type 1 selects row 0 with no marker.
                    // Type 2 selects and marks the row of currentLiveInfo and scrolls to it. Any
                    // other type leaves selection untouched.
                    if (activity.expandPending) {

                        // An index past the end keeps the earlier currentRadio instead of
                        // throwing.
                        if (activity.currentRadioIndex < activity.programs.size()) {
                            activity.currentRadio = activity.programs.get(activity.currentRadioIndex);
                        }

                        activity.showPanel(activity.tagPanel);

                        if (activity.radioType == 1) {
                            activity.radioAdapter.setSelectedPosition(0);
                            activity.radioAdapter.setMarkerPosition(-1);
                        } else if (activity.radioType == 2) {
                            int position = activity.findCurrentIndex(activity.currentLiveInfo);
                            activity.radioAdapter.setSelectedPosition(position);
                            activity.radioAdapter.setMarkerPosition(position);
                            activity.radioListView.setSelection(position);
                        }

                        activity.radioAdapter.setViewMode(2);
                        activity.radioAdapter.notifyDataSetChanged();
                    } else {
                        activity.showPanelStatic(activity.tagPanel);
                        activity.radioAdapter.setMarkerPosition(activity.findMarkerPosition());
                        activity.setupAdapter(2, activity.tagList, activity.radioListView, activity.radioAdapter);
                    }

                    // The title is set only when a current radio exists; otherwise the layout's
                    // own text stays.
                    if (activity.currentRadio != null) {
                        activity.radioTitle.setText(activity.currentRadio.getName());
                    }

                    if (activity.autoPlay) {
                        activity.setupListView(activity.radioListView, true);
                    } else {
                        activity.setupListView(activity.radioListView, false);
                    }

                    // Resetting listState, scrollPosition and expandPending here makes a pending
                    // expand apply to one panel build only.
                    activity.listState = 1;
                    activity.scrollPosition = 0;
                    activity.expandPending = false;

                    activity.resetLoading();
                }
                break;
            // Builds the program panel, the third level, from programListA. The steps match the
            // tag panel, but the expand path sets currentTag instead of currentRadio and the
            // adapter is level 3.
            case 4102:
                if (activity.programPanel == null && activity.tagPanel != null && activity.radioPanel != null && activity.channelPanel != null) {
                    activity.programPanel = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.playercell, null);
                    LinearLayout cellLayout = (LinearLayout) activity.programPanel.findViewById(R.id.player_cell2);
                    activity.setLayoutBackground(cellLayout);
                    activity.programTitle = (TextView) activity.programPanel.findViewById(R.id.cell_title);
                    ImageView backIcon = (ImageView) activity.programPanel.findViewById(R.id.cell_back);
                    backIcon.setOnClickListener(new ManageClickListener(this));
                    activity.programIcon = (ImageView) activity.programPanel.findViewById(R.id.cell_edit);
                    activity.programIcon.setOnClickListener(new SwitchClickListener(this));

                    if (activity.showCloseIcons) {
                        activity.programIcon.setVisibility(View.VISIBLE);
                    } else {
                        activity.programIcon.setVisibility(View.GONE);
                    }

                    ImageView collapseIcon = (ImageView) activity.programPanel.findViewById(R.id.cell_collpase);
                    if (activity.listState == 2) {
                        collapseIcon.setVisibility(View.INVISIBLE);
                    } else {
                        collapseIcon.setVisibility(View.VISIBLE);
                    }

                    activity.programAdapter = new NewModeAdapter(activity);
                    activity.programListView = (XListView) activity.programPanel.findViewById(R.id.cell_list);
                    activity.setItemClickListenerFor(activity.programListView);
                    activity.programAdapter.setData(activity.programListA, activity.viewMode);
                    activity.programAdapter.setPlayIndex(3);
                    activity.programAdapter.setShowPlayIcon(activity.showPlayIcon);
                    activity.programAdapter.setPlayRecords(activity.playStack);
                    if (!activity.expandPending) {
                        activity.programAdapter.setViewMode(activity.listState);
                    }
                    activity.programListView.setAdapter(activity.programAdapter);

                    if (activity.expandPending) {

                        if (activity.currentRadioIndex < activity.programs.size()) {
                            activity.currentTag = activity.programs.get(activity.currentRadioIndex);
                        }

                        activity.showPanel(activity.programPanel);

                        if (activity.radioType == 1) {
                            activity.programAdapter.setSelectedPosition(0);
                            activity.programAdapter.setMarkerPosition(-1);
                        } else if (activity.radioType == 2) {
                            int position = activity.findCurrentIndex(activity.currentLiveInfo);
                            activity.programAdapter.setSelectedPosition(position);
                            activity.programAdapter.setMarkerPosition(position);
                            activity.programListView.setSelection(position);
                        }

                        activity.programAdapter.setViewMode(2);
                        activity.programAdapter.notifyDataSetChanged();
                    } else {
                        activity.showPanelStatic(activity.programPanel);
                        activity.programAdapter.setMarkerPosition(activity.findMarkerPosition());
                        activity.setupAdapter(3, activity.programListA, activity.programListView, activity.programAdapter);
                    }

                    if (activity.currentTag != null) {
                        activity.programTitle.setText(activity.currentTag.getName());
                    }

                    if (activity.autoPlay) {
                        activity.setupListView(activity.programListView, true);
                    } else {
                        activity.setupListView(activity.programListView, false);
                    }

                    activity.listState = 1;
                    activity.scrollPosition = 0;
                    activity.expandPending = false;

                    activity.resetLoading();
                }
                break;
            // Builds the history panel from historyItems. Unlike the level panels it needs no
            // parent panel, only that it does not exist yet.
            case 4097:
                if (activity.historyPanel == null) {
                    activity.historyIndex = -1;
                    activity.historyPanel = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.playercell, null);
                    TextView title = (TextView) activity.historyPanel.findViewById(R.id.cell_title);
                    ImageView onKeyDown = (ImageView) activity.historyPanel.findViewById(R.id.cell_back);
                    onKeyDown.setOnClickListener(new RefreshClickListener(this));
                    title.setTextColor(activity.getResources().getColor(R.color.list_selected));

                    // The title names the item being edited. After launch with no play list panel,
                    // it is the first set one of currentSubTag, currentTag and currentRadio. With
                    // a play list panel it is the program at currentRadioIndex. Before launch with
                    // no play list panel the title is left unset.
                    if (NewModeActivity.sIsLaunched) {
                        if (activity.playListPanel == null) {
                            if (activity.currentSubTag != null) {
                                title.setText(activity.currentSubTag.getName());
                            } else if (activity.currentTag != null) {
                                title.setText(activity.currentTag.getName());
                            } else if (activity.currentRadio != null) {
                                title.setText(activity.currentRadio.getName());
                            }
                        } else {
                            // Precondition: currentRadioIndex must be a valid index into programs,
                            // or get throws IndexOutOfBoundsException.
                            title.setText(activity.programs.get(activity.currentRadioIndex).getName());
                        }
                    } else {
                        if (activity.playListPanel != null) {
                            title.setText(activity.programs.get(activity.currentRadioIndex).getName());
                        }
                    }

                    // This view is looked up by a numeric resource id and cast to TextView. It
                    // becomes the save button, wired to SaveEditClickListener.
                    TextView editIcon = (TextView) activity.historyPanel.findViewById(2131099680);
                    // viewMode is set to 1 before setData so that the adapter receives it;
                    // SaveEditClickListener and case 4115 set it back to 0.
                    activity.viewMode = 1;
                    editIcon.setVisibility(View.VISIBLE);
                    editIcon.setOnClickListener(new SaveEditClickListener(this));

                    activity.historyAdapter = new NewModeAdapter(activity);
                    activity.historyAdapter.setData(activity.historyItems, activity.viewMode);
                    activity.historyAdapter.setPlayIndex(activity.historyIndex);
                    activity.historyAdapter.setPlayRecords(activity.playStack);
                    activity.historyAdapter.setViewMode(activity.listState);
                    activity.historyAdapter.setDownloadedIds(activity.programIdMap);
                    activity.historyAdapter.setShowPlayIcon(false);
                    activity.historyListView = (XListView) activity.historyPanel.findViewById(R.id.cell_list);
                    activity.historyListView.setAdapter(activity.historyAdapter);
                    activity.setupListView(activity.historyListView, false);

                    activity.setItemClickListenerFor(activity.historyListView);

                    activity.showPanelStatic(activity.historyPanel);

                    activity.turntable.setViewModel(true);
                    activity.listState = 1;
                }
                break;
            // Ends the pull-to-refresh state on the radio panel's list, if that panel was built.
            case 4103:
                if (activity.tagListView != null) {
                    activity.tagListView.stopRefresh();
                }
                break;
            // Turns off pull-to-load-more on the radio panel's list, if that panel was built.
            case 4104:
                if (activity.tagListView != null) {
                    activity.tagListView.setPullLoadEnable(false);
                }
                break;
            // Builds the play list panel from playList. If the panel already exists, it only
            // clears pendingReset; pendingReset ends false on both paths.
            case 4105:
                if (activity.playListPanel != null) {
                    activity.pendingReset = false;
                } else {
                    activity.playListPanel = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.playercell, null);
                    LinearLayout cellLayout = (LinearLayout) activity.playListPanel.findViewById(R.id.player_cell2);
                    cellLayout.setBackgroundResource(R.drawable.bg_tab);
                    activity.progressTitle = (TextView) activity.playListPanel.findViewById(R.id.cell_title);
                    ImageView backIcon = (ImageView) activity.playListPanel.findViewById(R.id.cell_back);
                    // The back icon is hidden, so its RetryClickListener cannot be tapped while
                    // the icon stays gone.
                    backIcon.setVisibility(View.GONE);
                    backIcon.setOnClickListener(new RetryClickListener(this));
                    ImageView icon = (ImageView) activity.playListPanel.findViewById(R.id.cell_collpase);
                    icon.setVisibility(View.INVISIBLE);

                    activity.playListIcon = (ImageView) activity.playListPanel.findViewById(R.id.cell_edit);
                    activity.playListIcon.setOnClickListener(new CollapseClickListener(this));

                    activity.setRadioType(activity.radioType);

                    activity.resetPlayCounter();
                    // albumList is refilled with playList's current entries, and the adapter shows
                    // albumList, so later additions to or removals from playList do not show here
                    // until the panel is rebuilt.
                    activity.albumList.clear();
                    activity.albumList.addAll(activity.playList);
                    activity.playListAdapter = new NewModeAdapter(activity);
                    activity.playListAdapter.setData(activity.albumList, activity.viewMode);

                    // Play index -1 is used here, unlike the 1 to 4 of the level panels.
                    activity.playListAdapter.setPlayIndex(-1);
                    activity.playListAdapter.setPlayRecords(activity.playStack);

                    activity.playListAdapter.setViewMode(activity.listState);
                    activity.playListAdapter.setDownloadedIds(activity.programIdMap);
                    activity.playListAdapter.setShowPlayIcon(false);
                    activity.playListView = (XListView) activity.playListPanel.findViewById(R.id.cell_list);
                    activity.playListView.setAdapter(activity.playListAdapter);
                    activity.setupListView(activity.playListView, false);

                    activity.attachPanel(activity.playListPanel);

                    activity.setItemClickListenerFor(activity.playListView);

                    activity.turntable.setViewModel(true);
                    activity.refreshViewModel();

                    activity.listState = 1;
                    // The play records set above are replaced by the result of prepareFilter over
                    // playList and this list view, and notifyDataSetChanged redraws the list with
                    // them.
                    activity.playListAdapter.setPlayRecords(activity.prepareFilter(activity.playList, activity.playListView));
                    activity.playListAdapter.notifyDataSetChanged();

                    activity.updateListButtons();
                    activity.updatePlayButtons();

                    activity.pendingReset = false;
                }
                break;
            // Player events are passed whole, with their arg and obj fields, to the activity.
            case 4114:
                activity.handlePlayerMessage(msg);
                break;
            // Writes the current hour and minute from TimeUtil into the title view.
            case 4113:
                activity.titleView.setText(TimeUtil.currentHourMinute());
                break;
            // Tears down the history and play list panels, whichever exist. Each is animated out,
            // removed from playPanelContainer and has its fields nulled, so cases 4097 and 4105
            // can build it again. Afterwards the temp lists are removed, the loading flag is set
            // and the play panel is shown according to whether the list is collapsed.
            case 4115:
                if (activity.historyPanel != null) {
                    activity.hidePanelAnimated(activity.historyPanel);
                    activity.playPanelContainer.removeView(activity.historyPanel);
                    // History rows are cleared too, and viewMode goes back to 0 from the 1 set
                    // when the panel was built.
                    activity.clearList(activity.historyItems);
                    activity.historyAdapter = null;
                    activity.historyPanel = null;
                    activity.viewMode = 0;
                }

                if (activity.playListPanel != null) {
                    activity.hidePanelAnimated(activity.playListPanel);
                    activity.playPanelContainer.removeView(activity.playListPanel);
                    activity.playListPanel = null;
                    activity.playListAdapter = null;
                    activity.resetViewModel();
                    activity.updateListButtons();
                }

                activity.removeTempLists();
                activity.setLoadingFlag(true);
                activity.setPlayPanelVisible(activity.isListCollapsed());
                break;
            // Steps the dot animation, with arg1 choosing the step. Steps 2 and 3 hide the current
            // dot and start the next one only while animating. Step 4 hides the third dot and,
            // unless fromNotificationFlag is set, the dim overlay. Step 5 hides the fourth dot,
            // starts the fifth and clears fromNotificationFlag. Other values do nothing.
            case 4116:
                if (2 == msg.arg1) {
                    activity.dotOne.setVisibility(View.GONE);
                    if (activity.animating) {
                        activity.animateView(activity.dotTwo, 3);
                    }
                } else if (3 == msg.arg1) {
                    activity.dotTwo.setVisibility(View.GONE);
                    if (activity.animating) {
                        activity.animateView(activity.dotThree, 4);
                    }
                } else if (4 == msg.arg1) {
                    if (!activity.fromNotificationFlag) {
                        activity.dimOverlay.setVisibility(View.GONE);
                    }
                    activity.dotThree.setVisibility(View.GONE);
                } else if (5 == msg.arg1) {
                    activity.dotFour.setVisibility(View.GONE);
                    activity.animateView(activity.dotFive, 4);
                    activity.fromNotificationFlag = false;
                }
                break;
            // Replays a swipe from the touch start coordinates the activity stored earlier.
            case 4117:
                activity.handleSwipe(activity.touchStartX, activity.touchStartY);
                break;
            // Builds the album panel, the fourth level, from programListB; it needs all four
            // earlier panels. Unlike the tag and program panels it has no expand path, and it
            // always passes false to setupListView whatever autoPlay is.
            case 4112:
                if (activity.albumPanel == null && activity.programPanel != null && activity.tagPanel != null && activity.radioPanel != null && activity.channelPanel != null) {
                    activity.albumPanel = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.playercell, null);
                    LinearLayout cellLayout = (LinearLayout) activity.albumPanel.findViewById(R.id.player_cell2);
                    activity.setLayoutBackground(cellLayout);
                    activity.albumTitle = (TextView) activity.albumPanel.findViewById(R.id.cell_title);
                    ImageView backIcon = (ImageView) activity.albumPanel.findViewById(R.id.cell_back);
                    backIcon.setOnClickListener(new AlbumBackClickListener(this));
                    activity.albumIcon = (ImageView) activity.albumPanel.findViewById(R.id.cell_edit);
                    activity.albumIcon.setOnClickListener(new AlbumEditClickListener(this));

                    if (activity.showCloseIcons) {
                        activity.albumIcon.setVisibility(View.VISIBLE);
                    } else {
                        activity.albumIcon.setVisibility(View.GONE);
                    }

                    ImageView collapseIcon = (ImageView) activity.albumPanel.findViewById(R.id.cell_collpase);
                    if (activity.listState == 2) {
                        collapseIcon.setVisibility(View.INVISIBLE);
                    } else {
                        collapseIcon.setVisibility(View.VISIBLE);
                    }

                    activity.albumAdapter = new NewModeAdapter(activity);
                    activity.albumListView = (XListView) activity.albumPanel.findViewById(R.id.cell_list);
                    activity.setItemClickListenerFor(activity.albumListView);

                    // The title comes from currentSubTag when that is set.
                    if (activity.currentSubTag != null) {
                        activity.albumTitle.setText(activity.currentSubTag.getName());
                    }

                    activity.albumAdapter.setData(activity.programListB, activity.viewMode);
                    activity.albumAdapter.setPlayIndex(4);
                    activity.albumAdapter.setPlayRecords(activity.playStack);
                    activity.albumAdapter.setViewMode(activity.listState);
                    activity.albumAdapter.setShowPlayIcon(activity.showPlayIcon);
                    activity.albumListView.setAdapter(activity.albumAdapter);

                    activity.showPanelStatic(activity.albumPanel);

                    activity.setupListView(activity.albumListView, false);
                    activity.setupAdapter(4, activity.programListB, activity.albumListView, activity.albumAdapter);

                    activity.listState = 1;
                    activity.scrollPosition = 0;
                    activity.expandPending = false;

                    activity.resetLoading();
                }
                break;
            default:
                break;
        }
    }

}
