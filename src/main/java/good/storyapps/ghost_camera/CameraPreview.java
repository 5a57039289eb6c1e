package good.storyapps.ghost_camera;

import java.io.IOException;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows the camera's preview on its surface; CameraAction opens and releases the camera.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback
{
  private Camera mCamera;

  public CameraPreview(Context context, Camera camera)
  {
    super(context);
    mCamera = camera;
    // Registering for surface events lets the preview start only once the surface exists.
    getHolder().addCallback(this);
  }

  public void surfaceCreated(SurfaceHolder holder)
  {
    // A preview that cannot be set leaves the screen without it.
    try {
      mCamera.setPreviewDisplay(holder);
      mCamera.startPreview();
    } catch (IOException e) {
    }
  }

  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
    // The preview is stopped before the display is set again for the new surface size.
    mCamera.stopPreview();
    // Sets the holder again and restarts the preview.
    surfaceCreated(holder);
  }

  public void surfaceDestroyed(SurfaceHolder holder)
  {
  }
}
