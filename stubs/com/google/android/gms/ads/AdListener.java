// Stand-in for the ad service's listener: the stand-in calls no callback, so it has none.
package com.google.android.gms.ads;

/** Base class of the app's ad listeners. */
public abstract class AdListener
{
}
