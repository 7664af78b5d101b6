package com.garrarex.guitartoollibrary.metronome.metronome1

object BeatType {
    const val TWO_FOUR = "2/4"
    const val THREE_FOUR = "3/4"
    const val FOUR_FOUR = "4/4"
    const val THREE_EIGHT = "3/8"
    const val SIX_EIGHT = "6/8"

    // Beats per bar: the numerator, e.g. "6/8" gives 6.
    fun getBeatNum(beatType: String): Int = beatType.substringBefore('/').toInt()
}
