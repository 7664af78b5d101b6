/*
 * Plays metronome clicks from a background HandlerThread that runs a small state machine. play(),
 * stop() and togglePlay() only post PLAYING or STOP messages. Each PLAYING message advances the
 * beat, notifies the listener, plays a sound and posts the next PLAYING message after delay ms.
 * STOP cancels pending ticks and posts IDLE, which resets the beat to 0 and reports it. Click
 * volume follows the music stream through a registered broadcast receiver, and release() quits the
 * thread, frees the SoundPool and unregisters the receiver.
 */
package com.garrarex.guitartoollibrary.metronome.metronome2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.SoundPool
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import com.garrarex.guitartoollibrary.R
import java.lang.ref.WeakReference

class MetronomeManager(context: Context) {
    companion object {
        private val TAG = MetronomeManager::class.java.simpleName
        private const val METRONOME_THREAD = "metronome_thread"
        private const val ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION"
        private const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"
    }

    private var mHandler: Handler? = null //用于播放的handler
    private var mMainHandler: Handler? = null //主线程handler
    private var mThread: HandlerThread? = null

    @Volatile
    var bpm = 120 //beats per minute 节拍速度（一分钟多少下）
        set(bpm) {
            field = bpm
            // The initial value 120 skips this setter, which is why init also calls
            // calculateDelay().
            calculateDelay()
        }
    var currentBeatIndex = 0
        private set

    @Volatile
    private var delay: Long = 0 //毫秒

    @Volatile
    var beatNum = 4 //一小节多少拍
        set(beatNum) {
            field = beatNum
            // Resetting to 0 makes the next tick beat 1, which plays the accented sound.
            currentBeatIndex = 0
        }
    private val noteType = NoteType.HALF_NOTE
    var metronomeState = MetronomeState.IDLE
        private set
    private val soundPool //声音池
            : SoundPool = SoundPool(2, AudioManager.STREAM_MUSIC, 0)
    /**
     * Key 0 holds the first-beat sound ID and key 1 the sound ID for every other beat, as returned
     * by SoundPool.load.
     */
    private val map: MutableMap<Int, Int?>
    private var audioMaxVolumn = 1.0f //音乐最大音量
    @Volatile
    private var audioCurrentVolumn = 0f //当前音乐音量
    @Volatile
    private var volumnRatio = 0f //当前音量比率
    private var mAudioManager: AudioManager? = null //用于获取媒体音量
    private var mReceiver //音量变化広播
            : VolumChangeReciever? = null
    private val mContextWeakReference: WeakReference<Context>
    private var mOnCurrentBeatListener: OnCurrentBeatListener? = null

    init {
        mContextWeakReference = WeakReference(context)
        map = HashMap()
        calculateDelay()
        initThread()
        initSoundPool()
        registerVolumeReceiver()
    }

    private fun initSoundPool() {
        mAudioManager = mContextWeakReference.get()!!
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioMaxVolumn = mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 100.0f
        audioCurrentVolumn = mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        // The ratio in 0..1 is used for both channels in playSound; for example, volume 7 of a
        // maximum of 15 gives about 0.47.
        volumnRatio = audioCurrentVolumn / audioMaxVolumn
        // load returns an ID at once while decoding continues in the background, so a tick right
        // after construction may not sound.
        map[0] = soundPool.load(mContextWeakReference.get(), R.raw.beat_sound_10, 1)
        map[1] = soundPool.load(mContextWeakReference.get(), R.raw.beat_sound_11, 1)
    }

    private fun initThread() {
        mThread = HandlerThread(METRONOME_THREAD)
        mThread!!.start()
        // Every state change runs on this looper, one message at a time, so PLAYING, STOP and IDLE
        // never interleave.
        mHandler = object : Handler(mThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MetronomeState.PLAYING) {
                    Log.d(TAG, "handleMessage —> PLAYING")
                    metronomeState = MetronomeState.PLAYING
                    // The increment comes before the listener call and the sound, so beats are
                    // reported as 1..beatNum; for example, beatNum 4 gives 1, 2, 3, 4, 1.
                    currentBeatIndex++
                    if (mOnCurrentBeatListener != null) {
                        mOnCurrentBeatListener!!.onCurrentBeat(currentBeatIndex)
                    }
                    playSound()
                    // Wraps once the bar is full; the index can pass beatNum when beatNum is
                    // lowered from another thread mid-tick, so the next tick is 1 again.
                    if (currentBeatIndex >= beatNum) {
                        currentBeatIndex = 0
                    }
                    // Each tick schedules the next one with the delay read now, so a bpm change
                    // takes effect from the next beat. At 120 bpm this is 500 ms. Any other queued
                    // tick (play() while playing) is dropped first, so only one chain runs.
                    mHandler!!.removeMessages(MetronomeState.PLAYING)
                    mHandler!!.sendEmptyMessageDelayed(MetronomeState.PLAYING, delay)
                } else if (msg.what == MetronomeState.STOP) {
                    Log.d(TAG, "handleMessage —> STOP")
                    metronomeState = MetronomeState.STOP
                    mHandler!!.removeMessages(MetronomeState.PLAYING)
                    // IDLE is posted instead of being reset inline, so the listener gets 0 only
                    // after the pending ticks are removed.
                    mHandler!!.sendEmptyMessage(MetronomeState.IDLE)
                } else if (msg.what == MetronomeState.IDLE) {
                    Log.d(TAG, "handleMessage —> IDLE")
                    metronomeState = MetronomeState.IDLE
                    currentBeatIndex = 0
                    if (mOnCurrentBeatListener != null) {
                        // The listener runs on the metronome thread, not the main thread.
                        mOnCurrentBeatListener!!.onCurrentBeat(currentBeatIndex)
                    }
                }
            }
        }
    }

    /**
     * 每当需要播放声音时，以代码播放
     */
    private fun playSound() {
        val beatWeight = map[if (currentBeatIndex == 1) 0 else 1] ?: 0
        // The volume ratio is used for both channels, with priority 1, loop 0 so the sound plays
        // once, and rate 1.0 for normal speed.
        soundPool.play(beatWeight, volumnRatio, volumnRatio, 1, 0, 1.0f)
    }

    /**
     * 计算发声时间间隔
     */
    private fun calculateDelay() {
        // This divides 60000 ms by bpm: 120 gives 500 and 90 gives 666 after truncation. A bpm of
        // 0 divides to infinity, which toLong turns into Long.MAX_VALUE.
        delay = (60000 / bpm.toDouble()).toLong()
    }

    fun play() {
        // The state reads PLAYING only after the metronome thread handles this message.
        mHandler!!.sendEmptyMessage(MetronomeState.PLAYING)
    }

    fun togglePlay() {
        // metronomeState is written on the metronome thread, so right after play() it may still
        // read IDLE and a quick second toggle plays again; the tick drops the extra PLAYING.
        if (metronomeState == MetronomeState.PLAYING) {
            stop()
        } else {
            play()
        }
    }

    fun stop() {
        mHandler!!.sendEmptyMessage(MetronomeState.STOP)
    }

    fun release() {
        // Queued messages are cleared before the looper quits, and messages posted after the quit
        // are not handled.
        mHandler!!.removeCallbacksAndMessages(null)
        mThread!!.quit()
        soundPool.release()
        map.clear()
        unregisterVolumeReceiver()
    }

    fun registerVolumeReceiver() {
        val filter = IntentFilter()
        filter.addAction(ACTION_VOLUME_CHANGED)
        mReceiver = VolumChangeReciever(this)
        // Registration needs the context to still be reachable, because get()!! throws if it has
        // been collected.
        mContextWeakReference.get()!!.registerReceiver(mReceiver, filter)
    }

    fun unregisterVolumeReceiver() {
        if (mReceiver != null) {
            mContextWeakReference.get()!!.unregisterReceiver(mReceiver)
            mReceiver = null
        }
    }

    fun onVolumeChange() {
        // This runs from the receiver, and the volatile volumnRatio is read by the metronome
        // thread on its next click.
        audioCurrentVolumn = mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        volumnRatio = audioCurrentVolumn / audioMaxVolumn
    }

    class VolumChangeReciever(metronomeManager: MetronomeManager) : BroadcastReceiver() {
        /**
         * The weak reference keeps the registered receiver from holding the manager in memory.
         */
        private val mMetronomeManagerWeakReference: WeakReference<MetronomeManager>
        override fun onReceive(context: Context, intent: Intent) {
            if (isVolumeChange(intent)) {
                mMetronomeManagerWeakReference.get()!!.onVolumeChange()
            }
        }

        private fun isVolumeChange(intent: Intent): Boolean {
            // Only changes to STREAM_MUSIC count, since that is the stream the SoundPool plays on.
            return intent.action != null && intent.action == ACTION_VOLUME_CHANGED && intent.getIntExtra(
                EXTRA_VOLUME_STREAM_TYPE,
                -1
            ) == AudioManager.STREAM_MUSIC
        }

        init {
            mMetronomeManagerWeakReference = WeakReference(metronomeManager)
        }
    }

    interface OnCurrentBeatListener {
        /**
         * currentbeat is 1..beatNum while playing and 0 after a stop.
         */
        fun onCurrentBeat(currentbeat: Int)
    }

    fun setOnCurrentBeatListener(onCurrentBeatListener: OnCurrentBeatListener?) {
        // Passing null removes the listener, so ticks then only play sounds.
        mOnCurrentBeatListener = onCurrentBeatListener
    }
}
