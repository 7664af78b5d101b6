package com.garrarex.guitartoollibrary.metronome.metronome2

// Handler message codes of the metronome thread, also its current state.
object MetronomeState {
    const val PLAYING = 1
    const val STOP = 2
    const val IDLE = 3
}
