// Stand-in: the native IJK engine is not served, so its factory gives dkplayer-java's Android MediaPlayer.
package com.dueeeke.videoplayer.ijk

typealias IjkPlayerFactory = xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
