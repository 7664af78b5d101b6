package com.garrarex.guitartoollibrary.metronome.metronome2

object NoteType {
    const val HALF_NOTE = 2
}
