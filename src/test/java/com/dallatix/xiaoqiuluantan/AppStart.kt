package com.dallatix.xiaoqiuluantan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.ui.HomeFragment.PuActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app's start in its host (the README's start command, not a test): Robolectric creates MyApp and
 * MainActivity; this prints what the main screen shows, saves it as target/main-screen.png, then opens the
 * second teaching playlist from the video server and prints it.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {
    @Test
    fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        println("Main screen: " + main.texts().joinToString(" | "))
        val screen = main.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/main-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/main-screen.png")

        main.findViewById<View>(R.id.jiaoxue2).performClick()
        val list = Robolectric.buildActivity(PuActivity::class.java, nextStarted()).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rcl_video_list)
        runCatching { waitFor { rows.adapter!!.itemCount > 0 || list.findViewById<View>(R.id.tv_empty).isShown } }
        list.layOut()
        println("Teaching playlist: " + list.texts().joinToString(" | "))
    }
}
