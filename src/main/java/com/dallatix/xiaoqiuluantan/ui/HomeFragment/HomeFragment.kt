/*
 * Builds the home screen inside initView: four tiles open PuActivity with different TYPENAME
 * values, and the first and fourth tiles wait for a reward video ad before doing so. initView also
 * sets up a vertical list backed by HotTanchangAdapter, two buttons that open further screens, an
 * article list that opens WebActivity with the item's url, a video list that opens KeActivity
 * through toPlay, and a banner ad. The banner key used in initView must match the one passed to
 * destroyBanner in onDestroy.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.ll.l_lib.base.BaseFragment
import com.dallatix.xiaoqiuluantan.WebActivity
import com.dallatix.xiaoqiuluantan.databinding.FragmentHomeBinding
import com.dallatix.xiaoqiuluantan.entity.artList
import com.dallatix.xiaoqiuluantan.entity.videoListHome
import com.dallatix.xiaoqiuluantan.ui.JianFragment.HotTanchangAdapter
import com.dallatix.xiaoqiuluantan.ui.JianFragment.TabPlayActivity
import com.viterbi.basecore.ad.AdShowUtils

class HomeFragment() : BaseFragment<FragmentHomeBinding>() {

    override fun initView() {
        // All four tiles share this one Intent. Each listener writes TYPENAME again before
        // starting, so the started page always gets the value of the tile just tapped.
        val intent = Intent(context, PuActivity::class.java)

        binding.jiaoxue1.setOnClickListener {
            // Opens the page once the reward ad is closed or failed to load
            AdShowUtils.getInstance().loadRewardVideoAd(activity, object : AdShowUtils.RewardAdInteractionListener {
                // Only onAdClose and onAdLoadError start the page. The reward verification result
                // is ignored, so skipping or finishing the video leads to the same page once the
                // ad closes.
                override fun onAdShow() {
                }

                override fun onVideoComplete() {

                }

                override fun onAdVideoBarClick() {

                }

                override fun onAdClose() {
                    intent.putExtra(PuActivity.TYPENAME, PuActivity.TYPE_1_PID)
                    startActivity(intent)
                }

                override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, code: Int, msg: String) {

                }

                // Without this branch, a failed ad load would leave the tap with no effect.
                override fun onAdLoadError() {
                    intent.putExtra(PuActivity.TYPENAME, PuActivity.TYPE_1_PID)
                    startActivity(intent)
                }

                override fun onSkippedVideo() {

                }


            })


        }
        // Tiles two and three open their page at once, with no ad.
        binding.jiaoxue2.setOnClickListener {
            //跳转到详情

            intent.putExtra(PuActivity.TYPENAME, PuActivity.TYPE_2_PID)
            startActivity(intent)
        }

        binding.jiaoxue3.setOnClickListener {
            //跳转到详情
            intent.putExtra(PuActivity.TYPENAME, PuActivity.TYPE_3_PID)
            startActivity(intent)
        }
        // Works the same way as the first tile, but passes TYPE_4_PID.
        binding.jiaoxue4.setOnClickListener {
            //跳转到详情

            AdShowUtils.getInstance().loadRewardVideoAd(activity, object : AdShowUtils.RewardAdInteractionListener {
                override fun onAdShow() {
                }

                override fun onVideoComplete() {

                }

                override fun onAdVideoBarClick() {

                }

                override fun onAdClose() {


                    intent.putExtra(PuActivity.TYPENAME, PuActivity.TYPE_4_PID)
                    startActivity(intent)
                }

                override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, code: Int, msg: String) {

                }

                override fun onAdLoadError() {


                    intent.putExtra(PuActivity.TYPENAME, PuActivity.TYPE_4_PID)
                    startActivity(intent)
                }

                override fun onSkippedVideo() {

                }


            })


        }


        val rclHotTanchang = binding.rclHotTanchang
        val tanChangAdapter = HotTanchangAdapter(activity,3,-1)
        // LinearLayoutManager defaults to a vertical orientation.
        rclHotTanchang.layoutManager = LinearLayoutManager(activity)
        rclHotTanchang.adapter = tanChangAdapter

        binding.morepu.setOnClickListener {
            startActivity(Intent(context, TabPlayActivity::class.java))

        }
        binding.morewen.setOnClickListener {
            startActivity(Intent(context, MoreWenActivity::class.java))

        }
        binding.wenRv.apply {

            val wenAdapter = ArticleAdapter()
            // The click handler below reads artList by the clicked position, so the list shown and
            // the list read must stay the same object in the same order.
            wenAdapter.setList(artList)
            adapter = wenAdapter

            // If the fragment is detached when the tap arrives, activity is null and nothing
            // opens.
            wenAdapter.setOnItemClickListener { adapter, view, i ->

                if (activity != null) WebActivity.showDoc(activity, artList[i].url)

            }


        }
        binding.homeke.apply {



            val keadapter = VideoAdapter()
            keadapter.setList(videoListHome)
            adapter = keadapter

            // The click reads videoListHome by position, which matches the list handed to setList
            // above.
            keadapter.setOnItemClickListener { adapter, view, i ->

                toPlay(videoListHome[i].pid, videoListHome[i].name)
            }


        }
        // The banner goes into binding.container under this key, and onDestroy needs the same key
        // to release it.
        AdShowUtils.getInstance().loadBannerAd(activity, "HomeFragmentBanner", binding.container)

    }

    /**
     * The banner is released when the fragment is destroyed, not when its view is, under the key
     * that initView loaded it with.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdShowUtils.getInstance().destroyBanner("HomeFragmentBanner")

    }

    /**
     * Puts the pid under "pid" and the item's name under "vid" before starting KeActivity.
     */
    private fun toPlay(pid: String, name: String) {
        val intent = Intent(context, KeActivity::class.java)
        intent.putExtra("pid", pid)
        intent.putExtra("vid", name)
        startActivity(intent)
    }


}
