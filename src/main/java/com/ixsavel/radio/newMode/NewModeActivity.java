/*
 * onCreate binds the audio service, builds one channel per channel_names entry and starts the
 * clock and status tasks. It then either replays the saved play stack or waits for a location to
 * pick a first play. A row tap goes through onItemChosen to a request task. Its callback calls
 * back into this class (updateProgramLists, startLiveProgram, playAudioAt) and ends in startPlay,
 * which rebuilds and saves the play stack and refreshes the player views. The fields are
 * package-private and the static helpers take the activity as their first argument, so the handler
 * and the callback classes drive the screen through them. The timer tasks start on clockTimer's
 * thread; everything else here runs on the main thread.
 */
package com.ixsavel.radio.newMode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsavel.radio.R;
import com.ixsavel.radio.adapter.NewModeAdapter;
import com.ixsavel.radio.bean.AlbumInfo;
import com.ixsavel.radio.bean.AudiosInfoList;
import com.ixsavel.radio.bean.NewModeTingTingRadioData;
import com.ixsavel.radio.core.AppPreferences;
import com.ixsavel.radio.core.TTApplication;
import com.ixsavel.radio.data.DurationFormat;
import com.ixsavel.radio.data.TimeUtil;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.database.RadioDatabase;
import com.ixsavel.radio.mview.XListView;
import com.ixsavel.radio.play.AudioServiceController;
import com.ixsavel.radio.play.interfaces.IAudioPlayerCallback;
import com.ixsavel.radio.play.lib.Media;
import com.ixsavel.radio.request.ChoiceRadioRequest;
import com.ixsavel.radio.request.GetAreaFrequencyRequest;
import com.ixsavel.radio.request.GetFirstPlayVodResquest;
import com.ixsavel.radio.request.GetLiupaiFrequencyRequest;
import com.ixsavel.radio.request.GetProgramAllRequest;
import com.ixsavel.radio.request.GetRadioProgramAllAudiosRequest;
import com.ixsavel.radio.request.GetRadioProgramRequest;
import com.ixsavel.radio.request.GuangboResquest;
import com.ixsavel.radio.request.PlayLiveRequest;
import com.ixsavel.radio.request.RadioListInfoRequest;
import com.ixsavel.radio.request.TingTingRadioRequest;
import com.ixsavel.radio.response.ChoiceRadioResponse;
import com.ixsavel.radio.response.GetAreaFrequencyResponse;
import com.ixsavel.radio.response.GetLiupaiFrequencyResponse;
import com.ixsavel.radio.response.GetRadioProgramResponse;
import com.ixsavel.radio.response.GuangboResponse;
import com.ixsavel.radio.response.PlayLiveResponse;
import com.ixsavel.radio.response.RadioListInfoResponse;
import com.ixsavel.radio.response.TingTingRadioResponse;
import com.ixsavel.radio.update.UpdateAppManager;
import com.ixsavel.radio.update.UpdateReceiverRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The main screen: the channel tabs over the turntable and the play panels, and the sliding list
 * panels that NewModeHandler builds (4099 stations or categories, 4101 tags or stations or a day's
 * schedule, 4102 and 4112 deeper levels, 4097 the history edit panel, 4105 the play list). It loads
 * through the request tasks' callbacks, plays through the audio service, keeps the play stack of
 * what plays (restored at the next start), favourites, the clock and the sleep timer.
 *
 * A list, adapter or view that the callers name in several ways is one object: the list fields
 * share one instance, and the adapter and view names are pointed at the panel's own whenever a
 * panel is built or torn down (syncPanelNames).
 */
public class NewModeActivity extends AbstractActivity implements IAudioPlayerCallback {
    /** True while the main screen is up. */
    public static boolean sIsLaunched = false;

    // ---- the lists, each one object under all of its names
    final ArrayList<RadioItem> channelList = new ArrayList<RadioItem>();
    /**
     * One list under three names: the rows of the level-1 list (tagListView). refreshAlbums fills
     * it with favourites and loadCategoryList empties it, and clearing it through any name empties
     * all three.
     */
    final ArrayList<RadioItem> radioList = new ArrayList<RadioItem>();
    final ArrayList<RadioItem> radioItems = radioList;
    final ArrayList<RadioItem> levelOneItems = radioList;
    /**
     * Rows of the level-2 list (radioListView): a category's tags, an area's or a genre's
     * stations, or the day's programs when a level-1 station plays.
     */
    final ArrayList<RadioItem> tagList = new ArrayList<RadioItem>();
    final ArrayList<RadioItem> levelTwoItems = tagList;
    /**
     * Rows of the level-3 list (programListView), where a tag's stations or a level-2 station's
     * day are shown.
     */
    final ArrayList<RadioItem> programListA = new ArrayList<RadioItem>();
    final ArrayList<RadioItem> subTagList = programListA;
    final ArrayList<RadioItem> levelThreeItems = programListA;
    final ArrayList<RadioItem> programListB = new ArrayList<RadioItem>();
    final ArrayList<RadioItem> levelFourItems = programListB;
    /** The list the playing item was chosen from; currentRadioIndex indexes it. */
    final ArrayList<RadioItem> fmList = new ArrayList<RadioItem>();
    final ArrayList<RadioItem> programs = fmList;
    final ArrayList<RadioItem> allRadioList = new ArrayList<RadioItem>();
    final ArrayList<RadioItem> allAudiosList = new ArrayList<RadioItem>();
    final ArrayList<RadioItem> historyItems = allAudiosList;
    final ArrayList<RadioItem> albumList = new ArrayList<RadioItem>();
    /**
     * The play list panel's rows. startLiveProgram fills it with a live day's programs and
     * playAudioAt with an album's audios. While it is empty, the list button only shows a toast.
     */
    final ArrayList<RadioItem> playList = new ArrayList<RadioItem>();
    final ArrayList<RadioItem> liveProgramItems = new ArrayList<RadioItem>();
    /**
     * The audios the player was last loaded with, in the player's order. currentAudioIndex indexes
     * it, and completion and the previous and next buttons step through it.
     */
    final ArrayList<AudiosInfoList> audioInfoList = new ArrayList<AudiosInfoList>();
    /**
     * What plays, level by level: the channel, then each list's chosen item, ended by an entry
     * with mPlayId -3. The adapters mark their playing row from it.
     */
    final ArrayList<AlbumInfo> playStack = new ArrayList<AlbumInfo>();
    final ArrayList<AlbumInfo> albumInfoList = playStack;
    List<RadioItem> cachedTagList;
    List<RadioItem> cachedProgramListA;
    List<RadioItem> cachedProgramListB;
    /** The history items chosen in the edit panel, by id. */
    final Map<Integer, Integer> programIdMap = new HashMap<Integer, Integer>();

    // ---- what is chosen and what plays
    RadioItem currentChannel;
    /**
     * The chosen path, one item per level: currentRadio from the level-1 list, currentTag from
     * level 2 and currentSubTag from level 3. rebuildPlayStack writes them in this order.
     */
    RadioItem currentRadio;
    RadioItem currentTag;
    RadioItem currentSubTag;
    RadioItem currentSubSubTag;
    /** The genre whose stations the level-2 list shows, kept while one of them plays. */
    RadioItem currentGenre;
    RadioItem selectedItemOne;
    RadioItem selectedItemTwo;
    RadioItem selectedItemThree;
    RadioItem selectedItemFour;
    AlbumInfo currentAlbum;
    /**
     * The day whose programs are played by list taps and by the previous and next buttons;
     * tryPlayLiveWithPausedMusic sets it.
     */
    PlayLiveResponse.PlayLiveInfo currentLiveData;
    PlayLiveResponse.PlayLiveInfo pendingLiveData;
    PlayLiveResponse.PlayLiveInfo displayedLiveData;
    PlayLiveResponse.PlayLiveInfo currentLiveInfo;
    String playingTitle = "";
    String pageTitle = "";

    // ---- adapters, views and panels
    NewModeAdapter tagAdapter;
    NewModeAdapter levelOneAdapter;
    NewModeAdapter radioAdapter;
    NewModeAdapter levelTwoAdapter;
    NewModeAdapter radioListAdapter;
    NewModeAdapter programAdapter;
    NewModeAdapter programAdapterA;
    NewModeAdapter levelThreeAdapter;
    NewModeAdapter collectionsAdapter;
    NewModeAdapter albumAdapter;
    NewModeAdapter programAdapterB;
    NewModeAdapter historyAdapter;
    NewModeAdapter playListAdapter;
    NewModeAdapter liveProgramAdapter;
    NewModeAdapter channelAdapter;
    LinearLayout channelPanel;
    /**
     * Panels are null while closed. Their names are offset from their lists': radioPanel holds
     * tagListView (level 1), tagPanel holds radioListView (level 2), programPanel holds
     * programListView and albumPanel holds albumListView.
     */
    LinearLayout radioPanel;
    LinearLayout tagPanel;
    LinearLayout programPanel;
    LinearLayout albumPanel;
    LinearLayout historyPanel;
    LinearLayout playListPanel;
    XListView tagListView;
    XListView radioListView;
    XListView programListView;
    XListView albumListView;
    XListView historyListView;
    XListView playListView;
    XListView levelTwoView;
    XListView levelThreeView;
    XListView liveProgramView;
    TextView radioTitle;
    TextView programTitle;
    TextView albumTitle;
    TextView progressTitle;
    TextView levelTwoTitleView;
    TextView levelThreeTitleView;
    TextView radioNameView;
    TextView programNameViewA;
    TextView programNameViewB;
    TextView titleView;
    TextView playTimeView;
    TextView playTimeViewMini;
    TextView endTimeView;
    TextView playingTitleView;
    TextView programNameView;
    ImageView tagIcon;
    ImageView radioIcon;
    ImageView programIcon;
    ImageView albumIcon;
    ImageView playListIcon;
    ImageView guideIconView;
    TextView playView;
    TextView favoriteView;
    TextView timerView;
    View fullPlayPanel;
    View miniPlayPanel;
    View loadingView;
    View dimOverlay;
    View guideAnchorView;
    View dotOne;
    View dotTwo;
    View dotThree;
    View dotFour;
    View dotFive;
    ViewGroup playPanelContainer;
    ViewGroup programContainer;
    SeekBar playSeekBar;
    SeekBar playSeekBarMini;
    TurntableView turntable;
    /**
     * anchorLocation[1] is how far, in pixels, showFlyingIcon moves the guide icon down.
     */
    final int[] anchorLocation = new int[2];
    /**
     * The top bar's children in order, so a tab's index is its child index and, through markTab,
     * its channel's index.
     */
    private final List<TextView> tabViews = new ArrayList<TextView>();

    // ---- state
    int tabType = 0;
    int channelId = 0;
    int viewMode = 0;
    int listState = 1;
    int scrollPosition;
    int radioType;
    int currentRadioIndex;
    int currentProgramIndex;
    int currentAudioIndex;
    int historyIndex = -1;
    /** The panel level (3 to 5) of the list the playing item came from. */
    int playSourceType;
    /** The list level (1 or 2) whose next panel shows the day that plays, 0 for none. */
    int scheduleListType;
    /** 3 while a live station plays. */
    int playType;
    /** 1 on-demand audio, 2 live. */
    int contentType;
    int playState;
    int liveMode = 1;
    int liveListState;
    int listScrollState;
    int loadMode;
    int loadStage;
    /** 1 while a chosen item is loading to play, 0 when the play stack is being restored. */
    int playMode;
    int subTabIndex;
    int requestIndex = -1;
    int choiceIndex = -1;
    int matchedId;
    int startOffset;
    int playCounter;
    /** Stations a page, for the radio lists and the area and genre lists. */
    int pageSize = 5;
    /**
     * The last page asked for. loadMore raises it before the request; a refresh or a new choice
     * sets it back to 1.
     */
    int pageNumber = 1;
    /**
     * The page size of the area and genre station requests.
     */
    int pageLimit = 5;
    int touchStartX;
    int touchStartY;
    int selectedMode;
    int playPositionMs;
    long pressStartTime;
    boolean showPlayIcon;
    boolean showCloseIcons;
    boolean autoPlay;
    boolean autoPlayPending;
    boolean expandPending;
    boolean hasTags;
    boolean canLoadMore;
    boolean loadingFlag;
    boolean seekingFlag;
    boolean animating;
    boolean fromNotificationFlag;
    volatile boolean flagSet;
    /**
     * True while the sleep timer runs; CountdownState.remaining is only checked then.
     */
    boolean countdownEnabled;
    boolean liveProgramLoaded;
    boolean programListChanged;
    boolean programListSettled;
    boolean refreshPending;
    boolean pendingReset;

    NewModeHandler uiHandler;
    /**
     * A daemon timer, so it does not keep the process alive; onDestroy cancels it.
     */
    Timer clockTimer;
    MessageTimerTask playerStateTracker;
    AudioServiceController audioController;
    /** Marks the tab of the channel a first play chose. */
    final Refreshable categoryListener = new Refreshable() {
        @Override
        public void refresh() {
            // indexOf gives -1 when currentChannel is not in the list, and then no tab is marked.
            int index = channelList.indexOf(currentChannel);
            if (index >= 0) markTab(index);
        }
    };
    /**
     * Every location broadcast tries a first play, and requestFirstPlay drops it once the play
     * stack holds anything.
     */
    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            requestFirstPlay();
        }
    };
    /**
     * Indexed by the sleep dialog's choice. Choice 2 gives 30 minutes, which setSleepTimer counts
     * as 1800 seconds; choice 0 means off.
     */
    private static final int[] SLEEP_MINUTES = {0, 15, 30, 60, 90};
    /** The update checks and downloads, heard while the app runs. */
    private final UpdateReceiverRegistrar updateReceiver = new UpdateReceiverRegistrar();

    // ================================================================ lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_mode_main);
        // The handler must exist before the timer tasks, the restore and the location path below
        // send to it.
        uiHandler = new NewModeHandler(this);
        audioController = AudioServiceController.getInstance();
        // The service is bound first and the callback registered after, so player events reach
        // startPrepare, prepared, updateUI and the other callbacks here.
        audioController.bindAudioService(this);
        audioController.addAudioCallback(this);
        // Views come before the channels and tabs, because markTab below needs tabViews and the
        // restore paths write into these views.
        findViews();
        // A channel's id is its position in channel_names. The tabs, restorePlayStack and its type
        // choice all treat that id as the tab index, so the array must follow the order of the
        // tabs.
        String[] names = getResources().getStringArray(R.array.channel_names);
        for (int i = 0; i < names.length; i++) {
            RadioItemImpl channel = new RadioItemImpl();
            channel.id = i;
            channel.name = names[i];
            channelList.add(channel);
        }
        // Channel 0 stays current until a restore picks another.
        currentChannel = channelList.get(0);
        clockTimer = new Timer("clock", true);
        // MessageSendTask runs every 30 seconds starting now, and StatusCheckTask every second
        // starting after one. Both run on clockTimer's thread, not the main one.
        clockTimer.schedule(new MessageSendTask(this), 0L, 30000L);
        clockTimer.schedule(new StatusCheckTask(this), 1000L, 1000L);
        // Not exported, so only this app's broadcasts and the system's reach the location
        // receiver.
        registerReceiver(locationReceiver, new IntentFilter(DurationFormat.nativeAreaAction), RECEIVER_NOT_EXPORTED);
        updateReceiver.register();
        // a newer version is offered as the app starts; no word when there is none
        UpdateAppManager.requestUpdateCheck(this, false);
        sIsLaunched = true;

        // the last play plays again; without one, the location chooses the first, while the first
        // tab's list shows
        if (!restorePlayStack()) {
            ((TTApplication) getApplication()).getLocationClient().start();
            // Sends message 4098 with arg1 0, as a tap on tab 0 does.
            uiHandler.obtainMessage(4098, 0, 0).sendToTarget();
        }
        // Runs after the restore, so the saved channel's tab is the marked one; without a restore
        // it is tab 0.
        markTab(channelList.indexOf(currentChannel));
        if (!AppPreferences.isGuideFirstStart()) {
            // Posted to the view's queue, so it runs after onCreate has returned.
            guideAnchorView.post(new LocationPollRunnable(this));
        }
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.new_mode_time_text);
        channelPanel = (LinearLayout) findViewById(R.id.new_mode_main_top);
        // Every child of the top bar must be a TextView. The final copy tab keeps each loop index
        // for its own listener.
        for (int i = 0; i < channelPanel.getChildCount(); i++) {
            final int tab = i;
            TextView tabView = (TextView) channelPanel.getChildAt(i);
            tabViews.add(tabView);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Panels close before the tab changes, so the new tab's list opens in an empty
                    // container.
                    hidePanels();
                    markTab(tab);
                    uiHandler.obtainMessage(4098, tab, 0).sendToTarget();
                }
            });
        }
        turntable = (TurntableView) findViewById(R.id.new_mode_main_rotate);
        turntable.setCurrentActivity(this);
        // The turntable's play, pause and stop gestures drive the player directly and save the
        // play state, as the play button does.
        turntable.setTouchRotateListener(new PlayerControl() {
            @Override
            public void setPlaying(boolean playing) {
                if (playing) audioController.play();
                else audioController.pause();
                AppPreferences.setCurPlayState(playing);
                updatePlayButtons();
            }

            @Override
            public void pause() {
                audioController.pause();
                AppPreferences.setCurPlayState(false);
                updatePlayButtons();
            }

            @Override
            public void stop() {
                audioController.pause();
                // Stop is a pause plus a seek back to the start, so the same item plays again from
                // zero.
                audioController.seekTo(0);
                AppPreferences.setCurPlayState(false);
                updatePlayButtons();
            }
        });
        playPanelContainer = (ViewGroup) findViewById(R.id.new_mode_list_linearLayout);
        programContainer = playPanelContainer;
        fullPlayPanel = findViewById(R.id.new_mode_main_botton);
        miniPlayPanel = findViewById(R.id.new_mode_main_center);
        // the mini player beside open lists: a tap closes them for the full one
        miniPlayPanel.setOnClickListener(new HidePanelsClickListener(this));
        playingTitleView = (TextView) findViewById(R.id.new_mode_main_radioName);
        programNameView = (TextView) findViewById(R.id.new_mode_main_audioName);
        playTimeView = (TextView) findViewById(R.id.new_mode_main_time01);
        endTimeView = (TextView) findViewById(R.id.new_mode_main_time02);
        playTimeViewMini = (TextView) findViewById(R.id.new_mode_main_time0102);
        playSeekBar = (SeekBar) findViewById(R.id.new_mode_seekBar01);
        playSeekBarMini = (SeekBar) findViewById(R.id.new_mode_seekBar0102);
        // One listener serves both seek bars, so dragging either one goes through the same state.
        ProgressSeekListener seekListener = new ProgressSeekListener(this);
        playSeekBar.setOnSeekBarChangeListener(seekListener);
        playSeekBarMini.setOnSeekBarChangeListener(seekListener);
        SkipButtonTouchListener skipListener = new SkipButtonTouchListener(this);
        findViewById(R.id.seek_back_button).setOnTouchListener(skipListener);
        findViewById(R.id.seek_forward_button).setOnTouchListener(skipListener);
        playView = (TextView) findViewById(R.id.new_mode_play01);
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        favoriteView = (TextView) findViewById(R.id.new_mode_favorite);
        favoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite();
            }
        });
        findViewById(R.id.new_mode_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHistory();
            }
        });
        findViewById(R.id.new_mode_list_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty play list shows a toast, and a play list panel that is already open is
                // not opened twice.
                if (playList.isEmpty()) ToastUtil.showToast(NewModeActivity.this, R.string.empty);
                else if (playListPanel == null) uiHandler.sendEmptyMessage(4105);
            }
        });
        findViewById(R.id.newModeSet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewModeActivity.this, SetActivity.class));
            }
        });
        timerView = (TextView) findViewById(R.id.new_mode_timing);
        timerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSleepTimer();
            }
        });
        loadingView = findViewById(R.id.new_mode_loading);
        dimOverlay = findViewById(R.id.guide_layout);
        dimOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the dim overlay ends the guide at once.
                animating = false;
                dimOverlay.setVisibility(View.GONE);
            }
        });
        guideIconView = (ImageView) findViewById(R.id.guide_image);
        // The same top bar as channelPanel, used as the guide's anchor.
        guideAnchorView = findViewById(R.id.new_mode_main_top);
        dotOne = findViewById(R.id.guide_image2);
        dotTwo = findViewById(R.id.guide_image3);
        dotThree = findViewById(R.id.guide_image4);
        dotFour = findViewById(R.id.guide_image5);
        dotFive = findViewById(R.id.guide_dot5);
        findViewById(R.id.new_mode_main_left).setOnTouchListener(new SwipeTouchListener(this));
        findViewById(R.id.new_mode_main_right).setOnTouchListener(new ScrollTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        sIsLaunched = false;
        // The timer goes first, so its tasks stop working against a screen that is being torn
        // down. The receivers and the player callback registered in onCreate are removed with it.
        clockTimer.cancel();
        unregisterReceiver(locationReceiver);
        updateReceiver.unregister();
        audioController.removeAudioCallback(this);
        super.onDestroy();
    }

    /**
     * Back closes the top panel; with none open, a dialog offers the home screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each press closes only the deepest open panel.
            if (!isListCollapsed()) {
                closeTopPanel();
            } else {
                // The confirm button goes through HomeClickListener with the handler; the cancel
                // button does nothing.
                new TTDialogBuilder(this)
                        .setMessage(R.string.leave_message)
                        .setPositiveButton(R.string.confirm, new HomeClickListener(uiHandler))
                        .setNegativeButton(R.string.cancel, new NoOpClickListener())
                        .show();
            }
            // Back is always consumed, so it never finishes this activity itself.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ================================================================ loading

    /**
     * Tab 0: the chosen stations.
     */
    void loadChannel(int index, int id, boolean autoPlay, boolean refresh, boolean background) {
        choiceIndex = index;
        channelId = id;
        // The request has no parameters; only autoPlay goes to the callback, while index and id
        // are kept in choiceIndex and channelId.
        new ChoiceRadioCallback(this, this, true, autoPlay).execute(new ChoiceRadioRequest());
    }

    /**
     * Tab 1: the radio classes with their tags.
     */
    void loadRadios(boolean play, int index) {
        // The index is both kept in requestIndex and handed to the callback.
        requestIndex = index;
        new RadioTagCallback(this, this, true, play, index).execute(new TingTingRadioRequest());
    }

    /**
     * Tabs 2, 3 and 5: the categories of a type ("music", "guangbo", "guowai").
     */
    void loadRadioByType(String type, int mode, boolean play, int flag) {
        // Here requestIndex holds the tab, not a row index.
        requestIndex = tabType;
        new GuangboCallback(this, this, true, mode, play, type, flag).execute(new GuangboResquest(type));
    }

    /**
     * A first play's category list, played from the play stack once it arrives.
     */
    void loadCategoryList(String type, int mode, Refreshable listener, int flag) {
        // The open panels and the level-1 rows are cleared first, so the previous tab's rows do
        // not show under the restored channel.
        hidePanels();
        clearList(radioList);
        // tabType follows the restored channel, because isArea and isGenreEntry read it on the way
        // down the saved path.
        tabType = channelList.indexOf(currentChannel);
        listener.refresh();
        // playMode 0 marks a play stack being restored, not a row that was chosen.
        playMode = 0;
        new GuangboCallback(this, this, false, mode, true, type, flag).execute(new GuangboResquest(type));
    }

    /**
     * Tab 4: the favourite stations.
     */
    void refreshAlbums(boolean play) {
        clearList(radioList);
        // The favourites replace the level-1 rows each time.
        radioList.addAll(RadioDatabase.getInstance(this).queryRadios(0, 100));
        // The adapter is notified before the empty check, so an open panel clears once the last
        // favourite is gone.
        if (tagAdapter != null) tagAdapter.notifyDataSetChanged();
        if (radioList.isEmpty()) {
            ToastUtil.showToast(this, R.string.no_favorite);
            return;
        }
        // Builds the level-1 panel with the favourites.
        uiHandler.sendEmptyMessage(4099);
    }

    /**
     * The stations of a class (and tag): listType 1 fills tagList, 2 subTagList.
     */
    void requestRadios(int classId, int tagId, int size, int page, int listType, boolean play,
                       boolean refresh, boolean prefetch, int flag) {
        // The third argument is true only for a first load, which is neither a refresh nor a
        // next-page request (prefetch).
        new RadioListCallback(this, this, !refresh && !prefetch, prefetch, refresh, listType, play, flag)
                .execute(new RadioListInfoRequest(classId, tagId, size, page));
    }

    /**
     * An area's stations into tagList; background appends the next page.
     */
    void loadAreaStations(int areaId, int page, boolean background) {
        // A first page (background false) passes the third argument as true; a next page passes it
        // as false with background true. Each page holds pageLimit stations.
        new AreaFrequencyCallback(this, this, !background, false, 2, background, false)
                .execute(new GetAreaFrequencyRequest(areaId, page, pageLimit));
    }

    /**
     * A genre's stations into tagList; background appends the next page.
     */
    void loadGenreStations(int genreId, int page, boolean background) {
        // Works like loadAreaStations but through the genre request, and never plays.
        new LiupaiFrequencyCallback(this, this, !background, false, background, pageLimit, false)
                .execute(new GetLiupaiFrequencyRequest(genreId, page, pageLimit));
    }

    /**
     * An on-demand radio's programs, those of customKeys only when it names some ("album_3011,
     * vod_3012"), shown in the next panel; with play, the first plays.
     */
    void loadAlbumPrograms(int radioId, int page, int size, boolean play, boolean refresh, boolean background) {
        // The program keys come from the play stack, so a radio whose programs were saved in the
        // history panel shows only those.
        loadAlbumPrograms(radioId, play, customKeys(radioId));
    }

    private void loadAlbumPrograms(int radioId, boolean play, String customKeys) {
        // playMode 1 when the first program should play once the list arrives, 2 when the list is
        // only shown.
        playMode = play ? 1 : 2;
        new ProgramListCallback(this, this, true, false, 1, 1, currentRadioIndex, -2, 1)
                .execute(new GetRadioProgramRequest(radioId, customKeys));
    }

    /**
     * The program keys last saved for the radio in the history panel, "" for all.
     */
    private String customKeys(int radioId) {
        // Searched from the top down, so the newest entry for the radio wins. An entry whose name
        // has no "_", such as a plain station name, does not count.
        for (int i = playStack.size() - 1; i >= 0; i--) {
            AlbumInfo info = playStack.get(i);
            if (info.mPlayId == radioId && info.mName != null && info.mName.contains("_")) return info.mName;
        }
        return "";
    }

    /**
     * An area's stations, or for the genres entry those of the genre the play stack names after
     * its station; with play, the one the play stack names plays.
     */
    void loadGuangboPrograms(int areaId, boolean play, boolean refresh, boolean background, int flag) {
        if (isGenreEntry(currentRadio)) {
            // Index 3 is the genre that rebuildPlayStack writes after the channel, the genre entry
            // and the station. The tag list is copied into an ArrayList to match findAlbumItem's
            // parameter type.
            currentGenre = findAlbumItem(playStack.get(3), new ArrayList<RadioItem>(currentRadio.getTag_list()), 0, 0);
            // If the genre is no longer listed, nothing loads.
            if (currentGenre == null) return;
            new LiupaiFrequencyCallback(this, this, true, false, false, pageLimit, play)
                    .execute(new GetLiupaiFrequencyRequest(currentGenre.getId(), 1, pageLimit));
            return;
        }
        // An area loads its first page, and play is passed on to the callback.
        new AreaFrequencyCallback(this, this, true, false, 2, false, play)
                .execute(new GetAreaFrequencyRequest(areaId, 1, pageLimit));
    }

    /**
     * Plays station fmId live with its day's schedule in the panel after listType's.
     */
    void loadRadioPrograms(int fmId, int listType, int level, boolean play, int radioIndex, int position, int mode) {
        // The request carries only the station id. Where the day is shown and which row plays
        // travel with the callback, in listType, radioIndex and position.
        new PlayLiveCallback(this, this, true, play, radioIndex, listType, -1, position)
                .execute(new PlayLiveRequest(fmId));
    }

    static void loadProgramsForAlbum(NewModeActivity a, int fmId, int listType, boolean play, int radioIndex,
                                     int action, int position) {
        a.loadRadioPrograms(fmId, listType, listType, play, radioIndex, position, 0);
    }

    /**
     * A program's audios; listType is the level of the program list.
     */
    void loadProgramAudios(int radioId, RadioItem program, int listType, int radioIndex) {
        // A new album starts from its first audio.
        currentAudioIndex = 0;
        // listType + 2 is the panel level the audio plays from, 3 to 5 as playSourceType counts,
        // so a program from level 1 gives 3.
        new ProgramAudiosCallback(this, this, true, listType, true, listType + 2, radioIndex, -2, false, 0,
                currentRadio, program).execute(new GetRadioProgramAllAudiosRequest(radioId, program.getAlbumOrVod(), program.getId()));
    }

    /**
     * The history panel: every program of the on-demand radio that plays.
     */
    void openHistory() {
        // Only while an on-demand radio's audio plays, meaning currentRadio is a GuangboItem and
        // contentType is 1.
        if (currentRadio == null || !(currentRadio instanceof GuangboResponse.GuangboItem) || contentType != 1) {
            ToastUtil.showToast(this, R.string.empty);
            return;
        }
        // The program panel and every deeper one close first; the empty key asks for all of the
        // radio's programs.
        closePanelsFrom(programPanel);
        new AllAudiosCallback(this, this, true).execute(new GetProgramAllRequest(currentRadio.getId(), ""));
    }

    /**
     * After the history panel is saved: the radio's programs again, the saved ones only.
     */
    void playRadio(int radioId, int a, int b, boolean refresh, int radioIndex, int position, int mode) {
        currentRadioIndex = radioIndex;
        // Panels from level 2 down close, so the radio's program list is built from scratch.
        closePanelsFrom(tagPanel);
        loadAlbumPrograms(radioId, false, customKeys(radioId));
    }

    void reloadRadioList() {
        // Sends message 4098 for the current tab, as a tab tap does.
        uiHandler.obtainMessage(4098, tabType, 0).sendToTarget();
    }

    /**
     * Asks the server for the first play near the location that LocationReceiver stored.
     */
    void requestFirstPlay() {
        // Once anything plays or was restored, the location is ignored; with no stored location,
        // nothing is requested.
        if (!playStack.isEmpty()) return;
        BDLocation location = ((TTApplication) getApplication()).getLocation();
        if (location == null) return;
        new FirstPlayVodCallback(this, this, false)
                .execute(new GetFirstPlayVodResquest((float) location.getLatitude(), (float) location.getLongitude()));
    }

    /**
     * The player's spinner, while a stream opens; the requests show their own progress dialog.
     */
    private void showLoading() {
        loadingFlag = true;
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    void resetLoading() {
        loadingFlag = false;
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    void setLoadingFlag(boolean flag) {
        loadingFlag = flag;
    }

    static void setAllAudiosLoading(NewModeActivity a, boolean loading) {
        if (loading) a.showLoading();
        else a.resetLoading();
    }

    void resetFlags() {
        autoPlay = false;
        autoPlayPending = false;
        expandPending = false;
        refreshPending = false;
        pendingReset = false;
        hasTags = false;
        subTabIndex = 0;
    }

    // ================================================================ paging

    /** The list that last asked for a page or a refresh. */
    private XListView pagingList;

    /**
     * Whether the station list has another page; a list that asked for a page shows it at once,
     * a new panel when it is set up.
     */
    void setListHasMore(boolean more) {
        // The flag is kept for panels set up later, which read it in setupListView; the footer of
        // a list that is waiting is set at once.
        canLoadMore = more;
        if (pagingList != null) pagingList.setPullLoadEnable(more);
    }

    void setPrefetchHasMore(boolean more) {
        setListHasMore(more);
    }

    static void setHasMoreData(NewModeActivity a, boolean more) {
        a.setListHasMore(more);
    }

    static void setPagingFlag(NewModeActivity a, boolean more) {
        a.setListHasMore(more);
    }

    void markPrefetchDone(boolean done) {
        // loadingFlag becomes the inverse of done. The waiting list's header and footer are ended
        // and the list is forgotten, so a later answer does not reach it.
        loadingFlag = !done;
        if (pagingList != null) pagingList.onRefreshComplete();
        pagingList = null;
    }

    static void onLoadComplete(NewModeActivity a, boolean done) {
        a.markPrefetchDone(done);
    }

    /**
     * The next page of the list in the deepest panel, as its XListView asks.
     */
    private void loadMore(XListView list) {
        // With no next page, the footer goes and nothing is requested.
        if (!canLoadMore) {
            list.setPullLoadEnable(false);
            return;
        }
        pagingList = list;
        // The page number rises before the request, so with page 1 shown, page 2 is requested.
        pageNumber++;
        loadPage(list, pageNumber, true);
    }

    /**
     * The first page again, for a pull on the list.
     */
    private void refreshList(XListView list) {
        // Paging starts over at page 1, and the rows are replaced rather than appended.
        pagingList = list;
        pageNumber = 1;
        loadPage(list, 1, false);
    }

    /**
     * A page of the station list that list shows: a genre's or an area's (level 2, after a genre
     * or area was chosen), or a radio class's, with its tag at level 3.
     */
    private void loadPage(XListView list, int page, boolean append) {
        // Genre stations load only once a genre was chosen (currentTag set). The id comes from
        // currentGenre, because currentTag becomes the station once one of them plays.
        if (list == radioListView && currentRadio != null && isGenreEntry(currentRadio) && currentTag != null) {
            loadGenreStations(currentGenre.getId(), page, append);
        } else if (list == radioListView && currentRadio != null && isArea(currentRadio)) {
            loadAreaStations(currentRadio.getId(), page, append);
        } else if (list == radioListView && currentRadio != null && !hasTags) {
            // A class without tags shows its stations at level 2, so they fill tagList (listType
            // 1).
            requestRadios(currentRadio.getId(), 0, pageSize, page, 1, false, false, append, 0);
        } else if (list == programListView && currentRadio != null && currentTag != null) {
            // A tag's stations go into the level-3 list (listType 2).
            requestRadios(currentRadio.getId(), currentTag.getId(), pageSize, page, 2, false, false, append, 0);
        } else {
            // With no list to page, the spinner ends at once, so the header or footer does not
            // stay in its loading state.
            pagingList = null;
            list.onRefreshComplete();
        }
    }

    /**
     * Returns the deepest open panel's list, checked from level 4 upward, or tagListView (possibly
     * null) when no panel is open.
     */
    private XListView deepestListView() {
        if (albumListView != null && albumPanel != null) return albumListView;
        if (programListView != null && programPanel != null) return programListView;
        if (radioListView != null && tagPanel != null) return radioListView;
        return tagListView;
    }

    // ================================================================ panels

    /**
     * A new panel at level starts its lists' paging over.
     */
    void initTabView(int level) {
        // Paging restarts at page 1 with no next page until an answer says there is one.
        pageNumber = 1;
        canLoadMore = false;
    }

    private void markTab(int tab) {
        for (int i = 0; i < tabViews.size(); i++) {
            // Sets the selected state and the colour together, so exactly one tab looks chosen.
            tabViews.get(i).setSelected(i == tab);
            tabViews.get(i).setTextColor(getResources().getColor(i == tab ? R.color.bg_selected_blue : R.color.text_white));
        }
        // A tab index past the last channel leaves currentChannel as it is.
        if (tab < channelList.size()) currentChannel = channelList.get(tab);
    }

    /**
     * A first page arrived for a list level: paging starts over.
     */
    void resetTab(int level) {
        pageNumber = 1;
    }

    /**
     * Sets up a panel's list: paging on the station lists, and the selection of the playing row.
     */
    void setupListView(final XListView list, boolean scrollToPlaying) {
        // Only the level-2 and level-3 station lists page; pulling and the footer stay off
        // everywhere else.
        list.setPullRefreshEnable(list == radioListView || list == programListView);
        list.setPullLoadEnable(canLoadMore && (list == radioListView || list == programListView));
        // The listener captures this list, so loadPage knows which station list is asking.
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshList(list);
            }

            @Override
            public void onLoadMore() {
                loadMore(list);
            }
        });
        if (scrollToPlaying && list.getAdapter() != null) {
            // currentProgramIndex may be -1, so the selection is kept at 0 or above.
            list.setSelection(Math.max(0, currentProgramIndex));
        }
    }

    void setItemClickListenerFor(final XListView list) {
        // The names are synced first, so adapterOf and the handler see the panel's current
        // adapter.
        syncPanelNames();
        ((View) list.getParent()).findViewById(R.id.cell_collpase)
                .setOnClickListener(new HandlerHidePanelsClickListener(uiHandler));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list's own header row comes first
                int index = position - list.getHeaderViewsCount();
                NewModeAdapter adapter = adapterOf(list);
                // Taps on the header or footer fall outside the rows and are ignored: with one
                // header and 5 rows, position 0 gives -1 and position 6 gives 5.
                if (adapter == null || index < 0 || index >= adapter.getCount()) return;
                // The tapped row is marked before the choice runs, so it shows as chosen while its
                // content loads.
                adapter.setSelectedPosition(index);
                adapter.notifyDataSetChanged();
                onItemChosen(list, (RadioItem) adapter.getItem(index), index);
            }
        });
    }

    void setupAdapter(int level, List<RadioItem> items, XListView list, NewModeAdapter adapter) {
        syncPanelNames();
        // a panel built while the history panel edits takes its view mode, which reads the
        // checked ids
        adapter.setDownloadedIds(programIdMap);
        // A selection left over from a longer list is reset: row 7 chosen before and 3 rows now
        // gives 0.
        if (adapter.getSelectedPosition() >= items.size()) adapter.setSelectedPosition(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * The names the callers give a panel's adapter, list and title all point at the panel's own.
     */
    private void syncPanelNames() {
        levelOneAdapter = tagAdapter;
        // Chained assignments: each alias takes the panel's own adapter, or null while that panel
        // is closed.
        levelTwoAdapter = radioListAdapter = radioAdapter;
        levelThreeAdapter = collectionsAdapter = programAdapterA = programAdapter;
        programAdapterB = albumAdapter;
        channelAdapter = playListAdapter;
        levelTwoView = radioListView;
        levelThreeView = programListView;
        levelTwoTitleView = radioNameView = radioTitle;
        levelThreeTitleView = programNameViewA = programTitle;
        programNameViewB = albumTitle;
        // liveProgramAdapter names the panel that shows the playing day: level 3 when
        // playSourceType is 4, level 2 when it is 3. It is null for audio and for any other level.
        if (contentType == 2 && programAdapter != null && programListA == liveSource()) {
            liveProgramAdapter = programAdapter;
            liveProgramView = programListView;
        } else if (contentType == 2 && radioAdapter != null && tagList == liveSource()) {
            liveProgramAdapter = radioAdapter;
            liveProgramView = radioListView;
        } else {
            liveProgramAdapter = null;
            liveProgramView = null;
        }
    }

    private List<RadioItem> liveSource() {
        // The list where a live station's day is shown: programListA after a level-2 choice (4)
        // and tagList after a level-1 choice (3).
        return playSourceType == 4 ? programListA : playSourceType == 3 ? tagList : null;
    }

    private NewModeAdapter adapterOf(XListView list) {
        // Compared by identity, so a list whose panel was closed, or null, gives null.
        if (list == tagListView) return tagAdapter;
        if (list == radioListView) return radioAdapter;
        if (list == programListView) return programAdapter;
        if (list == albumListView) return albumAdapter;
        if (list == historyListView) return historyAdapter;
        if (list == playListView) return playListAdapter;
        return null;
    }

    void showPanel(LinearLayout panel) {
        attachPanel(panel);
        // Slides in from one panel width to the right over 250 ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(250);
        panel.startAnimation(in);
    }

    void showPanelStatic(LinearLayout panel) {
        attachPanel(panel);
    }

    void attachPanel(LinearLayout panel) {
        // Added only once. Width 0 with weight 1 shares the container's width evenly among the
        // open panels.
        if (panel.getParent() == null) {
            playPanelContainer.addView(panel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        panel.setVisibility(View.VISIBLE);
        // While any list is open, the mini player shows instead of the full one.
        setPlayPanelVisible(false);
        syncPanelNames();
        resetLoading();
    }

    void hidePanelAnimated(View panel) {
        Animation out = new AlphaAnimation(1f, 0f);
        out.setDuration(200);
        panel.startAnimation(out);
        panel.setVisibility(View.GONE);
    }

    void hidePanelAnimatedFor(View panel) {
        hidePanelAnimated(panel);
    }

    /**
     * Closes every list panel and shows the full play panel again.
     */
    void hidePanels() {
        // 4115 is handled at once rather than queued, so its work on the history or play list
        // panel is done before the list panels go.
        if (historyPanel != null || playListPanel != null) uiHandler.handleMessage(uiHandler.obtainMessage(4115));
        removePanel(albumPanel);
        removePanel(programPanel);
        removePanel(tagPanel);
        removePanel(radioPanel);
        // Every panel field and its list, adapter and title are cleared, so the next choice builds
        // new panels.
        albumPanel = programPanel = tagPanel = radioPanel = null;
        albumAdapter = programAdapter = radioAdapter = tagAdapter = null;
        albumListView = programListView = radioListView = tagListView = null;
        radioTitle = programTitle = albumTitle = null;
        // The aliases follow, so no name keeps a closed panel's adapter.
        syncPanelNames();
        turntable.setViewModel(false);
        setPlayPanelVisible(true);
    }

    /**
     * Back: the deepest panel goes.
     */
    void closeTopPanel() {
        // Closes the deepest panel first: the history or play list panel, then levels 4, 3, 2 and
        // 1, one panel per call.
        if (historyPanel != null || playListPanel != null) {
            uiHandler.handleMessage(uiHandler.obtainMessage(4115));
        } else if (albumPanel != null) {
            removePanel(albumPanel);
            albumPanel = null;
            albumAdapter = null;
            albumListView = null;
            albumTitle = null;
        } else if (programPanel != null) {
            removePanel(programPanel);
            programPanel = null;
            programAdapter = null;
            programListView = null;
            programTitle = null;
        } else if (tagPanel != null) {
            removePanel(tagPanel);
            tagPanel = null;
            radioAdapter = null;
            radioListView = null;
            radioTitle = null;
        } else if (radioPanel != null) {
            removePanel(radioPanel);
            radioPanel = null;
            tagAdapter = null;
            tagListView = null;
        }
        syncPanelNames();
        // The full player returns only when the last panel is gone.
        setPlayPanelVisible(isListCollapsed());
    }

    private void removePanel(View panel) {
        if (panel != null) playPanelContainer.removeView(panel);
    }

    /**
     * True when no list panel is open, only the player.
     */
    boolean isListCollapsed() {
        // Counts attached panels, not visible ones, and is true before the container is found.
        return playPanelContainer == null || playPanelContainer.getChildCount() == 0;
    }

    /**
     * The full play panel while the lists are closed, the mini one beside open lists.
     */
    void setPlayPanelVisible(boolean visible) {
        fullPlayPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        miniPlayPanel.setVisibility(visible ? View.GONE : View.VISIBLE);
        // The list container hides together with the mini player.
        playPanelContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    void setLayoutBackground(LinearLayout layout) {
        layout.setBackgroundResource(R.drawable.bg_tab);
    }

    void setListState(int state) {
        listState = state;
    }

    void setRadioType(int type) {
        radioType = type;
    }

    void resetViewModel() {
        turntable.setViewModel(false);
    }

    void refreshViewModel() {
        // The turntable's view model is on while any list is open.
        turntable.setViewModel(!isListCollapsed());
    }

    void removeTempLists() {
        albumList.clear();
        programIdMap.clear();
    }

    /**
     * The play list panel's title shows the playing item; its edit icon stays for the playing one.
     */
    void updateListButtons() {
        if (progressTitle != null) progressTitle.setText(playingTitle);
        if (playListIcon != null) playListIcon.setVisibility(playList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    void refreshProgramList() {
        // Redraws the deepest panel's rows and the play list, so both mark what now plays.
        NewModeAdapter adapter = adapterOf(deepestListView());
        if (adapter != null) adapter.notifyDataSetChanged();
        if (playListAdapter != null) playListAdapter.notifyDataSetChanged();
    }

    /**
     * In the panel being built, when it shows the day that plays: its current program, so that the
     * earlier ones read "old" and it reads "new". -1 otherwise.
     */
    int findMarkerPosition() {
        // programPanel is already set while the level-3 panel is being built, so its rows
        // (programListA) are read; otherwise the level-2 rows (tagList) are.
        int building = programPanel != null ? 2 : 1;
        List<RadioItem> items = building == 2 ? programListA : tagList;
        // Only a live day shown in this same panel gets a marker. A day loaded for level 1 gives
        // -1 while level 3 is built, and so does a station list, whose first row is not a program.
        if (contentType != 2 || currentLiveData == null || scheduleListType != building || items.isEmpty()
                || !(items.get(0) instanceof PlayLiveResponse.PlayLiveList)) return -1;
        return getLastPlayedProgramIndex(currentLiveData);
    }

    int findCurrentIndex(PlayLiveResponse.PlayLiveInfo info) {
        // With no day, row 0 is used.
        return info == null ? 0 : getLastPlayedProgramIndex(info);
    }

    static int findCurrentIndex(NewModeActivity a, List<RadioItem> list, NewModeAdapter adapter) {
        int selected = adapter.getSelectedPosition();
        // A selection past the end, left over from a longer list, gives 0.
        return selected < list.size() ? selected : 0;
    }

    /**
     * The play stack's entries in the play list, for its adapter to mark the playing one.
     */
    List<AlbumInfo> prepareFilter(List<RadioItem> items, XListView list) {
        // A copy, so rebuilding the play stack later does not change what the adapter holds.
        List<AlbumInfo> records = new ArrayList<AlbumInfo>(playStack);
        // The list scrolls to the playing row when that row is within items.
        if (currentRadioIndex < items.size()) list.setSelection(currentRadioIndex);
        return records;
    }

    /**
     * Nothing came for the list: a dialog offers to load the channel again.
     */
    void showNoDataState() {
        new TTDialogBuilder(this)
                .setMessage(R.string.no_data_error)
                .setPositiveButton(R.string.reload, new ReloadClickListener(uiHandler))
                .setNegativeButton(R.string.cancel, new NoOpClickListener())
                .show();
    }

    static void clearList(NewModeActivity a, List<?> list) {
        a.clearList(list);
    }

    void clearList(List<?> list) {
        // A null list is ignored.
        if (list != null) list.clear();
    }

    void clearProgramList(List<?> list) {
        clearList(list);
    }

    static void restoreCachedList(NewModeActivity a, List<RadioItem> cached, List<RadioItem> list, boolean append) {
        // Appending keeps the rows already there; otherwise the rows are replaced.
        if (!append) list.clear();
        list.addAll(cached);
    }

    static void cacheProgramList(NewModeActivity a, List<GetRadioProgramResponse.ProgramInfo01> list, boolean toPlayList) {
        // Keeps a new copy, separate from the caller's list; with toPlayList, the play list takes
        // the same programs.
        a.cachedProgramListA = new ArrayList<RadioItem>(list);
        if (toPlayList) {
            a.playList.clear();
            a.playList.addAll(list);
        }
    }

    static int attachProgramAdapter(NewModeActivity a, int level, List<RadioItem> items, XListView list, NewModeAdapter adapter) {
        if (list != null) list.setAdapter(adapter);
        // Returns -1 when there are no rows and 0, the first row, otherwise.
        return items.isEmpty() ? -1 : 0;
    }

    static void syncChannelList(NewModeActivity a, int channel, List<RadioItem> items) {
        a.playList.clear();
        a.playList.addAll(items);
    }

    static void updateTitleViews(NewModeActivity a, int sourceType, RadioItem radio, RadioItem program) {
        // playingTitle follows the radio's name, so startPlay shows it again.
        a.playingTitle = radio.getName();
        a.playingTitleView.setText(radio.getName());
    }

    // ================================================================ choosing and playing

    private static boolean isStation(RadioItem item) {
        // These five row types are stations, and choosing one plays it live; any other row opens a
        // deeper list.
        return item instanceof ChoiceRadioResponse.TingTingRadio || item instanceof RadioListInfoResponse.RadioItem
                || item instanceof GetAreaFrequencyResponse.AreaFm || item instanceof GetLiupaiFrequencyResponse.LiupaiFrequencyFm
                || item instanceof NewModeTingTingRadioData;
    }

    private boolean isArea(RadioItem item) {
        // Areas exist only on tabs 3 and 5, and the genre entry, which has tags, is not one of
        // them.
        return item instanceof GuangboResponse.GuangboItem && (tabType == 3 || tabType == 5) && !isGenreEntry(item);
    }

    /**
     * The live radio list's entry by genre: among the areas, which have no tags, the one whose
     * tags are the genres.
     */
    private boolean isGenreEntry(RadioItem item) {
        // A null tag list counts as no tags.
        return item instanceof GuangboResponse.GuangboItem && (tabType == 3 || tabType == 5)
                && item.getTag_list() != null && !item.getTag_list().isEmpty();
    }

    /**
     * A row was chosen in a panel's list: go one level deeper, or play.
     */
    private void onItemChosen(XListView list, RadioItem item, int index) {
        // Any choice starts paging over at page 1.
        pageNumber = 1;
        if (list == historyListView) {
            // Tapping toggles, so a second tap unchecks the row. The map's value is the row index.
            if (programIdMap.containsKey(item.getId())) programIdMap.remove(item.getId());
            else programIdMap.put(item.getId(), index);
            historyAdapter.notifyDataSetChanged();
            return;
        }
        if (list == playListView) {
            // While live plays, the play list holds the day's programs; otherwise it holds the
            // album's audios.
            if (contentType == 2) playLiveProgram(index);
            else playAudioAt(audioInfoList, index);
            startPlay(false, false, false);
            return;
        }
        if (item instanceof PlayLiveResponse.PlayLiveList) {
            // A program still to come has no stream and no recording, so it is refused with a
            // toast.
            if (!playLiveProgram(index)) ToastUtil.showToast(this, R.string.not_aired);
            return;
        }
        if (item instanceof AudiosInfoList) {
            // For an album audio, the album plays starting from this one.
            currentAudioIndex = index;
            playAudioAt(audioInfoList, index);
            startPlay(false, false, false);
            return;
        }
        if (isStation(item)) {
            // The list's level: 1 for tagListView, 2 for radioListView, 3 for programListView.
            int level = list == tagListView ? 1 : list == radioListView ? 2 : 3;
            // fmList becomes a copy of the tapped list, so the index, kept as currentRadioIndex,
            // points into it.
            fmList.clear();
            fmList.addAll(level == 1 ? radioList : level == 2 ? tagList : programListA);
            if (level == 1) {
                currentRadio = item;
                currentTag = null;
                // A level-1 station's day shows in the level-2 panel, so only panels from level 3
                // down close and that panel is reused.
                closePanelsFrom(programPanel);
            } else if (level == 2) {
                currentTag = item;
                // A level-2 station's day shows in the level-3 panel, so only the level-4 panel
                // closes.
                closePanelsFrom(albumPanel);
            }
            // A level-3 station becomes currentSubTag, and a choice at a shallower level clears
            // it.
            if (level <= 2) currentSubTag = null;
            else currentSubTag = item;
            playMode = 1;
            // The station's day shows in the panel after the tapped one, and its current program
            // plays.
            loadRadioPrograms(item.getId(), level, level, true, index, -2, 1);
            return;
        }
        if (item instanceof GetRadioProgramResponse.ProgramInfo01) {
            // A program of an on-demand radio: its audios load into the next panel.
            currentTag = item;
            closePanelsFrom(programPanel);
            loadProgramAudios(currentRadio.getId(), item, list == tagListView ? 1 : 2, index);
            return;
        }
        if (list == tagListView) {
            currentRadio = item;
            currentTag = null;
            // A new category closes every panel from level 2 down.
            closePanelsFrom(tagPanel);
            // The tags come with the category, so the level-2 panel opens without a request.
            if (item.getTag_list() != null && !item.getTag_list().isEmpty()) {
                hasTags = true;
                tagList.clear();
                tagList.addAll(item.getTag_list());
                uiHandler.sendEmptyMessage(4101);
            } else if (isArea(item)) {
                // An area's stations load as their first page.
                loadAreaStations(item.getId(), 1, false);
            } else if (tabType == 2 && index > 0) {
                // On tab 2, every row after the first loads programs through loadAlbumPrograms;
                // the first row falls through to the stations request.
                loadAlbumPrograms(item.getId(), 1, pageSize, false, false, false);
            } else {
                // Requests the class's stations at level 2, without a tag.
                hasTags = false;
                requestRadios(item.getId(), 0, pageSize, 1, 1, false, false, false, 0);
            }
        } else if (list == radioListView) {
            currentTag = item;
            closePanelsFrom(programPanel);
            if (isGenreEntry(currentRadio)) {
                // a genre's stations take the genres' place in this panel
                radioTitle.setText(item.getName());
                // The genre's answer then sets this list's footer, as a page answer would.
                pagingList = radioListView;
                currentGenre = item;
                loadGenreStations(item.getId(), 1, false);
            } else {
                // Requests the stations of the class and tag for the level-3 list.
                requestRadios(currentRadio.getId(), item.getId(), pageSize, 1, 2, false, false, false, 0);
            }
        }
    }

    /** A deeper panel of an earlier choice goes before a new one is built. */
    private void closePanelsFrom(LinearLayout panel) {
        // closeTopPanel removes the deepest panel on each pass, so the loop removes the given
        // panel and every deeper one and stops once that panel is detached. A null or already
        // closed panel closes nothing.
        while (panel != null && panel.getParent() != null) {
            closeTopPanel();
        }
    }

    /**
     * Plays the program at position of the loaded day: the live stream for the current program,
     * the recording for one that has ended. False for one still to come.
     */
    boolean startLiveProgram(PlayLiveResponse.PlayLiveInfo data, int position, boolean play) {
        // With no day, or an empty one, nothing plays.
        if (data == null || data.fm_program_list.isEmpty()) return false;
        // A negative position, such as the callers' -1 and -2, picks the current program.
        int index = position < 0 ? getLastPlayedProgramIndex(data) : position;
        // A position past the end of the day is refused.
        if (index >= data.fm_program_list.size()) return false;
        PlayLiveResponse.PlayLiveList program = data.fm_program_list.get(index);
        if (!isProgramPlayable(program)) return false;
        // The day is recorded and the lists are replaced even when play is false, so the panels
        // can show the day.
        currentLiveInfo = data;
        liveProgramItems.clear();
        liveProgramItems.addAll(data.fm_program_list);
        playList.clear();
        playList.addAll(data.fm_program_list);
        contentType = 2;
        if (!play) return true;
        // The current program plays the station's live stream and an ended one its recording. The
        // Media flag is 1 for live and 0 for a recording.
        boolean live = program.is_current_program == 1;
        String url = live ? data.kt_live_url : program.fm_program_vod_info.play_url;
        List<Media> media = new ArrayList<Media>();
        media.add(new Media(url, data.fm_name, live ? 1 : 0));
        // Only one item is queued, starting at 0, so the player has no next item within a live
        // day.
        audioController.load(media, 0);
        playingTitle = data.fm_name;
        currentProgramIndex = index;
        // The program's start and end times go to the player's time views.
        updateProgramTimeDisplays(program.start_time, program.end_time);
        return true;
    }

    boolean isProgramPlayable(PlayLiveResponse.PlayLiveList program) {
        // Playable means the current program, or an ended one with a recording URL.
        return program.is_current_program == 1 || (program.fm_program_vod_info != null
                && !TextUtils.isEmpty(program.fm_program_vod_info.play_url));
    }

    /**
     * The current program, or 0 for a day without one.
     */
    int getLastPlayedProgramIndex(PlayLiveResponse.PlayLiveInfo data) {
        // Returns the first row flagged as current: flags 0, 0, 1, 0 give 2.
        for (int i = 0; i < data.fm_program_list.size(); i++) {
            if (data.fm_program_list.get(i).is_current_program == 1) return i;
        }
        return 0;
    }

    private boolean playLiveProgram(int index) {
        // Always plays from currentLiveData, the day last set to play.
        if (!startLiveProgram(currentLiveData, index, true)) return false;
        currentProgramIndex = index;
        startPlay(false, false, false);
        return true;
    }

    void playLiveFromResponse(PlayLiveResponse response, int index, PlayLiveResponse.PlayLiveList program) {
        contentType = 2;
        currentProgramIndex = index;
        startPlay(false, false, false);
        updateProgramTimeDisplays(program.start_time, program.end_time);
    }

    void playFromProgramList(int listType, int sourceType, int radioIndex, int position,
                             List<RadioItem> parent, List<RadioItem> items) {
        playSourceType = sourceType;
        currentRadioIndex = radioIndex;
        currentProgramIndex = position;
        contentType = 2;
        startPlay(false, false, false);
    }

    void tryPlayLiveWithPausedMusic(int listType, int radioIndex, PlayLiveResponse.PlayLiveInfo data) {
        // The day is set before playing, because startPlay reads the program name from it; -1
        // plays its current program.
        currentLiveData = data;
        currentRadioIndex = radioIndex;
        startLiveProgram(data, -1, true);
        // startPlay runs even when no program could play, so the play stack and the views still
        // follow the choice.
        startPlay(false, false, false);
    }

    void tryPlayLiveWithPlayingMusic(int listType, int radioIndex, PlayLiveResponse.PlayLiveInfo data) {
        tryPlayLiveWithPausedMusic(listType, radioIndex, data);
    }

    void switchLiveMode(int mode) {
        liveMode = mode;
    }

    /**
     * A loaded list that plays: shows it in the panel after parent's, marking the playing row.
     */
    void updateProgramLists(int listType, List<RadioItem> parent, List<RadioItem> items, boolean playNow) {
        // listType 1 gives source level 3, listType 2 gives 4 and listType 3 gives 5.
        playSourceType = listType + 2;
        // Kept for findMarkerPosition, and 0 while audio plays.
        scheduleListType = contentType == 2 ? listType : 0;
        if (contentType == 1 && items != null) {
            // an album's audios, as the day's programs are shown for a station
            items.clear();
            items.addAll(audioInfoList);
        }
        // The message that builds the panel after listType's level.
        int panelMessage = listType == 1 ? 4101 : listType == 2 ? 4102 : 4112;
        LinearLayout panel = listType == 1 ? tagPanel : listType == 2 ? programPanel : albumPanel;
        // With the lists closed, as on a restore, nothing is shown and the item plays without a
        // panel.
        if (isListCollapsed()) return;
        if (panel == null) {
            // When the panel does not exist yet, the handler builds it.
            uiHandler.sendEmptyMessage(panelMessage);
        } else {
            // An open panel is reused: its selected row, and for a live day its current-program
            // marker, move to currentProgramIndex.
            syncPanelNames();
            NewModeAdapter adapter = listType == 1 ? radioAdapter : listType == 2 ? programAdapter : albumAdapter;
            adapter.setSelectedPosition(Math.max(0, currentProgramIndex));
            adapter.setMarkerPosition(contentType == 2 ? currentProgramIndex : -1);
            adapter.notifyDataSetChanged();
            TextView title = listType == 1 ? radioTitle : listType == 2 ? programTitle : albumTitle;
            // The panel's title names the item its rows belong to.
            RadioItem named = listType == 1 ? currentRadio : listType == 2 ? currentTag : currentSubTag;
            if (title != null && named != null) title.setText(named.getName());
        }
    }

    void scrollProgramListToCurrentPosition(int listType, List<RadioItem> items) {
        // listType 1 scrolls the level-2 list and any other value the level-3 list; an index past
        // the rows leaves the list where it is.
        XListView list = listType == 1 ? radioListView : programListView;
        if (list != null && currentProgramIndex < items.size()) list.setSelection(currentProgramIndex);
    }

    void updateSelectedItems(int sourceType, RadioItem radio, RadioItem program) {
        selectedItemTwo = radio;
        selectedItemThree = program;
    }

    void updateProgramIndexAndRadio(int sourceType, int id, String name) {
        savePlayProgramInfo(id, name);
    }

    /**
     * Plays the audios from index on; false when that one has no URL.
     */
    boolean playAudioAt(List<AudiosInfoList> audios, int index) {
        // An index outside the list, or an audio without a URL, plays nothing.
        if (index < 0 || index >= audios.size() || TextUtils.isEmpty(audios.get(index).play_url)) return false;
        // Clearing audioInfoList and then adding itself back would leave it empty, so only a
        // different list is copied in.
        if (audios != audioInfoList) {
            audioInfoList.clear();
            audioInfoList.addAll(audios);
        }
        List<Media> media = new ArrayList<Media>();
        // The whole album goes to the player with index as the start, so at the end of one audio
        // the player can move to the next.
        for (AudiosInfoList audio : audios) media.add(new Media(audio.play_url, audio.audio_name, 0));
        audioController.load(media, index);
        currentAudioIndex = index;
        contentType = 1;
        playingTitle = audios.get(index).audio_name;
        playList.clear();
        playList.addAll(audios);
        return true;
    }

    static boolean playVodItem(NewModeActivity a, GetRadioProgramResponse.voidInfo vod) {
        // A recording without a URL plays nothing; otherwise it plays on its own.
        if (vod == null || TextUtils.isEmpty(vod.play_url)) return false;
        List<Media> media = new ArrayList<Media>();
        media.add(new Media(vod.play_url, vod.audio_name, 0));
        a.audioController.load(media, 0);
        a.playingTitle = vod.audio_name;
        a.contentType = 1;
        return true;
    }

    static void playItem(NewModeActivity a, int sourceType, int id, String name) {
        a.savePlayProgramInfo(id, name);
    }

    static void playAlbumItem(NewModeActivity a, RadioItem radio, RadioItem program, int audioIndex, boolean refresh,
                              int sourceType, int radioIndex, int programIndex, boolean keepScroll, int insertMode) {
        a.currentRadioIndex = radioIndex;
        a.currentProgramIndex = programIndex;
        // sourceType − 2 turns the panel level back into the list type.
        a.loadProgramAudios(radio.getId(), program, sourceType - 2, radioIndex);
    }

    static void startChannelPlay(NewModeActivity a, RadioItem parent, RadioItem item, int channel,
                                 List<RadioItem> parentList, List<RadioItem> items, boolean refresh,
                                 int sourceType, int position, int programIndex) {
        a.playSourceType = sourceType;
        a.currentRadioIndex = position;
        a.loadProgramAudios(parent.getId(), item, channel, position);
    }

    static RadioItem pickStartItem(NewModeActivity a, AlbumInfo album, List<RadioItem> items, int level, int kind) {
        return a.findAlbumItem(album, items, level, kind);
    }

    /**
     * The item of items that a play stack entry names, by id (the lists show names their own way,
     * a frequency added, so names are not compared). level and kind say which list the caller
     * looks in. Null when there is none.
     */
    RadioItem findAlbumItem(AlbumInfo album, List<RadioItem> items, int level, int kind) {
        if (album == null) return null;
        for (RadioItem item : items) {
            if (item.getId() == album.mPlayId) return item;
        }
        return null;
    }

    AlbumInfo findProgramItem(RadioItem item) {
        // A null item gives id 0 and an empty name. The entry records the current playType.
        AlbumInfo info = new AlbumInfo(playType, item == null ? 0 : item.getId());
        info.mName = item == null ? "" : item.getName();
        return info;
    }

    /**
     * Something started playing: the play stack records the chosen items, the panels mark it, and
     * the player shows it.
     */
    void startPlay(boolean playNow, boolean fromList, boolean keepScroll) {
        // Nothing is pending any more, so the spinner goes off and playMode becomes 0.
        resetLoading();
        playMode = 0;
        if (contentType == 2) {
            // Live sets playType 3, and the selected items follow the chosen path as deep as the
            // source level: level 3 keeps channel and radio, level 4 adds the tag and level 5 the
            // sub-tag.
            playType = 3;
            selectedItemOne = currentChannel;
            selectedItemTwo = currentRadio;
            selectedItemThree = playSourceType >= 4 ? currentTag : null;
            selectedItemFour = playSourceType >= 5 ? currentSubTag : null;
        } else {
            playType = 1;
        }
        // The stack is rebuilt before the lists redraw, so they mark the new item.
        rebuildPlayStack();
        playingTitleView.setText(playingTitle);
        programNameView.setText(currentProgramName());
        updatePlayButtons();
        refreshProgramList();
    }

    private String currentProgramName() {
        // Both cases check the index against their list first; otherwise the name is empty.
        if (contentType == 2 && currentLiveData != null && currentProgramIndex < currentLiveData.fm_program_list.size()) {
            return currentLiveData.fm_program_list.get(currentProgramIndex).program_name;
        }
        if (contentType == 1 && currentAudioIndex < audioInfoList.size()) {
            return audioInfoList.get(currentAudioIndex).audio_name;
        }
        return "";
    }

    static void startPlayback(NewModeActivity a, boolean playNow, boolean fromList, boolean keepScroll) {
        a.startPlay(playNow, fromList, keepScroll);
    }

    static void playFirstChoice(NewModeActivity a, boolean autoPlay) {
        // With no rows, nothing plays; otherwise row 0 plays live with its day in the level-2
        // panel.
        if (a.radioList.isEmpty()) return;
        a.currentRadio = a.radioList.get(0);
        a.fmList.clear();
        a.fmList.addAll(a.radioList);
        a.loadRadioPrograms(a.currentRadio.getId(), 1, 1, autoPlay, 0, -2, 1);
    }

    void clearPlaylistTracking(boolean playNow) {
        playList.clear();
        // Keeps the audio index at 0 or above.
        currentAudioIndex = Math.max(0, currentAudioIndex);
    }

    /**
     * The play stack as it stands, saved so that the next start plays it again.
     */
    private void rebuildPlayStack() {
        playStack.clear();
        // The channel goes first, then each chosen level in order, so an entry's index is its
        // level. A station chosen at level 2 under an area on tab 3 gives channel 3, the area, the
        // station and then the -3 end: four entries.
        playStack.add(findProgramItem(currentChannel));
        if (currentRadio != null) playStack.add(findProgramItem(currentRadio));
        if (currentTag != null) playStack.add(findProgramItem(currentTag));
        if (currentSubTag != null) playStack.add(findProgramItem(currentSubTag));
        // the on-demand radio whose programs play, or what plays live
        currentAlbum = contentType == 1 && currentRadio != null ? playStack.get(1) : playStack.get(playStack.size() - 1);
        // a genre's station: its genre after it, for the next start
        if (isGenreEntry(currentRadio)) playStack.add(findProgramItem(currentGenre));
        // -3 ends the stack; entries that savePlayProgramInfo adds later go after it.
        AlbumInfo end = new AlbumInfo();
        end.mPlayId = -3;
        end.mName = "";
        playStack.add(end);
        // Saved at once as JSON, which restorePlayStack reads on the next start.
        AppPreferences.setRadioInfo(new Gson().toJson(playStack));
    }

    /**
     * Adds an entry to the play stack and saves it.
     */
    void savePlayProgramInfo(int id, String name) {
        AlbumInfo info = new AlbumInfo(playType, id);
        info.mName = name;
        // Appended at the end, after any -3 entry; customKeys searches from there.
        playStack.add(info);
        AppPreferences.setRadioInfo(new Gson().toJson(playStack));
    }

    /**
     * The last start's play stack, played again: its channel's list loads and plays the item it
     * names. False when nothing was saved.
     */
    boolean restorePlayStack() {
        String saved = AppPreferences.getRadioInfo();
        // With nothing saved, the first play comes from the location.
        if (TextUtils.isEmpty(saved)) return false;
        List<AlbumInfo> stack = new Gson().fromJson(saved, new TypeToken<List<AlbumInfo>>() {}.getType());
        // The stack needs at least the channel, one item and the end, so [channel 0, station, end]
        // is the shortest one kept. A channel id outside the tabs rejects the whole stack.
        if (stack == null || stack.size() < 3 || stack.get(0).mPlayId < 0 || stack.get(0).mPlayId >= channelList.size()) {
            return false;
        }
        playStack.clear();
        playStack.addAll(stack);
        currentChannel = channelList.get(stack.get(0).mPlayId);
        // Tab 3 loads "guangbo" in mode 1; tab 5 loads "guowai" and every other tab "music", both
        // in mode 0.
        String type = currentChannel.getId() == 3 ? "guangbo" : currentChannel.getId() == 5 ? "guowai" : "music";
        if (currentChannel.getId() == 0) {
            // On tab 0, entry 1 is the chosen station itself.
            resumeChoice(stack.get(1));
        } else {
            // The other tabs load their category list, and the saved path plays from the play
            // stack once that list arrives.
            loadCategoryList(type, currentChannel.getId() == 3 ? 1 : 0, categoryListener, 0);
        }
        return true;
    }

    private void resumeChoice(final AlbumInfo station) {
        // An anonymous subclass, so the chosen stations arrive here instead of filling a list.
        new ChoiceRadioCallback(this, this, false, false) {
            @Override
            protected void onSuccess(Object result) {
                ChoiceRadioResponse response = (ChoiceRadioResponse) result;
                RadioItem item = findAlbumItem(station, new ArrayList<RadioItem>(response.data), 0, 0);
                // If the station is no longer among the chosen ones, nothing plays.
                if (item == null) return;
                currentRadio = item;
                fmList.clear();
                fmList.addAll(response.data);
                // The station's day shows for level 1 and its current program plays; its index
                // points into fmList.
                loadRadioPrograms(item.getId(), 1, 1, true, fmList.indexOf(item), -2, 0);
            }
        }.execute(new ChoiceRadioRequest());
    }

    void togglePlay() {
        // Decided by the player's own state, and the new state is saved as well.
        if (audioController.isPlaying()) {
            audioController.pause();
            AppPreferences.setCurPlayState(false);
        } else {
            audioController.play();
            AppPreferences.setCurPlayState(true);
        }
        updatePlayButtons();
    }

    void updatePlayButtons() {
        playView.setText(audioController.isPlaying() ? R.string.pause : R.string.play);
        boolean favorite = false;
        RadioItem station = playingStation();
        if (station != null) {
            // The station counts as a favourite when any stored entry has its id. The database is
            // read on every call, including every player state update.
            for (AlbumInfo info : RadioDatabase.getInstance(this).queryAlbumInfos()) {
                if (info.mPlayId == station.getId()) favorite = true;
            }
        }
        favoriteView.setText(favorite ? R.string.favorite_on : R.string.favorite_off);
    }

    private RadioItem playingStation() {
        // Only a live play has a station, and the deepest chosen station wins: sub-tag, then tag,
        // then radio.
        if (contentType != 2) return null;
        if (currentSubTag != null && isStation(currentSubTag)) return currentSubTag;
        if (currentTag != null && isStation(currentTag)) return currentTag;
        if (currentRadio != null && isStation(currentRadio)) return currentRadio;
        return null;
    }

    /**
     * The live station that plays goes into the favourites, or out of them.
     */
    void toggleFavorite() {
        RadioItem station = playingStation();
        if (station == null) {
            ToastUtil.showToast(this, R.string.favorite_radio_failed);
            return;
        }
        RadioDatabase database = RadioDatabase.getInstance(this);
        database.toggleRadio(this, station, 2, database.queryAlbumInfos());
        updatePlayButtons();
        // The favourites tab reloads so that its rows match.
        if (tabType == 4) refreshAlbums(false);
    }

    boolean isLivePlaying() {
        return contentType == 2 && audioController.getPlayType() == 1;
    }

    boolean isProgramListEmpty() {
        return contentType == 1 ? audioInfoList.isEmpty() : currentLiveData == null || currentLiveData.fm_program_list.isEmpty();
    }

    void playPreviousProgram() {
        // An album steps back one audio and stops at the first.
        if (contentType == 1 && currentAudioIndex > 0) {
            playAudioAt(audioInfoList, currentAudioIndex - 1);
            startPlay(false, false, false);
        } else if (contentType == 2) {
            // A live day steps back to the nearest playable program, which playLiveProgram starts;
            // from program 0 nothing happens.
            for (int i = currentProgramIndex - 1; i >= 0; i--) {
                if (playLiveProgram(i)) return;
            }
        }
    }

    void playNextProgram() {
        if (contentType == 1 && currentAudioIndex + 1 < audioInfoList.size()) {
            playAudioAt(audioInfoList, currentAudioIndex + 1);
            startPlay(false, false, false);
        } else if (contentType == 2 && currentLiveData != null) {
            // Steps forward to the nearest program that startLiveProgram accepts, skipping refused
            // ones; with none left, nothing plays.
            for (int i = currentProgramIndex + 1; i < currentLiveData.fm_program_list.size(); i++) {
                if (playLiveProgram(i)) return;
            }
        }
    }

    /**
     * 4114 from MessageTimerTask while a skip button is held: seek on by arg1 milliseconds.
     */
    void handlePlayerMessage(Message msg) {
        if (msg.what == 4114 && audioController.hasMedia()) {
            int duration = audioController.getDuration();
            // arg1 15000 is taken as a step back, and any other value as a step forward.
            int back = msg.arg1 == 15000 ? -msg.arg1 : msg.arg1;
            // The position is kept here, not read from the player, and clamped to the media: from
            // 10,000 a 15000 step back gives 0, not -5,000; with duration 60,000, from 55,000 a
            // 10000 step forward gives 60,000.
            playPositionMs = Math.max(0, Math.min(duration, playPositionMs + back));
            audioController.seekTo(playPositionMs);
            updateUI();
        }
    }

    void updateProgramTimeDisplays(String start, String end) {
        endTimeView.setText(end);
        // An empty start leaves the previous text in place.
        if (!TextUtils.isEmpty(start)) playTimeView.setText(start);
    }

    // ================================================================ sleep timer

    /**
     * Off, or 15, 30, 60 or 90 minutes, chosen in a list dialog.
     */
    void chooseSleepTimer() {
        TTDialogParams params = new TTDialogParams(this);
        params.title = getText(R.string.sleep_timer);
        params.items = getResources().getStringArray(R.array.sleep_timer_choices);
        params.singleChoice = true;
        // The saved choice is checked while the timer runs, and off (0) otherwise.
        params.checkedItem = countdownEnabled ? AppPreferences.getPlayTimerRangle() : 0;
        params.itemClickListener = new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                setSleepTimer(which);
                dialog.dismiss();
            }
        };
        TTDialog dialog = new TTDialog(this);
        // The params fill the dialog's controller before it shows.
        params.apply(dialog.controller);
        dialog.show();
    }

    /**
     * choice 0 turns the timer off; otherwise playback stops SLEEP_MINUTES[choice] from now.
     */
    void setSleepTimer(int choice) {
        CountdownState.getInstance();
        // Saves the choice and the time it was made.
        AppPreferences.setPlayTimerRangle(choice);
        AppPreferences.setPlayTimerStart(System.currentTimeMillis());
        countdownEnabled = choice > 0;
        // Choice 2 gives 30 minutes, 1800 seconds for StatusCheckTask to count down. The choice
        // must index SLEEP_MINUTES, so the dialog's choices must line up with it.
        CountdownState.remaining = countdownEnabled ? SLEEP_MINUTES[choice] * 60 : CountdownState.OFF;
        // A reset requested under the old choice is dropped.
        CountdownState.resetRequested = false;
        timerView.setText(countdownEnabled ? getString(R.string.timer_minutes, SLEEP_MINUTES[choice]) : getString(R.string.sleep_timer));
    }

    /**
     * StatusCheckTask asked for a reset: the timer starts again from its chosen length.
     */
    void resetPlayCounter() {
        playCounter = 0;
        if (CountdownState.resetRequested) {
            CountdownState.resetRequested = false;
            // The modulo keeps a stored choice inside the table: 7 gives index 2, which is 30
            // minutes.
            int minutes = SLEEP_MINUTES[AppPreferences.getPlayTimerRangle() % SLEEP_MINUTES.length];
            // With the timer off, or choice 0, the count is OFF.
            CountdownState.remaining = countdownEnabled && minutes > 0 ? minutes * 60 : CountdownState.OFF;
        }
    }

    private void checkSleepTimer() {
        // At zero while on, the timer turns off, playback pauses and is saved as paused, and the
        // label returns to its idle text.
        if (countdownEnabled && CountdownState.remaining <= 0) {
            countdownEnabled = false;
            CountdownState.remaining = CountdownState.OFF;
            audioController.pause();
            AppPreferences.setCurPlayState(false);
            timerView.setText(R.string.sleep_timer);
            updatePlayButtons();
        }
    }

    // ================================================================ guide

    /**
     * The first start's guide: the icon flies to the tabs, then the dots step in turn.
     */
    void showFlyingIcon(View icon, int step) {
        animating = true;
        icon.setVisibility(View.VISIBLE);
        // Moves down by anchorLocation[1] pixels over 600 ms.
        Animation fly = new TranslateAnimation(0, 0, 0, anchorLocation[1]);
        fly.setDuration(600);
        icon.startAnimation(fly);
        dotOne.setVisibility(View.VISIBLE);
        // 800 ms later, after the flight has ended, message 4116 carries step to the handler.
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(4116, step, 0), 800);
    }

    void animateView(View dot, int nextStep) {
        dot.setVisibility(View.VISIBLE);
        Animation blink = new AlphaAnimation(0.2f, 1f);
        blink.setDuration(400);
        dot.startAnimation(blink);
        // Each dot chains the next step the same way.
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(4116, nextStep, 0), 800);
    }

    void handleSwipe(int x, int y) {
        flagSet = false;
    }

    // ================================================================ the player's callbacks

    /**
     * An audio ended: the service goes on to the album's next one, which the screen shows.
     */
    @Override
    public void completion() {
        // Only an album moves on. The index advances with the player's own queue, which
        // playAudioAt loaded from audioInfoList in the same order.
        if (contentType == 1 && audioController.hasNext()) {
            currentAudioIndex++;
            playingTitle = audioInfoList.get(currentAudioIndex).audio_name;
            startPlay(false, false, false);
        }
        updatePlayButtons();
    }

    @Override
    public void prepared() {
        resetLoading();
        updatePlayButtons();
    }

    @Override
    public void startPrepare() {
        showLoading();
    }

    @Override
    public void playFileError() {
        // The spinner ends on either error before the toast.
        resetLoading();
        ToastUtil.showToast(this, R.string.station_connection_error);
    }

    @Override
    public void playNetError() {
        resetLoading();
        ToastUtil.showToast(this, R.string.net_error);
    }

    @Override
    public void bufferingUpdate(int percent) {
    }

    @Override
    public void updateState() {
        updatePlayButtons();
    }

    /**
     * The play position on both seek bars, unless the user is dragging one; the sleep timer is
     * checked on each tick.
     */
    @Override
    public void updateUI() {
        // The sleep timer is checked first, so it counts down even while a bar is being dragged.
        checkSleepTimer();
        if (seekingFlag) return;
        int duration = audioController.getDuration();
        int position = Math.max(0, audioController.getCurrentPosition());
        // For live or an unknown length, both bars show full (1 of 1) and the time views are left
        // alone.
        if (isLivePlaying() || duration <= 0) {
            playSeekBar.setMax(1);
            playSeekBarMini.setMax(1);
            playSeekBar.setProgress(1);
            playSeekBarMini.setProgress(1);
            return;
        }
        // Otherwise max and progress are in milliseconds, and 75,000 ms shows as "00:01:15".
        playSeekBar.setMax(duration);
        playSeekBarMini.setMax(duration);
        playSeekBar.setProgress(position);
        playSeekBarMini.setProgress(position);
        playTimeView.setText(TimeUtil.formatDuration(position));
        playTimeViewMini.setText(TimeUtil.formatDuration(position));
        endTimeView.setText(TimeUtil.formatDuration(duration));
    }
}
