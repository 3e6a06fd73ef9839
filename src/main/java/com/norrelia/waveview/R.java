package com.norrelia.waveview;

public final class R {
  private R() { }

  public static final class string {
    public static final int app_name = 2131689513;

    private string() { }
  }

  public static final class styleable {
    public static final int WaveView_waveAmplitude = 0;

    public static final int WaveView_waveBackgroundColor = 1;

    public static final int WaveView_waveColor = 2;

    public static final int WaveView_waveDensity = 3;

    public static final int WaveView_waveFrequency = 4;

    public static final int WaveView_waveNumberOfWaves = 5;

    public static final int WaveView_wavePhaseShift = 6;

    public static final int WaveView_wavePrimaryLineWidth = 7;

    public static final int WaveView_waveSecondaryLineWidth = 8;

    public static final int WaveView_waveXAxisPositionMultiplier = 9;

    public static final int[] WaveView = {
      com.norrelia.waveview.R.attr.waveAmplitude,
      com.norrelia.waveview.R.attr.waveBackgroundColor,
      com.norrelia.waveview.R.attr.waveColor,
      com.norrelia.waveview.R.attr.waveDensity,
      com.norrelia.waveview.R.attr.waveFrequency,
      com.norrelia.waveview.R.attr.waveNumberOfWaves,
      com.norrelia.waveview.R.attr.wavePhaseShift,
      com.norrelia.waveview.R.attr.wavePrimaryLineWidth,
      com.norrelia.waveview.R.attr.waveSecondaryLineWidth,
      com.norrelia.waveview.R.attr.waveXAxisPositionMultiplier
    };

    private styleable() { }
  }

  public static final class attr {
    public static final int waveAmplitude = 2130969009;

    public static final int waveBackgroundColor = 2130969010;

    public static final int waveColor = 2130969011;

    public static final int waveDensity = 2130969012;

    public static final int waveFrequency = 2130969013;

    public static final int waveNumberOfWaves = 2130969014;

    public static final int wavePhaseShift = 2130969015;

    public static final int wavePrimaryLineWidth = 2130969016;

    public static final int waveSecondaryLineWidth = 2130969017;

    public static final int waveXAxisPositionMultiplier = 2130969018;

    private attr() { }
  }
}
