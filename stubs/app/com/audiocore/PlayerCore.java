// Stand-in for the native audio core that PlayerEngine drives.
package com.audiocore;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for the native audio core that PlayerEngine drives (the native library can't be had
 * here; this is a "device" that makes no sound). Prepare opens the URL for real on a worker thread
 * and reports through the PlayerInterface codes: 18 buffering (1 start, 0 end), 12 buffering
 * percent, 2 ready, 5 completion, 7 error with 101 when the URL can't be opened. The duration is
 * read from a WAV header where the stream gives one (0, a live stream, otherwise); the position is
 * kept by the clock while playing.
 */
public class PlayerCore {
	public interface PlayerInterface {
		void ErrorNotify(String info);

		void PlayerNotify(int code, int info);
	}

	private PlayerInterface listener;
	private volatile int durationMs;
	private volatile boolean playing;
	private volatile boolean done;
	private long startedAt;
	private int positionMs;
	private int looping;
	private int speed = 100;
	private Thread clock;

	public boolean InternalplayInit() {
		done = false;
		playing = false;
		positionMs = 0;
		durationMs = 0;
		return true;
	}

	public int RegListener(PlayerInterface listener) {
		this.listener = listener;
		return 0;
	}

	public int Prepare(String playInfo, final String url) {
		new Thread("PlayerCore-open") {
			@Override
			public void run() {
				listener.PlayerNotify(18, 1);
				try {
					URLConnection conn = new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					try (InputStream in = conn.getInputStream()) {
						durationMs = wavDurationMs(in);
					}
				} catch (IOException e) {
					if (!done) listener.PlayerNotify(7, 101);
					return;
				}
				if (done) return;
				listener.PlayerNotify(12, 100);
				listener.PlayerNotify(18, 0);
				listener.PlayerNotify(2, 0);
			}
		}.start();
		return 0;
	}

	/**
	 * The data length over the byte rate of a RIFF/WAVE header, 0 when the stream has none.
	 */
	static int wavDurationMs(InputStream in) throws IOException {
		DataInputStream data = new DataInputStream(in);
		byte[] head = new byte[12];
		try {
			data.readFully(head);
		} catch (IOException e) {
			return 0;
		}
		if (!new String(head, 0, 4, "US-ASCII").equals("RIFF") || !new String(head, 8, 4, "US-ASCII").equals("WAVE")) {
			return 0;
		}
		long byteRate = 0;
		while (true) {
			byte[] chunk = new byte[8];
			data.readFully(chunk);
			String id = new String(chunk, 0, 4, "US-ASCII");
			long size = le(chunk, 4);
			if (id.equals("fmt ")) {
				byte[] fmt = new byte[(int) size];
				data.readFully(fmt);
				byteRate = le(fmt, 8);
			} else if (id.equals("data")) {
				// 0xFFFFFFFF is a stream of unknown length: live, no duration.
				return byteRate == 0 || size == 0xFFFFFFFFL ? 0 : (int) (size * 1000 / byteRate);
			} else {
				data.skipBytes((int) size);
			}
		}
	}

	private static long le(byte[] b, int off) {
		return (b[off] & 0xffL) | (b[off + 1] & 0xffL) << 8 | (b[off + 2] & 0xffL) << 16 | (b[off + 3] & 0xffL) << 24;
	}

	public synchronized int Play() {
		if (!playing) {
			playing = true;
			startedAt = System.currentTimeMillis();
			clock = new Thread("PlayerCore-clock") {
				@Override
				public void run() {
					while (playing && !done) {
						if (durationMs > 0 && GetCurrentPosition() >= durationMs) {
							if (looping != 0) {
								SeekTo(0);
							} else {
								synchronized (PlayerCore.this) {
									positionMs = durationMs;
									playing = false;
								}
								listener.PlayerNotify(5, 0);
								return;
							}
						}
						try {
							Thread.sleep(20);
						} catch (InterruptedException e) {
							return;
						}
					}
				}
			};
			clock.start();
		}
		return 0;
	}

	public synchronized int Pause() {
		positionMs = GetCurrentPosition();
		playing = false;
		return 0;
	}

	public synchronized boolean IsPlaying() {
		return playing;
	}

	public synchronized int GetCurrentPosition() {
		if (!playing) return positionMs;
		int pos = positionMs + (int) ((System.currentTimeMillis() - startedAt) * speed / 100);
		return durationMs > 0 ? Math.min(pos, durationMs) : pos;
	}

	public int GetDuration() {
		return durationMs;
	}

	public synchronized void SeekTo(int msec) {
		positionMs = durationMs > 0 ? Math.max(0, Math.min(msec, durationMs)) : Math.max(0, msec);
		startedAt = System.currentTimeMillis();
	}

	public synchronized int PlayerDone() {
		done = true;
		playing = false;
		positionMs = 0;
		return 0;
	}

	public int SetSoundSpeed(int percent) {
		speed = percent;
		return 0;
	}

	public void setLooping(int loop) {
		looping = loop;
	}

	public int isLooping() {
		return looping;
	}
}
