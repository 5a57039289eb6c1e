// Stand-in for the ad service's request: it carries nothing, as the stand-in fetches no ad.
package com.google.android.gms.ads;

/** A request for an ad, made with its Builder. */
public class AdRequest
{
  private AdRequest()
  {
  }

  /**
   * The real Builder offers options such as keywords; this stub has none.
   */
  public static class Builder
  {
    public AdRequest build()
    {
      return new AdRequest();
    }
  }
}
