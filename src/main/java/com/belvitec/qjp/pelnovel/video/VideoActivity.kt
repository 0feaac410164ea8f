package com.belvitec.qjp.pelnovel.video

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.R

/** The play-guide video; from_source is the opening page (1 home, 2 box detail, 3 home 2), from_box its box. */
class VideoActivity : AppCompatActivity() {
    var fromSource = 0
    var fromBox = 0
    lateinit var player: VideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        fromSource = intent.getIntExtra("from_source", 0)
        fromBox = intent.getIntExtra("from_box", 0)
        player = findViewById(R.id.videoPlayer)
        player.networkStateListener = VideoPlayer.NetworkStateListener { AppUtils.showToast(this, "网络已断开") }
        // The video's address is not in the tree.
        player.setUp("")
    }

    override fun onPause() {
        super.onPause()
        if (player.playState == 2) player.togglePlay()
    }
}
