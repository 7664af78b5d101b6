// Stand-in for the vendor SDK's about page: the app's icon, name and version, and the company, from AppConfigInfo.
package com.viterbi.common.baseUi

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.viterbi.common.utils.AppConfigInfo

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        page.gravity = Gravity.CENTER
        page.addView(ImageView(this).apply { setImageResource(AppConfigInfo.app_icon) })
        for (line in listOf(AppConfigInfo.APP_NAME, "版本 " + AppConfigInfo.VERSION, AppConfigInfo.APP_COMPANY)) {
            page.addView(TextView(this).apply { text = line; textSize = 16f })
        }
        setContentView(page)
    }
}
