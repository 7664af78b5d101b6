// Stand-in: the dueeeke player's old names, handed on to its renamed successor, the served dkplayer-java.
package com.dueeeke.videoplayer.player

typealias VideoView = xyz.doikki.videoplayer.player.VideoView
typealias VideoViewConfig = xyz.doikki.videoplayer.player.VideoViewConfig
typealias VideoViewManager = xyz.doikki.videoplayer.player.VideoViewManager
