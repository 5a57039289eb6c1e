// Stand-in for the ad service's banner view: no ad service is rebuilt here, so it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: a plain view that keeps its listener and takes requests without showing an ad. */
public class AdView extends View
{
  private AdListener listener;

  public AdView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setAdListener(AdListener listener)
  {
    // Kept but never called in this stub, while the real view reports load events to it.
    this.listener = listener;
  }

  /**
   * Does nothing here; the real view fetches and shows a banner.
   */
  public void loadAd(AdRequest request)
  {
  }
}
