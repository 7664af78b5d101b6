package com.garrarex.guitartoollibrary.metronome.metronome2

object NoteType {
    const val WHOLE_NOTE = 1
    const val HALF_NOTE = 2
    const val QUARTER_NOTE = 4
    const val EIGHTH_NOTE = 8
    const val SIXTEENTH_NOTE = 16
}
