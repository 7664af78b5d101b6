/*
 * A metronome control with a pointer that swings once per beat, a draggable slider and add and
 * down buttons that set the beats per minute between minBpm and maxBpm, a play button, and a row
 * of dots marking the current beat. On each ACTION_DOWN, onInterceptTouchEvent measures the screen
 * rectangles of the four controls and raises at most one flag. onTouchEvent then moves the slider
 * on ACTION_MOVE and acts on the flag at ACTION_UP. Every bpm change repositions the slider,
 * notifies onBpmChangeListener, recomputes duration, hands it to the swing animator and updates
 * the bpm text. Playback begins with a lead-in swing whose end starts the endlessly reversing
 * swing; stopping halts both and returns the dots to the first beat.
 */
package com.garrarex.guitartoollibrary.metronome.metronome1

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrarex.guitartoollibrary.R
import com.garrarex.guitartoollibrary.RecyclerAdapter
import com.garrarex.guitartoollibrary.deployAdapter
import kotlin.math.abs

class MetronomeView : ConstraintLayout {
    companion object {
        private const val TAG = "MetronomeView"
    }

    /**
     * Created once on first use with the end listener set; every later call to
     * startRotationPointer reuses it.
     */
    private val animate: ViewPropertyAnimator by lazy {
        findViewById<ConstraintLayout>(R.id.pointer).animate().apply {
            setListener(listener)
        }
    }

    //指针来回摆动的动画
    private val rotationAnimate: ValueAnimator by lazy {
        // Sweeps from -20 to 20 degrees and back forever, and each leg takes one duration, so the
        // pointer crosses once per beat; at 60 bpm each leg is 1000 ms.
        ValueAnimator.ofFloat(-20f, 20f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                findViewById<ConstraintLayout>(R.id.pointer).rotation = it.animatedValue as Float
            }
        }
    }
    /**
     * Only the end callback does anything. It chains the lead-in swing from startRotationPointer
     * into the repeating swing.
     */
    private val listener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // duration is read when the lead-in ends, so a bpm change made during the lead-in
            // still applies. start() begins again at -20, where the lead-in left the pointer.
            rotationAnimate.duration = duration
            rotationAnimate.start()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }

    }
    /**
     * The system's minimum drag distance in pixels; the slider ignores a drag until the finger is
     * at least this far from the press point.
     */
    private val scaledTouchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    //播放按钮的区域
    private val btnPlayRect: Rect = Rect()

    //加减按钮的区域
    private val btnAddArray = IntArray(2)
    /**
     * Scratch arrays for getLocationOnScreen. They are reused on every press, so no allocation
     * happens during touch handling.
     */
    private val btnPlayArray = IntArray(2)
    private val btn_addRect: Rect = Rect()
    private val btnDownArray = IntArray(2)

    //减小按钮的区域
    private val btn_downRect: Rect = Rect()

    //拨轮按钮的区域
    private val btnSlederArray = IntArray(2)
    private val btnSlederRect: Rect = Rect()

    //速度
    private var currentBpm = 30 * 2
    //速度最大最小值
    private val minBpm = 30
    /**
     * currentBpm stays within minBpm..maxBpm, a span of 179, which is the divisor that maps bpm to
     * slider position and back.
     */
    private val maxBpm = 209
    //间隔时间
    private var duration: Long = 1000L
    //播放按钮
    private var isPlayButton = false
    /**
     * The play state as last accepted. When a play listener is set, it may overrule the toggle.
     */
    private var isPlaying = false
    /**
     * These flags record which control the press landed on. onInterceptTouchEvent sets them on
     * ACTION_DOWN, and they are cleared on ACTION_UP or ACTION_CANCEL.
     */
    private var isaddButton = false
    private var isdownButton = false
    private var isSlederButton = false
    /**
     * Y of the press point, used to measure the total drag against the touch slop.
     */
    private var touchy = 0f
    //节拍类型
    private var beatType: String =
        BeatType.FOUR_FOUR
    //拨轮移动距离
    private var topmargin = 0f
    /**
     * Y of the previous move event, so each move adds only its own step to topmargin.
     */
    private var lasty = 0f

    //速度改变是实时显示
    private var onBpmChangeListener: ((bpm: Int) -> Unit)? = null

    //播放之后返回状态
    private var onPlaybuttonClickListener: ((View, Boolean) -> Boolean)? = null
    /**
     * Zero-based position of the highlighted dot. The adapter's bind callback compares each
     * holder's position with it.
     */
    private var currentBeatIndex = 0// 当前播放的拍子索引
    /**
     * Assigned in the constructor right after the layout is inflated, before any public method can
     * touch it.
     */
    private lateinit var dotAdapter: RecyclerAdapter<Int>


    /**
     * Each shorter constructor passes null attrs and zero style values to the next, so every path
     * ends in the four-argument constructor.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // Inflated with attachToRoot false and then added explicitly as the single child of this
        // layout.
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.metronomeview_container, this, false)
        addView(inflate)

        //创建点位的适配器
        dotAdapter = inflate.findViewById<RecyclerView>(R.id.dot_container).deployAdapter(
            R.layout.item_dot
        ) { holder ->
            //当前拍子的点显示为选中状态
            holder.itemView.isSelected = holder.adapterPosition == currentBeatIndex
        }
        //callBack为在该view被加载完成后获取宽高信息
        this.postDelayed({
            //设置指针的旋转中心点(底部中点)
            findViewById<ConstraintLayout>(R.id.pointer).pivotX =
                findViewById<ConstraintLayout>(R.id.pointer).width / 2f
            // The pivot sits at the pointer's bottom centre so it swings like a pendulum. The 100
            // ms delay lets layout assign the widths and heights this block reads.
            findViewById<ConstraintLayout>(R.id.pointer).pivotY =
                findViewById<ConstraintLayout>(
                    R.id.pointer
                ).height.toFloat()
            // 找到 ImageView
            val imageView = findViewById<ImageView>(R.id.sleder)

            // 获取 ImageView 的 LayoutParams
            val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams

            // 按当前bpm设置拨轮的topMargin
            layoutParams.topMargin =
                (currentBpm - minBpm) * sliderTravel() / (maxBpm - minBpm)
            // With the starting bpm of 60 and a travel of 358 px, the slider margin is (60 - 30) *
            // 358 / 179 = 60.
            Log.d(
                "MetronomeView",
                "postDelayed:topMargin-->" + layoutParams.topMargin + " "
            )
            imageView.layoutParams = layoutParams

        }, 100)

    }

    //******指针开始旋转
    private fun startRotationPointer() {
        // Lead-in swing from whatever angle the pointer holds to -20 degrees, taking a third of a
        // beat (333 ms at 60 bpm). The listener set on this animator then starts rotationAnimate.
        animate.apply {
            setDuration(this@MetronomeView.duration / 3)
            rotation(-20F)
        }
    }

    //******指针旋转结束，
    private fun stopRotationPointer() {
        // A lead-in swing still running is cancelled; its end listener starts the repeating swing,
        // which is then paused. Pausing keeps the animator's position; the pointer is set back to
        // 0 by hand here.
        animate.cancel()
        // pause() rather than cancel() leaves the repeating animator where it is; the next play
        // goes through the lead-in again, whose end calls start().
        rotationAnimate.pause()
        findViewById<ConstraintLayout>(R.id.pointer).rotation = 0f
        // Beat numbers passed here are one-based, so 1 highlights the first dot.
        setCurrentBeatIndex(1)
    }

    /**
     * Returns true for every event, so this view keeps the whole gesture once it receives the
     * press.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Both references start at the press point. Steps taken before the slop is crossed
            // still advance lasty but are not added to topmargin.
            MotionEvent.ACTION_DOWN -> {
                touchy = event.y
                lasty = event.y
            }

            // Only a press that began on the slider drags; presses on the buttons ignore movement
            // until release.
            MotionEvent.ACTION_MOVE -> {
                if (isSlederButton) {
                    // 获取手指移动的差值

                    val y = event.y - touchy
                    // lasty starts at the press point, so each step measures from the previous event.
                    val step = event.y - lasty
                    lasty = event.y

                    Log.d("MetronomeView", "onTouchEvent: lasty" + lasty + "  step" + step)
                    //如果移动距离大于等于最小的滑动距离，就改动
                    if (abs(y) >= scaledTouchSlop) {
                        //只需要知道偏移量和有目标margin，可不用知道原始Margin
                        topmargin += step
                        //顶侧范围判定
                        if (topmargin < 0) {
                            // Clamped to 0..sliderTravel(), so the bpm derived below stays within
                            // minBpm..maxBpm.
                            topmargin = 0f
                        } else if (topmargin > sliderTravel()) {
                            topmargin = sliderTravel().toFloat()
                        }

                        // The margin maps linearly onto bpm and is truncated. For example, a
                        // travel of 358 px and a margin of 179 give 179 * 179 / 358 + 30 = 119.5,
                        // stored as 119.
                        Log.d("MetronomeView", "onTouchEvent:move topMargin-->" + topmargin + "")
                        //处理拨动bpm的时候
                        currentBpm =
                            (((maxBpm - minBpm) * topmargin) / sliderTravel() + minBpm).toInt()
                        //更新界面
                        val layoutParams =
                            findViewById<ImageView>(R.id.sleder).layoutParams as ViewGroup.MarginLayoutParams
                        // topmargin remains a float so fractional steps keep accumulating across
                        // events, while the layout gets the truncated whole pixel.
                        layoutParams.topMargin = topmargin.toInt()

                        findViewById<ImageView>(R.id.sleder).layoutParams = layoutParams

                        //返回bpm给mainview
                        onBpmChangeListener?.invoke(currentBpm)
                        //更新duration
                        duration = calculateDuration()
                        // 更新动画持续时间
                        rotationAnimate.duration = duration
                        //重绘吧
                        findViewById<TextView>(R.id.tvBpmValue).text = currentBpm.toString()

                    }

                }
            }

            // Buttons act on release, not on press. A cancelled gesture clears their flags first
            // so nothing fires.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //抬起；被取消的手势不触发按钮
                if (event.action == MotionEvent.ACTION_CANCEL) {
                    isPlayButton = false
                    isaddButton = false
                    isdownButton = false
                }
                // Only one flag can be set per gesture, because onInterceptTouchEvent returns
                // after the first matching rectangle.
                if (isPlayButton) {
                    //说明点击了播放按钮
                    Log.d(TAG, "onTouchEvent: 点击Play")
                    playButton()
                } else if (isaddButton) {
                    addCurrentBpm()
                } else if (isdownButton) {
                    downCurrentBpm()
                }
                //将所有判定所需要的属性抬起来之后，回到初始值
                touchy = 0f
                lasty = 0f
                // Every flag is reset so that the next gesture starts with none set.
                isPlayButton = false
                isaddButton = false
                isdownButton = false
                isSlederButton = false
                //不再劫持事件
                this.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning true keeps the move and up events coming to this method even when the press
        // landed outside all four controls.
        return true
    }

    /**
     * Raises bpm by exactly one per tap and stops at maxBpm. It then repeats the same update
     * sequence as a slider drag.
     */
    private fun addCurrentBpm() {
        //逻辑处理，点击一次，bpm+1，不在连加
        if (currentBpm >= maxBpm) return//不能无限加下去
        currentBpm += 1
        val layoutParams = findViewById<ImageView>(R.id.sleder).layoutParams as ViewGroup.MarginLayoutParams
        // Inverse of the drag mapping, in integer arithmetic: bpm 120 with a travel of 358 px
        // gives (120 - 30) * 358 / 179 = 180.
        layoutParams.topMargin =
            (currentBpm - minBpm) * sliderTravel() / (maxBpm - minBpm)
        Log.d(
            TAG,
            "postDelayed:topMargin-->" + layoutParams.topMargin + " "
        )
        findViewById<ImageView>(R.id.sleder).layoutParams = layoutParams

        // The listener sees the new bpm before duration and the animator are updated.
        onBpmChangeListener?.invoke(currentBpm)
        duration = calculateDuration()
        // 更新动画持续时间
        rotationAnimate.duration = duration
        //重绘
        findViewById<TextView>(R.id.tvBpmValue).text = currentBpm.toString()

    }

    /**
     * Mirror of addCurrentBpm: lowers bpm by one per tap and stops at minBpm.
     */
    private fun downCurrentBpm() {
        //逻辑处理，点击一次，bpm-1，不在连减
        if (currentBpm <= minBpm) return//不能无限减下去
        currentBpm -= 1
        val layoutParams = findViewById<ImageView>(R.id.sleder).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin =
            (currentBpm - minBpm) * sliderTravel() / (maxBpm - minBpm)
        Log.d(
            TAG,
            "postDelayed:topMargin-->" + layoutParams.topMargin + " "
        )
        findViewById<ImageView>(R.id.sleder).layoutParams = layoutParams

        onBpmChangeListener?.invoke(currentBpm)
        duration = calculateDuration()
        // 更新动画持续时间
        rotationAnimate.duration = duration
        //重绘
        findViewById<TextView>(R.id.tvBpmValue).text = currentBpm.toString()
    }

    //********************************************************************************内部函数/逻辑判定

    //******点击播放按钮需要执行的操作
    private fun playButton() {
        //*********监听点击事件，返回点击后的状态值
        isPlaying = !isPlaying
        //是否设置了播放监听器
        Log.d(
            TAG,
            "onPlaybuttonClickListener--->" + (onPlaybuttonClickListener != null)
        )
        // When a listener is set, its return value decides whether the pointer runs, and isPlaying
        // takes that value so the next tap asks for the other state.
        if (onPlaybuttonClickListener != null) {
            //返回状态为true时是正常返回播放状态
            val playButton = onPlaybuttonClickListener?.invoke(this, isPlaying) ?: false
            // The listener's answer becomes the stored state, so a refused start leaves the view
            // stopped. The next tap asks to start again.
            isPlaying = playButton
            //*******将设置的操作跟正常操作做区别
            Log.d(TAG, "playButton: $playButton")
            //**********播放时候按钮状态为暂停，暂停时候按钮状态应为播放
            //**********playButton为true为播放
            //**********停止时候playButton为false
            if (playButton) {
                // While playing, the button shows the stop image; while stopped, it shows the play
                // image.
                startRotationPointer()
                findViewById<ImageButton>(R.id.btnPlay).setBackgroundResource(R.drawable.iv_jiepaiqi_stop)
            } else {
                stopRotationPointer()
                findViewById<ImageButton>(R.id.btnPlay).setBackgroundResource(R.drawable.iv_jiepaiqi_play)
            }
        } else {
            //*********正常播放或者暂停
            if (isPlaying) {
                startRotationPointer()
                findViewById<ImageButton>(R.id.btnPlay).setBackgroundResource(R.drawable.iv_jiepaiqi_stop)
            } else {
                stopRotationPointer()
                findViewById<ImageButton>(R.id.btnPlay).setBackgroundResource(R.drawable.iv_jiepaiqi_play)
            }
        }
    }

    // How far the slider's top margin can move: the track height minus the slider's own height.
    private fun sliderTravel(): Int =
        findViewById<ImageView>(R.id.baidong).height - findViewById<ImageView>(R.id.sleder).height

    //******计算鼓点间隔
    private fun calculateDuration(): Long {
        // Milliseconds per beat. bpm never drops below minBpm, so the divisor is at least 30: 60
        // bpm gives 1000 ms and 209 gives 287 ms.
        return 60000L / currentBpm
    }
    //********************************************************************************暴露给外部的函数---/逻辑判定

    //********************************点拍方法相关函数
    fun setBeatType(beatType: String) {
        // Rebuilds the dot list with one entry for each index from 0 up to the count
        // BeatType.getBeatNum returns for this type. The whole list is then redrawn.
        this.beatType = beatType
        dotAdapter.dataList.clear()
        for (index in 0..<BeatType.getBeatNum(beatType)) {
            dotAdapter.dataList.add(index)
        }
        dotAdapter.notifyDataSetChanged()
        calculateDuration()
    }

    //******点拍
    fun setCurrentBeatIndex(currentBeatIndex: Int) {
        // Zero is ignored. Any other value is a one-based beat number, so 3 highlights the dot at
        // position 2.
        if (currentBeatIndex == 0) {
            return
        }
        // The old position is kept so that both the previously lit dot and the newly lit dot get
        // rebound.
        val old = this.currentBeatIndex
        this.currentBeatIndex = currentBeatIndex - 1
        // The refresh is posted to the UI thread's queue. The highlight change therefore lands on
        // a later frame, not inside this call.
        post{
            dotAdapter.notifyItemChanged(old)
            dotAdapter.notifyItemChanged(this.currentBeatIndex)
        }

    }

    /**
     * Rectangles are measured again on every press, so the slider's hit area follows its current
     * margin. They are tested in the order play, slider, add, down, and the first hit wins.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            handleBtnPlay()
            handleBtnAdd()
            handleBtnDown()
            handleBtnSleder()
            // 判断按下的坐标点是否在rect的区域内
            if (btnPlayRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                // Returning true on ACTION_DOWN takes the rest of the gesture away from the child
                // views and sends it to onTouchEvent.
                isPlayButton = true
                return true  // 拦截move和up事件
            } else if (btnSlederRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                //劫持去控制挡住
                this.getParent().requestDisallowInterceptTouchEvent(true)
                Log.d(TAG, "onInterceptTouchEvent: btnSlederRect:true")
                // The slider's current margin seeds topmargin, so the drag continues from where
                // the slider sits rather than from zero.
                isSlederButton = true
                topmargin = (findViewById<ImageView>(R.id.sleder).layoutParams as ViewGroup.MarginLayoutParams).topMargin.toFloat()
                return true  // 拦截move和up事件
            } else if (btn_addRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                isaddButton = true
                return true  // 拦截move和up事件
            } else if (btn_downRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                isdownButton = true
                return true  // 拦截move和up事件
            }
        }
        // A press outside all four controls goes through the default handling and reaches the
        // children.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * getDrawingRect gives the view's own bounds, starting at its scroll offset. Replacing left
     * and top with the on-screen position and adding that position to right and bottom yields
     * screen coordinates, which are comparable with the event's rawX and rawY.
     */
    private fun handleBtnSleder() {
        // 获取按钮在屏幕上的位置
        findViewById<ImageView>(R.id.sleder).getLocationOnScreen(btnSlederArray)
        // 获取按钮的区域
        findViewById<ImageView>(R.id.sleder).getDrawingRect(btnSlederRect)
        // 在获取的区域内增加按钮的位置，从而获取用于事件上比较的区域。
        btnSlederRect.left = btnSlederArray[0]
        btnSlederRect.top = btnSlederArray[1]
        btnSlederRect.right += btnSlederArray[0]
        btnSlederRect.bottom += btnSlederArray[1]
    }

    /**
     * Same screen-rectangle conversion, applied to the play button.
     */
    private fun handleBtnPlay() {
        // 获取按钮在屏幕上的位置
        findViewById<ImageButton>(R.id.btnPlay).getLocationOnScreen(btnPlayArray)
        // 获取按钮的区域
        findViewById<ImageButton>(R.id.btnPlay).getDrawingRect(btnPlayRect)
        // 在获取的区域内增加按钮的位置，从而获取用于事件上比较的区域。
        btnPlayRect.left = btnPlayArray[0]
        btnPlayRect.top = btnPlayArray[1]
        btnPlayRect.right += btnPlayArray[0]
        btnPlayRect.bottom += btnPlayArray[1]
    }

    /**
     * Same screen-rectangle conversion, applied to the add button.
     */
    private fun handleBtnAdd() {
        // 获取按钮在屏幕上的位置
        findViewById<ImageButton>(R.id.btn_add).getLocationOnScreen(btnAddArray)
        // 获取按钮的区域
        findViewById<ImageButton>(R.id.btn_add).getDrawingRect(btn_addRect)
        // 在获取的区域内增加按钮的位置，从而获取用于事件上比较的区域。
        btn_addRect.left = btnAddArray[0]
        btn_addRect.top = btnAddArray[1]
        btn_addRect.right += btnAddArray[0]
        btn_addRect.bottom += btnAddArray[1]
    }

    /**
     * Same screen-rectangle conversion, applied to the down button.
     */
    private fun handleBtnDown() {
        // 获取按钮在屏幕上的位置
        findViewById<ImageButton>(R.id.btn_down).getLocationOnScreen(btnDownArray)
        // 获取按钮的区域
        findViewById<ImageButton>(R.id.btn_down).getDrawingRect(btn_downRect)
        // 在获取的区域内增加按钮的位置，从而获取用于事件上比较的区域。
        btn_downRect.left = btnDownArray[0]
        btn_downRect.top = btnDownArray[1]
        btn_downRect.right += btnDownArray[0]
        btn_downRect.bottom += btnDownArray[1]
    }

    //播放点击，返回状态
    fun setOnPlaybuttonClickListener(onPlaybuttonClickListener: (View, Boolean) -> Boolean) {
        // The callback receives this view and the requested play state. Its return value decides
        // whether the pointer actually runs.
        this.onPlaybuttonClickListener = onPlaybuttonClickListener
    }

    fun setOnBpmChangeListener(onBpmChangeListener: (bpm: Int) -> Unit) {
        // Called with the new bpm after each slider step and after each add or down tap.
        this.onBpmChangeListener = onBpmChangeListener
    }

    override fun onDetachedFromWindow() {
        // Stops the endless swing while the view is off screen. The lead-in animator and isPlaying
        // are left unchanged.
        rotationAnimate.pause()
        super.onDetachedFromWindow()
    }

}
