/*
 * Frame that lets the user drag its first child sideways as a slide-to-confirm control. Horizontal
 * moves beyond half the touch slop are intercepted, and each move then shifts the child's left
 * edge within 0 to the frame width while reporting progress. On release, the child animates to the
 * right edge and fires onConfirmed if it passed confirmRatio of the width; otherwise it animates
 * back to 0. onMeasure derives the confirm and cancel thresholds from the current width.
 */
package com.lorrorix.travel.ui.view.slideconfirmbtn;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

public class HorizontalScroller extends FrameLayout {

  private float lastInterceptX = 0;
  private float lastInterceptY = 0;
  private int touchSlop;
  private float width;
  /**
   * confirmPosition is width times confirmRatio, and cancelPosition is that times offsetRatio:
   * width 400 with both ratios at .25 gives 100 and 25.
   */
  private float confirmPosition;
  private float cancelPosition;
  private float lastTouchX = 0;
  private View contentView;
  private ScrollListener scrollListener;
  private float confirmRatio = .25f;
  private float offsetRatio = .25f;

  public HorizontalScroller(Context context) {
    super(context);
    initTouchSlop(context);
  }

  public HorizontalScroller(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTouchSlop(context);
  }

  public HorizontalScroller(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initTouchSlop(context);
  }

  private void initTouchSlop(Context context) {
    // Halving the system slop makes the drag take over after a shorter move.
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean intercept = false;
    float x = event.getX();
    float y = event.getY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        float deltaX = x - lastInterceptX;
        float deltaY = y - lastInterceptY;
        // Only a move that is more horizontal than vertical and longer than the slop is
        // intercepted; vertical gestures pass to the children.
        if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > touchSlop) {
          intercept = true;
        }
        break;
      default:
        break;
    }
    // Recording lastTouchX here makes the first move seen by onTouchEvent measure its delta from
    // the last intercepted point instead of from a stale one.
    lastTouchX = x;
    lastInterceptX = x;
    lastInterceptY = y;
    return intercept;
  }

  private void requestParentDisallow() {
    if (getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (getContentView() == null) {
      return false;
    }
    // Stops enclosing views from taking over the gesture while the child is being dragged.
    requestParentDisallow();
    float x = event.getX();
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        float deltaX = x - lastTouchX;
        // Clamping example: left 380, width 400, delta 50 would exceed 400, so delta becomes 20. A
        // move past 0 sets delta to 0, leaving the child where it was instead of snapping to 0.
        if (getScrollDistance() + deltaX < 0) {
          deltaX = 0;
        } else if (getScrollDistance() + deltaX > getWidth()) {
          deltaX = getWidth() - getScrollDistance();
        }
        offsetContent(deltaX);
        int left = getContentView().getLeft();
        if (scrollListener != null) {
          if (left > confirmPosition) {
            scrollListener.onProgress(1);
          } else if (left < cancelPosition) {
            scrollListener.onProgress(0);
          } else {
            // Linear between the thresholds: width 400 gives cancel 25 and confirm 100, so left
            // 62.5 reports (62.5 - 25) / 75 = 0.5.
            scrollListener.onProgress(
                (left - cancelPosition) / (confirmPosition - cancelPosition));
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (getContentView().getLeft() > getWidth() * confirmRatio) {
          animateTo(getWidth(), new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            // onConfirmed fires only after the 300 ms slide to the right edge finishes.
            @Override public void onAnimationEnd(Animator animation) {
              if (scrollListener != null) {
                scrollListener.onConfirmed();
              }
            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
          });
        } else {
          this.animateToStart();
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        // A cancelled gesture jumps back to 0 without animating.
        reset();
        break;
      default:
        break;
    }
    lastTouchX = x;
    return super.onTouchEvent(event);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int count = getChildCount();
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // getWidth is 0 before the first layout, so the thresholds keep their previous values until a
    // real width exists.
    if (getWidth() != 0) {
      width = getWidth();
      confirmPosition = width * confirmRatio;
      cancelPosition = confirmPosition * offsetRatio;
    }
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (changed) {
      int count = getChildCount();
      //由于不使用自带的滑动，所以这里要自己layout
      for (int i = 0; i < count; i++) {
        View child = getChildAt(i);
        // Children are placed side by side, child i starting at i times the frame's measured
        // width; width 400 puts child 1 at 400.
        child.layout(getMeasuredWidth() * i, 0,
            getMeasuredWidth() * i + child.getMeasuredWidth() + getPaddingLeft(),
            child.getMeasuredHeight());
      }
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Re-measuring with the exact new size makes onMeasure recompute the thresholds from the new
    // width.
    measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
  }

  /**
   * The listener receives all three ScrollListener callbacks, not only confirmation.
   */
  public void setOnConfirmListener(ScrollListener listener) {
    this.scrollListener = listener;
  }

  public final void reset() {
    moveContentTo(0);
  }

  private void offsetContent(float deltaX) {
    if (getContentView() != null) {
      // The offset is truncated to whole pixels. onOffsetChanged goes from 1 at confirmPosition to
      // 0 at the right edge: width 400, confirm 100, left 250 reports 0.5.
      getContentView().offsetLeftAndRight((int) (deltaX));
      int left = getContentView().getLeft();
      if (scrollListener != null && left >= confirmPosition) {
        float progress = (left - confirmPosition) / (getWidth() - confirmPosition);
        scrollListener.onOffsetChanged(1 - progress);
      }
    }
  }

  private void moveContentTo(float contentLeft) {
    if (getContentView() != null) {
      // Converts the absolute target into a delta from the current left edge, which is what
      // offsetContent applies.
      contentLeft -= getContentView().getLeft();
      offsetContent((int) contentLeft);
    }
  }

  private int getScrollDistance() {
    return getContentView() == null ? 0 : getContentView().getLeft();
  }

  /**
   * The first child is cached on first use, so swapping children later does not change the dragged
   * view.
   */
  private View getContentView() {
    if (contentView != null) {
      return contentView;
    } else if (getChildCount() > 0) {
      contentView = getChildAt(0);
      return contentView;
    } else {
      return null;
    }
  }

  private void animateTo(float end, Animator.AnimatorListener listener) {
    if (getContentView() != null) {
      ValueAnimator animator = ValueAnimator.ofFloat(getContentView().getLeft(), end);
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      // Each animation frame moves the child to the animated left position, so progress callbacks
      // keep firing during the slide.
      animator.addUpdateListener(
          animation -> moveContentTo((float) animation.getAnimatedValue()));
      animator.setDuration(300);
      animator.start();
      if (listener != null) {
        animator.addListener(listener);
      }
    }
  }

  private void animateToStart() {
    animateTo(0f, null);
  }

  /**
   * Thresholds from onMeasure keep the old ratio until the next measure, while ACTION_UP reads the
   * new ratio at once.
   */
  public void setRatio(float ratio) {
    this.confirmRatio = ratio;
  }

  public void setOffsetRatio(float ratio) {
    this.offsetRatio = ratio;
  }

  interface ScrollListener {
    void onConfirmed();

    void onProgress(float progress);

    void onOffsetChanged(float offset);
  }
}
