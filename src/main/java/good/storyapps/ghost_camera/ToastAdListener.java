package good.storyapps.ghost_camera;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that keeps the context but overrides no callbacks, so the default AdListener
 * behaviour applies.
 */
public class ToastAdListener extends AdListener 
{
  private Context mContext;

  /**
   * Constructor for ToastAdListener.
   * @param context
   * - A context.
   */
  public ToastAdListener(Context context) 
  {
    this.mContext = context;
  }
}
