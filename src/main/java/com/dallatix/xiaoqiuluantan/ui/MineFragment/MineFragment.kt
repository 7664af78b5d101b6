/*
 * Shows a cache-size label fed by MineViewModel's text and wires each row of this screen to an
 * action: four rows start activities and one calls toClear() and then sets the label to 0.0MB.
 */
package com.dallatix.xiaoqiuluantan.ui.MineFragment

import android.content.Intent
import androidx.fragment.app.viewModels
import com.ll.l_lib.base.BaseFragment
import com.dallatix.xiaoqiuluantan.databinding.FragmentMineBinding
import com.viterbi.common.baseUi.AboutActivity
import com.viterbi.common.baseUi.FeedbackActivity
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity

class MineFragment : BaseFragment<FragmentMineBinding>() {

    val model: MineViewModel by viewModels()


    override fun initView() {
        // The fragment itself is the lifecycle owner, so every value model.text emits overwrites
        // the cache label while the fragment is active.
        model.text.observe(this, {
            binding.cache.setText(it)
        })
        binding.shoucang.setOnClickListener {
            startActivity(Intent(context,PortfolioActivity::class.java))
        }
        binding.qlhc.setOnClickListener {
            toClear()
            // This writes the label directly rather than through the model, so any later value
            // emitted by model.text replaces this 0.0MB text.
            binding.cache.setText("0.0MB")
        }
        binding.yjfk.setOnClickListener {
            val intent = Intent(context, FeedbackActivity::class.java )
            startActivity(intent)
        }
        binding.yszc.setOnClickListener {
            val intent = Intent(context, UserPrivacyOrAgreementActivity::class.java)
            // Passes the privacy value's name as the type extra, together with two fixed
            // display-name strings.
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name)
            intent.putExtra("replayCompanyName", "示例软件有限公司")
            intent.putExtra("replayAppName", "赫兹乐谱")
            startActivity(intent)
        }
        binding.aboutus.setOnClickListener {
            startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
