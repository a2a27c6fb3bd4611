package com.evlarex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.audiocore.PlayerCore;
import com.audiocore.PlayerCore.PlayerInterface;
import com.audiocore.SystemCore;

public class PlayerEngine {
	/**
	 * Public codes placed in arg1 of MEDIA_INFO messages when PlayerCore reports buffering code 18
	 * with info 1 (start) or 0 (end).
	 */
	public static final int MEDIA_INFO_BUFFERING_START  = 701;
	public static final int MEDIA_INFO_BUFFERING_END = 702;
	/**
	 * Floor for the download buffer size: 2 * 1024 * 1024 = 2,097,152 bytes. setDownBufLen never
	 * goes below it, and openurl sends it as DOWNBLEN.
	 */
	private static int s_downbuflen = 1024*1024*2; //单位为byte

	private static final int STATE_PLAYER_STATE_ERROR = 0;
	private static final int STATE_PLAYER_IDLE        = 1;
	private static final int STATE_PLAYER_INITIALIZED = 2;
	private static final int STATE_PLAYER_PREPARING   = 4;
	private static final int STATE_PLAYER_PREPARED    = 8;
	private static final int STATE_PLAYER_STARTED     = 16;
	private static final int STATE_PLAYER_PAUSED      = 32;
	private static final int STATE_PLAYER_PLAYBACK_COMPLETE = 128;
	private static final int STATE_PLAYER_STOPPED     = 64;

	// intercept play
	intercept m_intercept = null;
	private long m_starttime = 0;
	private boolean m_bIsDebug = false;

	EventHandler mEventHandler = null;
	private PlayerCore m_player = null;
	String m_url = "";
	/**
	 * m_isSendNetErr and m_isSendErrMsg let through only the first network error and the first
	 * other error. m_isSendPlayerMsg and m_isComplete do the same for the prepared and completion
	 * notices. All four are cleared by reset_val.
	 */
	boolean m_isSendNetErr = false;
	boolean m_isSendErrMsg = false;
	boolean m_isSendPlayerMsg = false;
	boolean m_isComplete = false;
	boolean m_isPrepare = false;
	boolean m_isErr = false;
	private static final String TAG	  = "PlayerEngine";
	private int m_nDownBufLen = s_downbuflen;
	private SystemCore m_SystemCore = null;

	/**
	 * Message.what codes for mEventHandler. The handler acts only on PREPARED, PLAYBACK_COMPLETE,
	 * BUFFERING_UPDATE, ERROR and INFO.
	 */
	private static final int MEDIA_NOP = 0;
	private static final int MEDIA_PREPARED = 1;
	private static final int MEDIA_PLAYBACK_COMPLETE = 2;
	private static final int MEDIA_BUFFERING_UPDATE = 3;
	private static final int MEDIA_SEEK_COMPLETE = 4;
	private static final int MEDIA_SET_VIDEO_SIZE = 5;
	private static final int MEDIA_TIMED_TEXT = 99;
	private static final int MEDIA_ERROR = 100;
	private static final int MEDIA_INFO = 200;
	private int mCurrentState = STATE_PLAYER_IDLE;


// listener here
	OnBufferingUpdateListener mOnBufferingUpdateListener;
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener)
	{
		mOnBufferingUpdateListener = listener;
	}

	OnPreparedListener mOnPreparedListener;
	public void setOnPreparedListener(OnPreparedListener listener)
	{
		mOnPreparedListener = listener;
	}

	OnCompletionListener mOnCompletionListener;
	public void setOnCompletionListener(OnCompletionListener listener)
	{
		mOnCompletionListener = listener;
	}

	OnErrorListener mOnErrorListener;
	public void setOnErrorListener(OnErrorListener listener)
	{
		mOnErrorListener = listener;
	}

	private OnSeekCompleteListener mOnSeekCompleteListener;	
	public void setOnSeekCompleteListener(OnSeekCompleteListener listener)
	{
		mOnSeekCompleteListener = listener;
	}

	OnInfoListener mOnInfoListener; 
	public void setOnInfoListener(OnInfoListener listener)
	{
		mOnInfoListener = listener;
	}


    final void setCurState(int i_curState) {
        mCurrentState = i_curState;
    }

    private int getCurState() {
        return mCurrentState;
    }
	/**
	 * True only once the prepared message has been handled, not when setDataSource returns.
	 */
	public boolean hasDataSource() {
		return m_isPrepare;//has data source
	}

	public String getDataSource() {
		return m_url;
	}

	public void setAudioStreamType(int streamtype) {
	}

	/**
	 * Only a URL starting with "m3u8live" is reported unseekable; an empty URL counts as seekable.
	 */
	public boolean isSeekable() {
		return (m_url == "" || !m_url.startsWith("m3u8live"))? true : false;
	}

	/**
	 * Returns false rather than failing when there is no PlayerCore, no prepare yet, or a
	 * non-network error.
	 */
	public boolean isPlaying() {
		if(!is_can_proc())
			return false;
		else
			return m_player.IsPlaying();
	}

	public int SetSoundSpeed(int val) {
		if(!is_can_proc())
			return -1;
		else
			return m_player.SetSoundSpeed(val);
	}

	/**
	 * Creates a SystemCore context from the user-agent string. Returns 0 on success or
	 * ContextCreate's nonzero code.
	 */
	private int SystemInit(String i_ua) {
		int ret = 0;
		
		m_SystemCore = new SystemCore();
		if(m_SystemCore == null) {
			LogProc.e(TAG, "m_SystemCore create fail");
			ret = -1;
		}
		else {
			ret = m_SystemCore.ContextCreate(i_ua);
			if(ret != 0) {
				LogProc.e(TAG, "m_SystemCore ContextCreate fail");
			}
		}
		
		return ret;
	}

	/**
	 * A second call finds the field null and just returns 0.
	 */
	private int SystemDone() {
		if(m_SystemCore != null) {
			m_SystemCore.ContextDone();
			m_SystemCore = null;
		}
		
		return 0;
	}

	/**
	 * State goes IDLE, then INITIALIZED only if a main looper exists and SystemInit returns 0.
	 * Otherwise the state is ERROR and m_isErr is set, which makes prepareAsync refuse to run.
	 * Returns 0, -1, or SystemInit's code.
	 */
	public int init(String i_ua) {
		int ret = -1;
		Looper looper;
		
		setCurState(STATE_PLAYER_IDLE);
		if ((looper = Looper.getMainLooper()) != null) { 
			// Binding to the main looper means listener callbacks run on the main thread, whatever
			// thread PlayerCore notifies from.
			mEventHandler = new EventHandler(this, looper);
			m_intercept = new intercept();
			if(m_intercept != null) {
				ret = SystemInit(i_ua);
				if(ret != 0) {
					LogProc.e(TAG, "systeminit fail");
				}
				else {
					setCurState(STATE_PLAYER_INITIALIZED);
				}
			}
		} 
		else { 
			mEventHandler = null;
		}
		
		if(ret != 0) {
			setCurState(STATE_PLAYER_STATE_ERROR);
			m_isErr = true;
		}
			
		return ret;
	}

	/**
	 * Clears per-source flags but keeps m_url, so after stop a start under pre-intercept can
	 * reopen the same source.
	 */
	private void reset_val() {
		m_isSendPlayerMsg = false;
		m_isComplete = false;
		m_isPrepare = false;
		m_isErr = false;
		m_isSendErrMsg = false;
		m_isSendNetErr = false;
	}

	private void reset_all_val() {
		m_url = "";
		reset_val();
	}

	/**
	 * Maps a result code to MEDIA_ERROR arguments: 101–104 become (100, code), 200/300/400 pass
	 * through in arg1, and anything else becomes 500. Example: -1 from a failed open gives arg1
	 * 500 and sets m_isErr. 102 gives (100, 102) and leaves m_isErr false, so is_can_proc still
	 * lets commands through.
	 */
	final void send_err(int i_ret) {
		setCurState(STATE_PLAYER_STATE_ERROR);//如果有错误直接进入ERROR状态
		Message m = mEventHandler.obtainMessage();
		m.what = MEDIA_ERROR;
		// 101-104 为网络错误，200/300/400 为内容错误
		if(i_ret == 101 || i_ret == 102 
			|| i_ret == 103 || i_ret == 104 ) {
			m.arg1 = 100;
			m.arg2 = i_ret;
		}
		else if(i_ret == 200 
			|| i_ret == 300
			|| i_ret == 400
		) {
			m.arg1 = i_ret;
		}
		else
			m.arg1 = 500;

		if(m.arg1 != 100) {
			m_isErr = true;//除了网络错误不致错，其他都是错误
		}

		if(mEventHandler != null) {
			mEventHandler.sendMessage(m);
		}
	}
	
	public void setDataSource(String i_url)   {
		int ret = -1;

		// The do/while(false) lets the constructor-failure path break to the shared error send
		// below.
		do {
			// For a null or empty URL ret stays -1 and an error with arg1 500 is sent.
			if(i_url != null && !i_url.isEmpty()) {
				set_start_time();
				// Clearing m_isErr and m_isPrepare here means a source that failed earlier can be
				// retried with a new setDataSource.
				reset_all_val();
				if(m_player == null) {
					m_player = new PlayerCore();
					if(m_player == null) {
						LogProc.e(TAG, "Player Core Constructor fail");
						break;
					}
				}			
				m_url = i_url;
				m_intercept.setinterfromurl(m_url);
				// Only marks PREPARING; the stream is opened later by prepareAsync.
				setCurState(STATE_PLAYER_PREPARING);
				ret = 0; //成功
			}
		}while(false);

		if(ret != 0) {
			send_err(ret);
		}
	}

	/**
	 * Values below the floor are raised to it: 1,000,000 becomes 2,097,152, while 4,194,304 is
	 * kept. Only later prepareAsync calls see the change.
	 */
	public void setDownBufLen(int i_nDownBufLen) {	
		LogProc.i(TAG, "setDownBufLen i_nDownBufLen " + i_nDownBufLen);
		m_nDownBufLen = i_nDownBufLen < s_downbuflen ? s_downbuflen : i_nDownBufLen;
	}
	
	/**
	 * Success is reported later, through PlayerNotify code 2 turning into MEDIA_PREPARED. After
	 * any init failure or non-network error it only logs and returns.
	 */
	public void prepareAsync() {
		do {
			int ret = -1;
			if(m_isErr) {
				LogProc.e(TAG, "have err prepareAsync direct return");
				break;
			}

			if(m_url != "") {
				ret = openurl(m_url, m_nDownBufLen);
				if(ret != 0) {
					LogProc.e(TAG, "open url fail");
				}
			}
			else {		
				ret = -1;
				LogProc.e(TAG, "url is empty fail");
			}

			if(ret != 0) {
				send_err(ret);
			}
		} while(false);
	}

	/**
	 * Builds the JSON config string, then runs InternalplayInit, RegListener and Prepare in order,
	 * stopping at the first failure. Returns -1 if init fails, otherwise RegListener's negative
	 * code or Prepare's result. With the default buffer the string starts {"DOWNBLEN":"2097152",.
	 */
	private int openurl(String i_streamurl, int i_nDownBufLen) {		
		String playInfo = "";
		int ret = -1;
		playInfo = "{"
			+ "\"DOWNBLEN\":\"" + i_nDownBufLen + "\","
 			+ "\"UA\":\"" + "" + "\","  
 			+ "\"SITE\":\"" + "" + "\","
			+ "\"ISPALYVIDEO\":\"1" + "\","
			+ "\"ISHLSPIECEPLAY\":\"1" + "\","
			+ "\"HLSINTERVALTIME\":\"" + 90000 + "\"}";  
		
		if(!m_player.InternalplayInit()) {
			ret = -1;
			LogProc.e(TAG, "Player init fail");
		}
		else {
			// m_Listener is registered before Prepare, so notifications raised during preparation
			// reach the handler.
			ret = m_player.RegListener(m_Listener);
			if(ret < 0) {
				LogProc.e(TAG, "Player RegListener fail");
			}
			else {
				ret = m_player.Prepare(playInfo, i_streamurl);
				if(ret < 0) {
					LogProc.e(TAG, "Player Prepare fail");
				}
			}
		}
		
		return ret;
	}

	/**
	 * Gate for every command: it needs a PlayerCore, a handled prepared message, and no
	 * non-network error.
	 */
	private boolean is_can_proc() {
		boolean ret = false;

		if(m_player != null) {
			if(!m_isPrepare) {
				LogProc.e(TAG, "Player is can proc player no prepare, false"); 
			}
			else if(m_isErr){
				LogProc.e(TAG, "have err, false");
			}
			else
				ret = true;
		}

		return ret;
	}

	public void start() {
		// Runs after an intercepted pause stopped the player. It reopens m_url; the prepared
		// handler then clears the flag and calls start again, which now plays.
		if(m_intercept.is_Pre_Intercept()) {//预拦截时重新设置数据源并准备
			setDataSource(m_url);
			prepareAsync();
		}
		else {
			if(is_can_proc()) {
				int ret = m_player.Play();
				if(ret == 0) {
					setCurState(STATE_PLAYER_STARTED);
				} else {
					send_err(ret);
				}
			}
		}
	}

	public int getCurrentPosition() {
		if(!is_can_proc())
			return -1;
		else
			return m_player.GetCurrentPosition();
	}

	public void pause() {
		int ret = 0;
		
		// Under interception, pause marks pre-intercept and stops fully; ret stays 0, so no error
		// is sent. Otherwise PAUSED is set first, and a nonzero Pause result then moves the state
		// to ERROR through send_err.
		if(is_can_proc()) {
			if(m_intercept.isIntercept()) {
				m_intercept.set_Pre_Inter(true);				
				stop();
			}
			else {
				ret = m_player.Pause();
				setCurState(STATE_PLAYER_PAUSED);
			}

			if(ret != 0) {
				send_err(ret);
			}
		}
	}

	public int getDuration() {
		if(!is_can_proc())
			return -1;
		else
			return m_player.GetDuration();
	}
	
	/**
	 * PlayerCore's return value is discarded, so a failed seek produces no error callback.
	 */
	public void seekTo(int msec) {					
		if(is_can_proc()) {	
			m_player.SeekTo(msec);
		}
	}

	/**
	 * Removing queued messages after PlayerDone drops pending prepared, buffering or error notices
	 * for the old source, so listeners stay quiet after stop.
	 */
	private int PlayerDoneProc () {
		int ret ;
		
		LogProc.i(TAG, "Playerdone");
		ret = m_player.PlayerDone();
		mEventHandler.removeCallbacksAndMessages(null);
		LogProc.i(TAG, "remove all msg");
		return ret;
	}
	
	/**
	 * Does nothing without a PlayerCore. Keeps m_url and the PlayerCore object, which the next
	 * setDataSource reuses.
	 */
	public 	void stop() {	
		if(m_player != null) {	
			PlayerDoneProc();
			reset_val();
			setCurState(STATE_PLAYER_STOPPED);
		}
	}

	/**
	 * stop runs first, so queued messages are flushed before the listeners are cleared.
	 */
	public void reset() {	//重置，停止播放并清空监听器
		stop();
		mOnPreparedListener = null;
		mOnBufferingUpdateListener = null;
		mOnCompletionListener = null;
		mOnSeekCompleteListener = null;
		mOnErrorListener = null;
		mOnInfoListener = null;
		setCurState(STATE_PLAYER_IDLE);
	}

	/**
	 * stop runs while mEventHandler still exists, then the player and SystemCore are dropped.
	 * After this, start and pause would find m_intercept null, so init must run again first.
	 */
	public void release() {
		if(m_player != null) {	
			stop();
			m_player = null;
		}
   		SystemDone();
		m_intercept = null;
	}

	/**
	 * Passed to PlayerCore as 1 or 0; ignored before the first setDataSource creates the player.
	 */
	public void setLooping(boolean looping) {	
		if(m_player != null) {	
			int loop = looping ? 1 : 0;
			m_player.setLooping(loop);
		}
	}

	public boolean isLooping() {
		return (m_player != null && m_player.isLooping() != 0) ? true : false;
	}
	
	private void set_start_time() {
		if(m_bIsDebug) {
			m_starttime = System.currentTimeMillis();
			LogProc.i(TAG, "stat_time: setDataSource starttime: " + m_starttime);
		}
	}

	/**
	 * Logs the milliseconds elapsed since the last setDataSource when debug timing is on.
	 */
	final void stat_time(String i_info) {
		if(m_bIsDebug) {
			long curtime = System.currentTimeMillis();
			LogProc.i(TAG, "stat_time: "+i_info+" diff time " + (curtime - m_starttime) + " curtime " + curtime + " starttime " + m_starttime);
		}
	}
	
	public PlayerEngine() {
		m_intercept = null;
		m_starttime = 0;
		mEventHandler = null;
		m_player = null;
		m_url = "";
		m_isSendNetErr = false;
		m_isSendErrMsg = false;
		m_isSendPlayerMsg = false;
		m_isComplete = false;
		m_isPrepare = false;
		m_isErr = false;
		m_SystemCore = null;
		mCurrentState = STATE_PLAYER_IDLE;
	}

	/**
	 * Called from PlayerCore. It only sets flags and posts messages; listener calls happen later
	 * on the main thread.
	 */
	PlayerInterface m_Listener = new PlayerInterface() {
		public void ErrorNotify(String info) {
		}

		public void PlayerNotify(int code, int info) {
			switch(code) {
				// info 1 maps to 701 and 0 to 702. Any other info still posts MEDIA_INFO with arg1
				// 0, and arg2 is always 0.
				case 18: // 缓冲状态
				{
					Message m;
									
					m = mEventHandler.obtainMessage();
					m.what = MEDIA_INFO;
			
					if(info == 0)
					{
						stat_time("play buffer end");
						m.arg1 = MEDIA_INFO_BUFFERING_END;
					}
					else if(1 == info) {	
						m.arg1 = MEDIA_INFO_BUFFERING_START;
						stat_time("play buffer start");						
					}
					mEventHandler.sendMessage(m);
					break;
				}
				// Posted once until reset_val clears m_isSendPlayerMsg, even if PlayerCore repeats
				// code 2.
				case 2: // 播放器就绪
					if(!m_isSendPlayerMsg)
					{
						stat_time("play ready");
						m_isSendPlayerMsg = true;
						Message m = mEventHandler.obtainMessage();
						m.what = MEDIA_PREPARED;
						m.arg1 = info;
						mEventHandler.sendMessage(m);
					}
					break;
				case 5: // 播放结束
					if(!m_isComplete) {
						Message m = mEventHandler.obtainMessage();
						m.what = MEDIA_PLAYBACK_COMPLETE;
						mEventHandler.sendMessage(m);
						m_isComplete = true;
					}
					break;
				// Percent updates stop after a non-network error has set m_isErr.
				case 12: // 缓冲进度
					if(!m_isErr) {
						Message m = mEventHandler.obtainMessage();
						m.what = MEDIA_BUFFERING_UPDATE;
						m.arg1 = info;
						mEventHandler.sendMessage(m);
					}
					break;
				// send_err runs on the notifying thread, so the state change to ERROR happens
				// before the message is handled.
				case 7: // 错误
					send_err(info);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Receives messages on the main looper and calls the listeners, passing the engine as their
	 * argument.
	 */
	class EventHandler extends Handler
	{
		private PlayerEngine mPlayerEngine;

		public EventHandler(PlayerEngine i_MediaPlayer, Looper looper) {
			super(looper);
			this.mPlayerEngine = i_MediaPlayer;
		}

		@Override
		public void handleMessage(Message msg) {
			if(mPlayerEngine.mEventHandler == null) {
				LogProc.w(TAG, " handler null return");
				return;
			}
			
			switch(msg.what) {
				case MEDIA_PREPARED:
					// PREPARED and m_isPrepare are set only when a prepared listener exists.
					// Without one the engine stays unprepared and is_can_proc rejects commands.
					if(mOnPreparedListener != null) {
						setCurState(STATE_PLAYER_PREPARED);
						m_isPrepare = true;
						// The reopen started by start after an intercepted pause auto-plays
						// instead of calling onPrepared again.
						if(mPlayerEngine.m_intercept.is_Pre_Intercept()) {
							mPlayerEngine.m_intercept.set_Pre_Inter(false);
							mPlayerEngine.start();
						} 
						else {
							mOnPreparedListener.onPrepared(mPlayerEngine);
						}
		            }
				    return;

				case MEDIA_PLAYBACK_COMPLETE:
					if(mOnCompletionListener != null) {
						mOnCompletionListener.onCompletion(mPlayerEngine);
		            }
				    return;
				case MEDIA_BUFFERING_UPDATE:
					if(mOnBufferingUpdateListener != null) {
						mOnBufferingUpdateListener.onBufferingUpdate(mPlayerEngine, msg.arg1);
					}
					return;
				case MEDIA_ERROR:
				{
					boolean error_was_handled = false;
					LogProc.e(TAG, "Error (" + msg.arg1 + "," + msg.arg2 + ")");

					// Network errors (arg1 100) and other errors are deduplicated separately, so
					// one of each can reach the listener per source. Network errors never lead to
					// completion.
					if(msg.arg1 == 100) {
						if(!m_isSendNetErr) {
							m_isSendNetErr = true;
							if (mOnErrorListener != null) {
								mOnErrorListener.onError(mPlayerEngine, msg.arg1, msg.arg2);
							}
						}
					}
					else {
						if(!m_isSendErrMsg) {
							m_isSendErrMsg = true;
							if (mOnErrorListener != null) {
								error_was_handled = mOnErrorListener.onError(mPlayerEngine, msg.arg1, msg.arg2);
							}
							// If there is no error listener, or onError returns false, the
							// completion listener is called as well.
							if (mOnCompletionListener != null && !error_was_handled) {
								mOnCompletionListener.onCompletion(mPlayerEngine);
							}
						}
					} 
					return;
				}
				case MEDIA_INFO:
					if (mOnInfoListener != null) {
						mOnInfoListener.onInfo(mPlayerEngine, msg.arg1, msg.arg2);
					}
					// No real default action so far.
					return;
				default:
					return;
			}
		}
	}

	public interface OnBufferingUpdateListener
	{
		/**
		 * i_percent is the raw info value from PlayerCore code 12.
		 */
		void onBufferingUpdate(PlayerEngine i_mp, int i_percent);
	}

	public interface OnCompletionListener
	{
		void onCompletion(PlayerEngine i_mp);
	}

	/**
	 * Returning true marks a non-network error as handled and suppresses the follow-up
	 * onCompletion.
	 */
	public interface OnErrorListener
	{
		boolean onError(PlayerEngine i_mp, int i_what, int i_extra);
	}

	public interface OnInfoListener
	{
		/**
		 * The handler ignores the returned value.
		 */
		boolean onInfo(PlayerEngine i_mp, int i_what, int i_extra);
	}

	public interface OnPreparedListener
	{
		void onPrepared(PlayerEngine i_mp);
	}

	public interface OnSeekCompleteListener
	{
		void onSeekComplete(PlayerEngine i_mp);
	}
}
