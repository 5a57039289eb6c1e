/*
 * Tests CameraAction with a camera present and absent, through pause and resume, and after its
 * saved state is restored into a new instance. play sets whether the package manager reports the
 * camera feature and whether a camera exists, walks through launcher, Menu and BeforeCamera with
 * the choice a3 and a 3-second delay, and returns the controller so tests can pause and resume.
 * The main looper is moved forward by hand with idle, so the screen's timed steps run only when a
 * test advances the clock. The checks read each image's drawable resource id and whether its
 * AnimationDrawable is running.
 */
package good.storyapps.ghost_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class CameraActionTest
{
  /** Turns the camera feature on or off, adds a camera or none, and plays the ghost a3. */
  private ActivityController<CameraAction> play(boolean feature, boolean camera) throws Exception
  {
    // Sets whether Robolectric's package manager reports the camera feature; with false, the
    // screen is expected to skip the camera even when one exists.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_CAMERA, feature);
    if (camera) {
      ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }
    Screens.launch();
    Screens.next(Menu.class).findViewById(R.id.a3).performClick();
    // This is set after launch, which resets it to 1, and before BeforeCamera is built, so the
    // camera screen starts with a 3-second delay.
    BeforeCamera.time_seconds = 3;
    Screens.next(BeforeCamera.class).findViewById(R.id.play_game).performClick();
    return Screens.open(CameraAction.class);
  }

  private static void idle(long millis)
  {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static void assertAnimating(CameraAction screen, int view, int animation)
  {
    ImageView image = screen.findViewById(view);
    assertEquals(animation, shadowOf(image.getDrawable()).getCreatedFromResId());
    assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
  }

  @Test
  public void ghostAppearsOverThePreviewAfterTheDelay() throws Exception
  {
    CameraAction screen = play(true, true).get();
    FrameLayout layout = screen.findViewById(R.id.layout);
    CameraPreview preview = (CameraPreview) layout.getChildAt(0);
    ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
    // Robolectric creates no real surface, so the test calls surfaceCreated on each registered
    // callback; these include the CameraPreview, which registers itself in its constructor.
    for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
      callback.surfaceCreated(holder);
    }
    assertTrue(shadowOf(screen.mCamera).isPreviewing());
    assertEquals(holder, shadowOf(screen.mCamera).getPreviewDisplay());

    idle(1);
    assertAnimating(screen, R.id.imageView2, R.drawable.capture1);
    // At 2001 ms imageView1 is still empty because the 3-second delay has not passed.
    idle(2000);
    assertNull(((ImageView) screen.findViewById(R.id.imageView1)).getDrawable());
    idle(1000);
    assertAnimating(screen, R.id.imageView1, R.drawable.animation3);
  }

  @Test
  public void pauseReleasesTheCameraAndResumeOpensIt() throws Exception
  {
    ActivityController<CameraAction> controller = play(true, true);
    CameraAction screen = controller.get();
    FrameLayout layout = screen.findViewById(R.id.layout);
    CameraPreview first = (CameraPreview) layout.getChildAt(0);
    Camera camera = screen.mCamera;

    controller.pause();
    assertTrue(shadowOf(camera).isReleased());
    assertFalse(layout.getChildAt(0) instanceof CameraPreview);

    controller.resume();
    assertTrue(layout.getChildAt(0) instanceof CameraPreview);
    // Resume builds a new preview for the newly opened camera instead of reusing the first one.
    assertNotSame(first, layout.getChildAt(0));
  }

  @Test
  public void withoutACameraTheAnimationsStillRun() throws Exception
  {
    for (boolean feature : new boolean[] {false, true}) {
      // The two passes are feature off with a camera present, and feature on with no camera;
      // neither pass shows a preview.
      CameraAction screen = play(feature, !feature).get();
      FrameLayout layout = screen.findViewById(R.id.layout);
      assertFalse(layout.getChildAt(0) instanceof CameraPreview);
      idle(3000);
      assertAnimating(screen, R.id.imageView2, R.drawable.capture1);
      assertAnimating(screen, R.id.imageView1, R.drawable.animation3);
      // Clears the camera added in the first pass so the second pass has none.
      ShadowCamera.clearCameraInfo();
    }
  }

  @Test
  public void aScreenRestoredAfterProcessDeathKeepsTheGhostAndDelay() throws Exception
  {
    ActivityController<CameraAction> controller = play(false, false);
    Bundle state = new Bundle();
    controller.saveInstanceState(state);
    // Wiping the statics means the restored screen can get the choice and delay only from the
    // Bundle; if it read time_seconds, animation3 would appear by 1000 ms and the null check below
    // would fail.
    Menu.pic_index = null;
    BeforeCamera.time_seconds = 1;
    CameraAction screen = Robolectric.buildActivity(CameraAction.class).setup(state).get();
    idle(2000);
    assertNull(((ImageView) screen.findViewById(R.id.imageView1)).getDrawable());
    idle(1000);
    assertAnimating(screen, R.id.imageView1, R.drawable.animation3);
  }

  @Test
  public void backOpensBeforeCamera() throws Exception
  {
    CameraAction screen = play(false, false).get();
    screen.findViewById(R.id.back).performClick();
    Screens.next(BeforeCamera.class);
    screen.onBackPressed();
    Screens.next(BeforeCamera.class);
  }
}
