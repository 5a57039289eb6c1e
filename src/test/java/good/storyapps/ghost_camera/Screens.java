package good.storyapps.ghost_camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does and follows it from screen to screen. */
class Screens
{
  /** Resets the static state that Robolectric keeps between tests and starts the launcher. */
  static Activity launch() throws Exception
  {
    // These statics outlive a test in the same JVM, so each test resets them first.
    MainParams.a_preload = 0;
    MainParams.ads_was_show = 0;
    Menu.pic_index = null;
    BeforeCamera.time_seconds = 1;
    Preloader.exit_app = 0;
    Context app = RuntimeEnvironment.getApplication();
    // The launcher is read from the manifest, so the tests follow a change of launcher activity.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<?> screen = Class.forName(intent.getComponent().getClassName());
    // setup takes the activity through create, start and resume.
    return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
  }

  /** The activity last started, opened as Android would open it. */
  static <T extends Activity> T next(Class<T> screen)
  {
    return open(screen).get();
  }

  /** Like next, with the controller that pauses and resumes the activity. */
  static <T extends Activity> ActivityController<T> open(Class<T> screen)
  {
    Intent intent = nextIntent();
    // Fails if a different screen was started.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup();
  }

  static Intent nextIntent()
  {
    // Removes the intent it returns and gives null when no screen was started.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }
}
