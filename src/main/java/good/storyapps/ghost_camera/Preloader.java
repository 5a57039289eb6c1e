package good.storyapps.ghost_camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher screen: prepares the interstitial ad, marks the app as preloaded and opens Menu. Started
 * again after Menu sets exit_app to 1, it closes the app instead.
 */
public class Preloader extends Activity
{
  /**
   * 1 when the user leaves from the menu; cleared when this screen closes the app.
   */
  public static int exit_app = 0;

  /**
   * Prepared by the started Preloader and static, since Menu and BeforeCamera show it through
   * instances that Android never starts.
   */
  private static InterstitialAd interstitial;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    if(exit_app == 1)
    {
      // Cleared before closing, so a later launch in the same process opens Menu again.
      exit_app = 0;
      // Closes this screen and the screens below it in the task, so Menu does not come back.
      finishAffinity();
      return;
    }

    interstitial = new InterstitialAd(this);
    interstitial.loadAd(new AdRequest.Builder().build());
    // Menu and BeforeCamera forward here while this is 0.
    MainParams.a_preload = 1;
    startActivity(new Intent(Preloader.this, Menu.class));
  }

  /**
   * Shows the loaded interstitial, if any, sets the flag that skips the next one, and loads the
   * next.
   */
  public void showInterstitial()
  {
    if(interstitial != null && interstitial.isLoaded())
    {
      interstitial.show();
      MainParams.ads_was_show = 1;
      // The next ad starts loading as soon as this one is shown.
      interstitial.loadAd(new AdRequest.Builder().build());
    }
  }
}
