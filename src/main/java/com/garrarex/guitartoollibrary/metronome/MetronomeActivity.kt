package com.garrarex.guitartoollibrary.metronome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrarex.guitartoollibrary.metronome.metronome1.BeatType
import com.garrarex.guitartoollibrary.metronome.metronome1.MetronomeView
import com.garrarex.guitartoollibrary.metronome.metronome2.MetronomeManager
import com.garrarex.guitartoollibrary.metronome.metronome2.MetronomeState

// Example: the metronome view driving a metronome manager.
class MetronomeActivity : AppCompatActivity() {
    private lateinit var manager: MetronomeManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = MetronomeView(this)
        setContentView(view)
        manager = MetronomeManager(this)
        manager.bpm = 60
        manager.beatNum = BeatType.getBeatNum(BeatType.FOUR_FOUR)
        view.setBeatType(BeatType.FOUR_FOUR)
        view.setOnBpmChangeListener { manager.bpm = it }
        view.setOnPlaybuttonClickListener { _, _ ->
            // The state changes later on the metronome thread, so read it before toggling.
            val start = manager.metronomeState != MetronomeState.PLAYING
            manager.togglePlay()
            start
        }
        manager.setOnCurrentBeatListener(object : MetronomeManager.OnCurrentBeatListener {
            override fun onCurrentBeat(currentbeat: Int) = view.setCurrentBeatIndex(currentbeat)
        })
    }

    override fun onDestroy() {
        manager.release()
        super.onDestroy()
    }
}
