package com.facebook.ads.internal;

import android.view.View;

/** Shows a view before it slides in, and hides it once it is back. */
public class lg {
  public static void d(View view) {
    view.setVisibility(View.VISIBLE);
  }

  public static void e(View view) {
    view.setVisibility(View.GONE);
  }
}
