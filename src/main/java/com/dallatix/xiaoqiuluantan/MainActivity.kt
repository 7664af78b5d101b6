/*
 * Builds one instance of each tab fragment up front and swaps it into the container when a bottom
 * tab is tapped; tab view i and fragment i share an index.
 */
package com.dallatix.xiaoqiuluantan

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.HomeFragment
import com.dallatix.xiaoqiuluantan.ui.MineFragment.MineFragment

/**
 * Hosts the Home and Mine tabs, switched by the bottom bar.
 */
class MainActivity : AppCompatActivity() {
    private val fragments = listOf(HomeFragment(), MineFragment())
    private lateinit var tabs: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = listOf(findViewById(R.id.tab_home), findViewById(R.id.tab_mine))
        // tabs must be assigned before showTab runs because it reads the lateinit list; the first
        // tab is shown on every create.
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { showTab(i) } }
        showTab(0)
    }

    private fun showTab(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragments[index]).commit()
    }
}
