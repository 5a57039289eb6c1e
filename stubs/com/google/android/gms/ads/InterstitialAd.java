// Stand-in for the ad service's full-screen ad: it fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: loading makes it ready, and showing uses the loaded ad up. */
public class InterstitialAd
{
  private boolean loaded;

  public InterstitialAd(Context context)
  {
  }

  public void loadAd(AdRequest request)
  {
    // Ready at once here; the real ad loads over the network and may fail.
    loaded = true;
  }

  public boolean isLoaded()
  {
    return loaded;
  }

  public void show()
  {
    loaded = false;
  }
}
