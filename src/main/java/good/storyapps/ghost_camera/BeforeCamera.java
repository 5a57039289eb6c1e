/*
 * Lets the user set a delay of 1 to 99 seconds and shows the preview picture chosen by
 * Menu.pic_index, then starts CameraAction. The delay lives in the static time_seconds, so
 * CameraAction reads the value set here. The screen is set up only when MainParams.a_preload is
 * non-zero; otherwise it opens Preloader, and none of the views, intents or ads below are
 * prepared.
 */
package good.storyapps.ghost_camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BeforeCamera extends Activity  {
  /**
   * Shared with CameraAction, which waits this many seconds before its main animation. Being
   * static, it keeps its value between visits while the process lives, and the buttons hold it
   * within 1 to 99.
   */
  public static Integer time_seconds = 1;
  public static Preloader	preloader = new Preloader();

  private AdView mAdView;
  Intent play_game;
  Intent go_gp;
  ImageView img_prestart;
  TextView text_view_sec;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.before_camera);
  	
    if(MainParams.a_preload == 0)
    {
      Intent go_back = new Intent(BeforeCamera.this, Preloader.class);
      startActivity(go_back);
  	}
  	else
  	{
  	  start_func();	
  	}
  }
  
  private void start_func() 
  {	
    // A zero ads_was_show shows the interstitial. A non-zero value skips one showing and is then
    // cleared, so the next screen that checks it shows an ad again.
    if(MainParams.ads_was_show == 0)
    {
      preloader.showInterstitial();
 	}
 	else
 	{
	  MainParams.ads_was_show = 0;
    } 
 	
 	
    // Both intents are built once here and reused by play_game and more_games.
    play_game = new Intent(BeforeCamera.this, CameraAction.class);
    go_gp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:GoodStoryApps")); 
    img_prestart = findViewById(R.id.img_prestart);
    text_view_sec = findViewById(R.id.text_view_sec);
  
    text_view_sec.setText("01");
    	      
    // Pads the value to two digits: 7 shows as "07", and 12 as "12".
    if(time_seconds < 10) {
      text_view_sec.setText("0" + time_seconds);
    } else {
      text_view_sec.setText("" + time_seconds);    	  
    }
    	
    set_pic_and_params();
    
    mAdView = findViewById(R.id.adView);
    mAdView.setAdListener(new ToastAdListener(this));
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
  }
  
  private void set_pic_and_params()
  {
	
    // Menu.pic_index is set in Menu before this screen opens; a value outside 0 to 5 leaves the
    // layout's default image.
    switch (Menu.pic_index)
    {
      case 0:
      {
    	img_prestart.setImageResource(R.drawable.img1);
    	break;
      }
      case 1:
      {
    	img_prestart.setImageResource(R.drawable.img2); 
    	break;
      }
      case 2:
      {
    	img_prestart.setImageResource(R.drawable.img3); 
    	break;
      }
      case 3:
      {
    	img_prestart.setImageResource(R.drawable.img4); 
    	break;
      }
      case 4:
      {
    	img_prestart.setImageResource(R.drawable.img5); 
    	break;
      }
      case 5:
      {
    	img_prestart.setImageResource(R.drawable.img6); 
    	break;
      }
    }
    	
  }
   
  public void plus_sec(View v)
  {
    time_seconds++;
    // Caps the delay at 99 so the label stays two digits: 99 plus one gives 100, which is set back
    // to 99.
    if(time_seconds >= 99) 
    { 
      time_seconds = 99;
    } 
		
    if(time_seconds < 10) 
    {
      text_view_sec.setText("0" + time_seconds);
    } else {
      text_view_sec.setText("" + time_seconds);    	  
    }
  }

  public void minus_sec(View v)
  {
    time_seconds--;
    // Keeps the delay at least 1 second: 1 minus one gives 0, which is set back to 1.
    if(time_seconds <= 0) {
      time_seconds = 1; 
    } 
		
	if(time_seconds < 10) {
	  text_view_sec.setText("0" + time_seconds);
	} else {
	  text_view_sec.setText("" + time_seconds);    	  
	}
  }
  
  public void more_games(View v)
  { 	  
    startActivity(go_gp);
  }	
  
  public void back_menu(View v)
  {
 	Intent go_back = new Intent(BeforeCamera.this, Menu.class);
 	// With CLEAR_TOP, a Menu already in the task has the activities above it closed instead of
 	// another Menu being stacked.
 	go_back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(go_back);
  }	
  
  public void play_game(View v)
  {
    startActivity(play_game);
  }	

  	/**
  	 * Back opens a new Menu; a Menu under this activity closes with the screens above it.
  	 */
  	@Override
	public void onBackPressed()
  {
	  startActivity(new Intent(BeforeCamera.this, Menu.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
  }
}
