// Stand-in for the vendor SDK's base Application: on creation it sets up the SDK's info, then the third-party SDKs.
package com.viterbi.common.base

import android.app.Application

abstract class VTBApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        initNormalSdkInfo()
        initThirdSdk()
    }

    abstract fun initNormalSdkInfo()

    abstract fun initThirdSdk()
}
