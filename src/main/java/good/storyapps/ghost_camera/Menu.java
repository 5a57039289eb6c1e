/*
 * Main menu that stores which of six pictures the user picked in the static pic_index and then
 * opens BeforeCamera, which, like CameraAction, reads that value. As in BeforeCamera, ads are set
 * up only when MainParams.a_preload is non-zero; otherwise Preloader opens. Both back paths set
 * Preloader.exit_app to 1 and open Preloader instead of finishing this activity.
 */
package good.storyapps.ghost_camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Menu extends Activity
{
  /**
   * Null until a picture is picked. It keeps its value between visits while the process lives.
   */
  public static Integer pic_index;
  
  public static Preloader	preloader = new Preloader();
  
  private AdView mAdView;
    
  @Override
  protected void onCreate(Bundle savedInstanceState) 
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.menu);
    
    if(MainParams.a_preload == 0)
    {
      Intent go_back = new Intent(Menu.this, Preloader.class);
      startActivity(go_back);
  	}
  	else
  	{
  	  start_func();	
  	}
  }
  
  private void start_func() 
  {	
    if(MainParams.ads_was_show == 0)
    {
      preloader.showInterstitial();
 	}
 	else
 	{
	  MainParams.ads_was_show = 0;
    } 
 	
    mAdView = findViewById(R.id.adView);
    mAdView.setAdListener(new ToastAdListener(this));
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
  }
  
  public void set_pic(View view)
  {
    // The ids a1 to a6 map to 0 to 5; another id leaves pic_index unchanged.
    switch (view.getId())
    {
      case R.id.a1: pic_index = 0; break;
      case R.id.a2: pic_index = 1; break;
      case R.id.a3: pic_index = 2; break;
      case R.id.a4: pic_index = 3; break;
      case R.id.a5: pic_index = 4; break;
      case R.id.a6: pic_index = 5; break;
    }
    	
    go_play();
  }
  
  public void go_play()
  {
    Intent go_back = new Intent(Menu.this, BeforeCamera.class);
    startActivity(go_back);
  }

  public void back(View v)
  {
	Preloader.exit_app = 1;
    Intent go_back = new Intent(Menu.this, Preloader.class);
    startActivity(go_back);
         
    // Same skip-once rule as on opening: a non-zero ads_was_show suppresses this interstitial and
    // is then cleared.
    if(MainParams.ads_was_show == 0) {
      preloader.showInterstitial();
    } else {
      MainParams.ads_was_show = 0;
    }
  }

  @Override
  public void onBackPressed()
  {
	Preloader.exit_app = 1;
   Intent go_back = new Intent(Menu.this, Preloader.class);
    startActivity(go_back);
        
    if(MainParams.ads_was_show == 0) {
      preloader.showInterstitial();
    } else {
      MainParams.ads_was_show = 0;
    }
  }

}
