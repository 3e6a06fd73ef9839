/*
 * Slides a view vertically between two offsets with a ValueAnimator, either over the fixed
 * duration or at once, and records progress in field b. a(boolean, boolean) takes the forward path
 * (start to end offset) or the reverse path (end to start). a() cancels any running animator, and
 * b() reports the recorded state. Field c holds the animator only while one is in flight.
 * Cancelling a running slide snaps the view back to where that slide began.
 */
package com.facebook.ads.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.view.View;

public class ss implements sn {
  // Animation duration, and the translation at the start and at the end of the forward animation.
  private final int d;
  private final int e;
  private final int f;

  final View a_3;
  @Nullable ValueAnimator c;
  /**
   * Starts with the value the reverse path finishes on, though the view's translation is not
   * touched until a forward or reverse call.
   */
  a b = a.REVERSE_ANIMATED;

  public ss(View view, int duration, int startOffset, int endOffset) {
    this.a_3 = view;
    this.d = duration;
    this.e = startOffset;
    this.f = endOffset;
  }

  @Override
  public void a(boolean animated, boolean reverse) {
    if (reverse) {
      b(animated);
    } else {
      a(animated);
    }
  }

  @Override
  public void a() {
    if (c != null) {
      c.cancel();
    }
  }

  @Override
  public final a b() {
    return b;
  }

  /**
   * Builds an animator without starting it; the caller adds listeners and starts it. Each frame's
   * int goes to translationY, so with start 100 and end 0 the view moves from 100 px to 0 px over
   * d milliseconds.
   */
  private ValueAnimator a(
      final View view, final int start, final int end) {
    final ValueAnimator animator = ValueAnimator.ofInt(start, end);
    animator.setDuration(d);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // ofInt makes getAnimatedValue return a boxed Integer, so the cast unboxes it.
        final int translationValue = (int) valueAnimator.getAnimatedValue();
        view.setTranslationY(translationValue);
      }
    });
    return animator;
  }

  /**
   * lg.d(a_3) runs first on both branches, before any translation changes.
   */
  void a(boolean animated) {
    lg.d(a_3);
    if (animated) {
      b = a.ANIMATING;
      c = a(a_3, e, f);
      c.addListener(
          new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
              ss.this.c = null;
              b = a.ANIMATED;
              if (ss.this.c != null) {
                ss.this.c.removeAllListeners();
                ss.this.c = null;
              }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
              // A cancelled forward slide jumps to the start offset through the non-animated
              // reverse path, which also records REVERSE_ANIMATED.
              b(false);
              if (ss.this.c != null) {
                ss.this.c.removeAllListeners();
                ss.this.c = null;
              }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}
          });
      c.start();
    } else {
      // Without animation the view lands on the end offset at once and the state skips ANIMATING.
      a_3.setTranslationY(f);
      b = a.ANIMATED;
    }
  }

  /**
   * In both branches lg.e(a_3) runs only once the view is at the start offset.
   */
  void b(boolean animated) {
    if (animated) {
      b = a.REVERSE_ANIMATING;
      c = a(a_3, f, e);
      c.addListener(
          new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationCancel(Animator animator) {
              // A cancelled reverse slide jumps back to the end offset and records ANIMATED
              // through the forward path.
              a(false);
              if (ss.this.c != null) {
                ss.this.c.removeAllListeners();
                ss.this.c = null;
              }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
              b = a.REVERSE_ANIMATED;
              lg.e(a_3);
              if (ss.this.c != null) {
                ss.this.c.removeAllListeners();
                ss.this.c = null;
              }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}
          });
      c.start();
    } else {
      a_3.setTranslationY(e);
      lg.e(a_3);
      b = a.REVERSE_ANIMATED;
    }
  }
}
