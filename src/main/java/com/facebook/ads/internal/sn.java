package com.facebook.ads.internal;

/** A view that slides in and back out, and the phase of that slide. */
public interface sn {
  void a(boolean animated, boolean reverse);

  void a();

  a b();

  enum a {
    ANIMATING,
    ANIMATED,
    REVERSE_ANIMATING,
    REVERSE_ANIMATED
  }
}
