package com.dallatix.xiaoqiuluantan.ui.MineFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatix.xiaoqiuluantan.base.MyApp
import java.io.File
import java.util.Locale

/**
 * The size of the app's cache, in MB.
 */
class MineViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData(
        String.format(Locale.ROOT, "%.1fMB", cacheDirs().sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } } / 1048576.0)
    )
}

/**
 * Deletes everything in the app's cache folders.
 */
fun toClear() {
    cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
}

private fun cacheDirs(): List<File> = listOfNotNull(MyApp.getContext().cacheDir, MyApp.getContext().externalCacheDir)
