// Stand-in for the vendor SDK's privacy page: a plain privacy document naming the company and app passed in.
package com.viterbi.common.baseUi

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class UserPrivacyOrAgreementActivity : AppCompatActivity() {
    enum class PRIVACY { privacy }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val company = intent.getStringExtra("replayCompanyName")
        val app = intent.getStringExtra("replayAppName")
        val doc = TextView(this)
        doc.setPadding(40, 40, 40, 40)
        doc.text = "《${app}隐私政策》\n\n" +
                "${company}（以下简称“我们”）深知个人信息对您的重要性。${app}不收集您的姓名、手机号等身份信息；" +
                "您录制的作品只保存在本机，由您自行保留或删除。\n\n" +
                "为录制作品，${app}会在您同意后使用存储与录音权限；您可随时在系统设置中关闭。\n\n" +
                "如对本政策有任何疑问，请通过“意见反馈”与${company}联系。"
        setContentView(ScrollView(this).apply { addView(doc) })
    }
}
