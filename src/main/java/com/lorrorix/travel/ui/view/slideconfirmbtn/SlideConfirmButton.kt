/*
 * Provides a slide-to-confirm control: it inflates slide_confirm_btn_layout into itself, applies
 * the SlideConfirmButton attributes, and registers itself as the ScrollListener of the inner
 * HorizontalScroller. While the user drags, onProgress fades and scales the check icon. On
 * confirmation, a 300 ms animation blends the background from green to red and shrinks the icon,
 * then notifies the ConfirmListener and resets the slider with a fade-in. greenColor, redColor and
 * cornerRadius are set in initView and later read by the animations, onMeasure and dispatchDraw,
 * so initView must run first. The clip path built in onMeasure rounds all drawing of the children.
 */
package com.lorrorix.travel.ui.view.slideconfirmbtn

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorrorix.res.ResIds
import com.lorrorix.travel.util.UiUtils
import timber.log.Timber
import com.lorrorix.taxi.driver.R

/**
 * Simple implement of slide confirm
 */
class SlideConfirmButton : RelativeLayout, HorizontalScroller.ScrollListener {

    /**
     * Called when the confirm animation ends; stays null until setOnConfirmListener is called.
     */
    private var listener: ConfirmListener? = null

    /**
     * Rounded outline built in onMeasure; while it is null, dispatchDraw draws the children
     * unclipped.
     */
    private var clipPath: Path? = null
    /**
     * In pixels, from slide_radius; with the default of 0 the clip is a plain rectangle.
     */
    private var cornerRadius = 0f


    /**
     * Resolved in initView; the confirm animation blends from greenColor to redColor, and
     * resetSlide sets greenColor again.
     */
    private var redColor = 0
    private var greenColor = 0

    // The views of slide_confirm_btn_layout, looked up in this button.
    private val slideConfirmLayout get() = findViewById<android.view.View>(R.id.slideConfirmLayout)!!
    private val slideContent get() = findViewById<android.view.View>(R.id.slideContent)!!
    private val checkIcon get() = findViewById<ImageView>(R.id.checkIcon)!!
    private val confirmText get() = findViewById<TextView>(R.id.confirmText)!!
    private val slideContainer get() = findViewById<HorizontalScroller>(R.id.slideContainer)!!

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }


    /**
     * Inflating with attachToRoot true adds the child views to this layout, so the findViewById
     * getters can find them before the attributes are applied.
     */
    private fun initView(context: Context, attrs: AttributeSet) {
        LayoutInflater.from(context).inflate(ResIds.Layout.slide_confirm_btn_layout, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, ResIds.Styleable.SlideConfirmButton)

        val text = typedArray.getString(ResIds.Styleable.SlideConfirmButton_confirm_text)

        // A missing confirm_text keeps whatever text the layout defines.
        if (null != text) {
            setText(text)
        }

        //init color
        greenColor = UiUtils.getColor(com.lorrorix.res.ResIds.Color.confirm_green )
        redColor = UiUtils.getColor(com.lorrorix.res.ResIds.Color.main_red_color )

        // Without confirm_bg_color the button starts green, matching the start color of the
        // confirm animation.
        val buttonColor: Int = typedArray.getColor(ResIds.Styleable.SlideConfirmButton_confirm_bg_color,
                greenColor)!!

        slideConfirmLayout.setBackgroundColor(buttonColor)

        // -1 marks "no resource given"; the content then gets a solid red background instead.
        val slideBg: Int = typedArray.getResourceId(ResIds.Styleable.SlideConfirmButton_slide_background, -1)
        if (slideBg != -1) {
            slideContent.setBackgroundResource(slideBg)
        } else {
            slideContent.setBackgroundColor(redColor)
        }


        // A missing width gives -1, which LayoutParams reads as MATCH_PARENT; a missing height
        // falls back to the slide_comfirm_button_height dimension.
        val width = typedArray.getDimension(ResIds.Styleable.SlideConfirmButton_width, -1F).toInt()!!
        val height = typedArray.getDimension(ResIds.Styleable.SlideConfirmButton_height,
                context.resources.getDimension(ResIds.Dimen.slide_comfirm_button_height)).toInt()!!
        val params = RelativeLayout.LayoutParams(width, height)
        slideConfirmLayout.layoutParams = params

        // Defaults to slide_check when confirm_icon is not set.
        checkIcon.setImageResource(typedArray.getResourceId(ResIds.Styleable.SlideConfirmButton_confirm_icon, ResIds.Drawable.slide_check))

        val scaleDensity = context.resources.displayMetrics.density

        // getDimension returns pixels, while setTextSize expects sp. At density 3, 30 px becomes
        // 10. The default is given in pixels, so it also becomes 10.
        val textSize = typedArray.getDimension(ResIds.Styleable.SlideConfirmButton_confirm_textSize, 10f * scaleDensity) / scaleDensity

        confirmText.setTextSize(textSize)

        cornerRadius = typedArray.getDimension(ResIds.Styleable.SlideConfirmButton_slide_radius, 0f)

        // Recycled only after the last attribute read; reading after this is not allowed.
        typedArray.recycle()

        // Routes the scroller's callbacks to onConfirmed, onProgress and onOffsetChanged below.
        slideContainer.setOnConfirmListener(this)
    }

    /**
     * A null argument leaves the current text unchanged.
     */
    fun setText(text: String?) {
        text?.let {
            confirmText.text = it
        }
    }


    fun setOnConfirmListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun onConfirmed() {
        //activate
        playConfirmAnimation()
    }

    /**
     * Progress is used directly as opacity and scale, so 0.5 shows the icon at half opacity and
     * half size.
     */
    override fun onProgress(progress: Float) {
        checkIcon.alpha = progress
        checkIcon.scaleX = progress
        checkIcon.scaleY = progress
    }

    /**
     * Only logs the offset; it changes no views.
     */
    override fun onOffsetChanged(offset: Float) {
        Timber.i("percent is: %f", offset)
    }

    /**
     * Sets the background on slideContainer, not on this view.
     */
    fun setBackgroundDrawable(id: Int) {
        UiUtils.setBackgroundResource(id, slideContainer)
    }

    fun setContentDrawable(id: Int) {
        UiUtils.setBackgroundResource(id, slideContent)
    }

    private fun playConfirmAnimation() {
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), greenColor, redColor)
        colorAnimator
                .addUpdateListener(
                        { animation ->
                            val color = animation.animatedValue as Int
                            slideConfirmLayout.setBackgroundColor(color)
                        })


        val alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
        alphaAnimator.addUpdateListener(
                { animation ->
                    val alpha = animation.animatedValue as Float
                    checkIcon.alpha = alpha
                    checkIcon.scaleX = alpha
                    checkIcon.scaleY = alpha
                })


        val animatorSet = AnimatorSet()
        // with() makes both animators start together, and the 300 ms duration set on the set
        // applies to each of them.
        animatorSet.play(colorAnimator).with(alphaAnimator)
        animatorSet.duration = 300
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // onConfirm and resetSlide run only when a listener is set; without one, the layout
            // keeps the red color and the slider stays where it ended.
            override fun onAnimationEnd(animation: Animator) {
                listener?.let {
                    it.onConfirm()
                    resetSlide()
                }

            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

    }

    /**
     * width and height come from earlier layout passes and are 0 before the first one, so path
     * creation waits; once built, the path is never rebuilt for later size changes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Timber.i("onMeasure called!")
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)


        if (0 != width && clipPath == null) {
            Timber.i("initial clipRect!")
            clipPath = Path()
            val rectF = RectF(0F, 0F, width * 1F, height * 1F)
            clipPath?.addRoundRect(rectF,
                    cornerRadius,
                    cornerRadius,
                    Path.Direction.CW)
        }
    }


    override fun dispatchDraw(canvas: Canvas) {
        Timber.i("dispatchDraw called!")

        if (clipPath == null) {
            super.dispatchDraw(canvas)
            return
        }

        Timber.i("draw clip")

        // Saving and restoring around the clip limits the clip to the children's drawing.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath!!)

        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)

    }

    /**
     * Hides the content, moves the scroller back, then fades the content in over 150 ms; the
     * background turns green again only when the fade ends.
     */
    private fun resetSlide() {

        slideContent.alpha = 0f

        slideContainer.reset()

        val animator = ObjectAnimator.ofFloat(slideContent, "alpha", 0f, 1f)
        animator.duration = 150
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                slideConfirmLayout.setBackgroundColor(greenColor)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

    }

    /**
     * Passes the value to slideContainer; this class does not read it.
     */
    fun setRatio(ratio: Float) {
        slideContainer.setRatio(ratio)
    }

    fun setOffsetRatio(offsetRatio: Float) {
        slideContainer.setOffsetRatio(offsetRatio)
    }
}
