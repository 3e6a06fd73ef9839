/*
 * Drives a slide through its sn.a phases and checks the phase, the view's vertical translation and
 * its visibility at each step. It covers an animated slide in and back out, jumps when not
 * animated, and a cancel partway through each direction. Frames are drawn only as the test moves
 * the main looper's clock, so each check sees a known point of the slide.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ssTest {
  private final View view = new View(RuntimeEnvironment.getApplication());
  private final ss slide = new ss(view, 300, 100, 0);

  @Before
  public void framesFollowTheClock() {
    // With the Choreographer paused, frames come only when idle() advances the looper clock, so
    // nothing moves between two checks.
    ShadowChoreographer.setPaused(true);
  }

  /**
   * The translation is compared with a zero delta, so the slide must land exactly on its end
   * value.
   */
  private void check(sn.a phase, float translationY, int visibility) {
    assertEquals(phase, slide.b());
    assertEquals(translationY, view.getTranslationY(), 0f);
    assertEquals(visibility, view.getVisibility());
  }

  // A paused Choreographer draws one frame each time the clock moves on.
  private static void idle(long millis) {
    // Advances in 10 ms frames and rounds up: idle(150) runs 15 frames, and idle(155) would run 16
    // (0, 10, … 150).
    for (long frame = 0; frame < millis; frame += 10) {
      shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
    }
  }

  @Test
  public void slidesInAndBackOut() {
    // Starting from GONE shows that the animated call itself makes the view VISIBLE, before any
    // frame is drawn.
    view.setVisibility(View.GONE);
    slide.a(true, false);
    check(sn.a.ANIMATING, 100f, View.VISIBLE);
    idle(500);
    check(sn.a.ANIMATED, 0f, View.VISIBLE);

    slide.a(true, true);
    // Partway back, the view stays VISIBLE and its translation lies strictly between the two ends.
    idle(200);
    assertEquals(sn.a.REVERSE_ANIMATING, slide.b());
    assertTrue(view.getTranslationY() > 0f && view.getTranslationY() < 100f);
    assertEquals(View.VISIBLE, view.getVisibility());
    idle(500);
    check(sn.a.REVERSE_ANIMATED, 100f, View.GONE);
  }

  @Test
  public void jumpsWhenNotAnimated() {
    // Without animation, each call reaches its end phase with no frames run.
    slide.a(false, false);
    check(sn.a.ANIMATED, 0f, View.VISIBLE);
    slide.a(false, true);
    check(sn.a.REVERSE_ANIMATED, 100f, View.GONE);
  }

  @Test
  public void cancelSnapsToWhereTheSlideBegan() {
    // A cancel 150 ms into the slide in is expected to snap back to REVERSE_ANIMATED at 100 and
    // GONE.
    slide.a(true, false);
    idle(150);
    slide.a();
    check(sn.a.REVERSE_ANIMATED, 100f, View.GONE);

    // The jump puts the view at its shown end so the slide back starts from there. The idle after
    // the cancel checks that no later frame moves it.
    slide.a(false, false);
    slide.a(true, true);
    idle(150);
    slide.a();
    check(sn.a.ANIMATED, 0f, View.VISIBLE);
    idle(500);
    check(sn.a.ANIMATED, 0f, View.VISIBLE);
  }
}
