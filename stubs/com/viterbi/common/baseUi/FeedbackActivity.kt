// Stand-in for the vendor SDK's feedback page: there is no feedback server, so a sent text is only thanked for.
package com.viterbi.common.baseUi

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        val text = EditText(this).apply { hint = "请输入您的意见或建议"; minLines = 5 }
        page.addView(text)
        page.addView(Button(this).apply {
            this.text = "提交"
            setOnClickListener {
                if (text.text.isBlank()) {
                    Toast.makeText(context, "反馈内容不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "感谢您的反馈", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        })
        setContentView(page)
    }
}
