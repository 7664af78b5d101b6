package com.dallatix.xiaoqiuluantan.ui.video

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.base.MyApp
import com.piano.xiuzcommonlibrary.bean.VideoClassData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoApi {
    @GET("playlist")
    fun playlist(@Query("pid") pid: String): Call<VideoClassData>
}

/**
 * Loads playlists from the video server named by R.string.video_server; answers arrive on the main thread.
 */
class MainViewModel : ViewModel() {
    val videoClassDataType1 = MutableLiveData<List<VideoClassData.DataBean.SearchListsBean>>()

    private val api = Retrofit.Builder()
        .baseUrl(MyApp.getContext().getString(R.string.video_server))
        .callbackExecutor(Handler(Looper.getMainLooper())::post)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(VideoApi::class.java)

    fun loadVideoDetails(pid: String, callback: Callback<VideoClassData>) {
        api.playlist(pid).enqueue(callback)
    }
}
