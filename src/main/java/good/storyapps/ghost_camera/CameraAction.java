/*
 * Shows a live preview from camera 0 behind two frame animations. A capture animation starts
 * almost at once, and the animation picked by Menu.pic_index starts after
 * BeforeCamera.time_seconds seconds. The camera and its CameraPreview are created in onResume and
 * released and removed in onPause, so the camera is held only while the screen is in front. Both
 * statics are saved in the instance state, so a recreated activity keeps the same animation and
 * delay.
 */
package good.storyapps.ghost_camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CameraAction extends Activity
{
  /**
   * Non-null only between a successful open in onResume and onPause. onPause uses it to decide
   * whether there is anything to tear down.
   */
  Camera mCamera;
  CameraPreview preview;
  FrameLayout mFrame;
  Intent intent;
  Context mContext;
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState);
    setContentView(R.layout.camera_action);
    // Menu.pic_index and the delay are static and are lost with the process; the saved state brings
    // them back before the runnables read them.
    if (savedInstanceState != null && savedInstanceState.containsKey("pic_index"))
    {
      Menu.pic_index = savedInstanceState.getInt("pic_index");
      BeforeCamera.time_seconds = savedInstanceState.getInt("time_seconds");
    }
      
    handler();
    handler2();
	intent = getIntent();
    mContext = this;
  }

  private void handler2()
  {
	// The 1 ms delay makes the runnable run on a later turn of the main thread's message loop,
	// after onCreate has returned.
	Handler handler = new Handler(); 
	handler.postDelayed(new Runnable() 
	{ 
	  public void run()
	  { 
		ImageView iv2 = findViewById(R.id.imageView2);
		iv2.setImageResource(R.drawable.capture1);
		     
		AnimationDrawable anim2 = (AnimationDrawable) iv2.getDrawable();
		anim2.start();
	  } 
	}, 1); 
  }  
   
  private void handler()
  {
	Handler handler = new Handler(); 
	// The delay is read when this runnable is posted: with time_seconds at 5, the animation starts
	// 5000 ms after onCreate.
	handler.postDelayed(new Runnable() 
	{ 
	public void run()
	{ 
		ImageView iv = findViewById(R.id.imageView1);
				  
	    // Menu.pic_index picks one of six animations; any other value leaves the previous drawable,
	    // and the cast below assumes it is an AnimationDrawable.
	    switch (Menu.pic_index)
	    {
	      case 0:{iv.setImageResource(R.drawable.animation1); break;}
	      case 1:{iv.setImageResource(R.drawable.animation2); break;}
	      case 2:{iv.setImageResource(R.drawable.animation3); break;}
	      case 3:{iv.setImageResource(R.drawable.animation4); break;}
	      case 4:{iv.setImageResource(R.drawable.animation5); break;}
	      case 5:{iv.setImageResource(R.drawable.animation6); break;}
	      }		  

		  AnimationDrawable anim = (AnimationDrawable) iv.getDrawable();
		  anim.start();
	   } 
	}, BeforeCamera.time_seconds * 1000); 
  }

 private Camera openCamera()
 {
	 Camera camera = null;
	 // Returns null when the device has no camera feature, reports zero cameras, or Camera.open
	 // throws. In that case the screen runs without a preview.
	 if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) && 
			 Camera.getNumberOfCameras() > 0)
	 {
		 try {
			 camera = Camera.open(0);
		 } catch (Exception e) {
			 camera = null;
		 }
	 }
	 return camera;
 }
 @Override
 protected void onSaveInstanceState(Bundle outState)
 {
	super.onSaveInstanceState(outState);
	// Nothing is saved while pic_index is null, which is why onCreate checks for the key before
	// restoring.
	if (Menu.pic_index != null)
	{
		outState.putInt("pic_index", Menu.pic_index);
		outState.putInt("time_seconds", BeforeCamera.time_seconds);
	}
 }
 @Override
 protected void onPause()
 {
	super.onPause();
	// Clearing both fields lets onResume open a fresh camera and preview. mFrame is always set
	// here, because onResume assigns it whenever it stores a camera.
	if (mCamera != null)
	{
		mCamera.stopPreview();
		mCamera.release();
        mFrame.removeView(preview);

	    mCamera = null;
	    preview = null;
	 }
 }
 @Override
 protected void onResume()
 {
	 super.onResume();
	 mCamera = openCamera();
	 if (mCamera != null)
	 {	
		 preview = new CameraPreview(this, mCamera);
		 mFrame = findViewById(R.id.layout);
		 // Index 0 puts the preview first among the frame's children, so the layout's other views
		 // draw on top of it.
		 mFrame.addView(preview, 0);
	 }
 }

 @Override
 public void onBackPressed()
 {
	Intent go_back = new Intent(CameraAction.this, BeforeCamera.class);
	go_back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(go_back);
 } 
 
 public void back(View v)
 {
	Intent go_back = new Intent(CameraAction.this, BeforeCamera.class);
	go_back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(go_back);
 }
}
