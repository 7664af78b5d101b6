/*
 * Sets up the app at startup. It keeps the instance in a static field for code that has no
 * Context, fills the shared app-info holders, starts Koin with the video view-model module,
 * initialises LitePal and registers an activity lifecycle callback. That callback creates and
 * releases the shared sound player. The player exists only between the creation and the
 * destruction of MainActivity. The override hooks run in whatever order BaseApp calls them.
 */
package com.dallatix.xiaoqiuluantan.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.Context
import android.util.Log
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager
import com.ll.l_lib.base.AppInfo
import com.ll.l_lib.base.BaseApp
import com.piano.edll.module.videoViewModelModule
import com.dallatix.xiaoqiuluantan.MainActivity
import com.dallatix.xiaoqiuluantan.R
import com.viterbi.common.utils.AppConfigInfo
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.litepal.LitePal

class MyApp : BaseApp() {


    override fun onCreate() {
        // Assigned before super.onCreate so that getContext already works in any code the base
        // class runs during its own startup.
        myApp = this
        super.onCreate()

    }

    companion object {
        var myApp: BaseApp? = null
        fun getContext(): Context {
            // Throws NullPointerException if called before onCreate has assigned myApp.
            return myApp!!
        }

        /**
         * Set only when a MainActivity is created, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mSoundPlayManager: SoundPlayManager

    }

    override fun initNormal() {
        super.initNormal()
        Log.d("MyApp", "initThirdSdk initNormal")
        //设置app的参数
        AppInfo.appName = "赫兹乐谱"
        AppInfo.appCompany = "陈晓明"
        AppInfo.icon = R.mipmap.aa_launch_round
        // Koin can be started only once per process, so this hook must not run a second time.
        startKoin {
            androidLogger()
            androidContext(this@MyApp)
            modules(arrayListOf(videoViewModelModule))
        }

        registerActivityLifecycleCallbacks(ActivityLifeCall())

    }

    override fun initThirdSdk() {
        Log.d("MyApp", "initThirdSdk")
        super.initThirdSdk()
        LitePal.initialize(this)
    }

    /**
     * Overrides the base hook without calling super, so only the values from initAppInfo are set
     * here.
     */
    override fun initNormalSdkInfo() {
        initAppInfo()
    }

    private fun initAppInfo() {
        AppConfigInfo.APPLICATION_ID = "com.yywwz.guangyuyp"
        AppConfigInfo.APP_COMPANY = "陈晓明"
        AppConfigInfo.APP_DEBUG = false
        AppConfigInfo.APP_NAME = "赫兹乐谱"
        AppConfigInfo.CHANNEL = "ApkBuild"
        AppConfigInfo.VERSION_CODE = 3
        AppConfigInfo.VERSION = "1.3"
        AppConfigInfo.app_icon = R.mipmap.aa_launch_round
    }

    class ActivityLifeCall : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            if (activity is MainActivity) {
                mSoundPlayManager = SoundPlayManager(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is MainActivity) {
                // Releases the player of the destroyed MainActivity. The field keeps pointing at
                // the released instance until the next MainActivity is created.
                mSoundPlayManager.release()
            }
        }

    }
}
