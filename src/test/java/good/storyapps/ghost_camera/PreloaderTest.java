/*
 * Checks Preloader as the launcher: the first start marks the app preloaded and opens Menu, and a
 * start after leaving the menu closes the app. Screens built while a_preload is 0 forward to
 * Preloader, and ads_was_show alternates as screens are entered.
 */
package good.storyapps.ghost_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreloaderTest
{
  @Test
  public void launcherPreloadsAndOpensMenu() throws Exception
  {
    // launch resolves the launch intent from the package manager, so this also checks that
    // Preloader is the launcher.
    Activity first = Screens.launch();
    assertTrue(first instanceof Preloader);
    assertEquals(1, MainParams.a_preload);
    Screens.next(Menu.class);
  }

  @Test
  public void leavingTheMenuClosesTheApp() throws Exception
  {
    Screens.launch();
    Menu menu = Screens.next(Menu.class);
    menu.findViewById(R.id.back).performClick();
    assertEquals(1, Preloader.exit_app);
    Preloader last = Screens.next(Preloader.class);
    // This Preloader saw exit_app at 1, so it finished the task, started nothing and reset the
    // flag.
    assertTrue(last.isFinishing());
    assertNull(Screens.nextIntent());
    assertEquals(0, Preloader.exit_app);

    menu.onBackPressed();
    assertTrue(Screens.next(Preloader.class).isFinishing());
  }

  @Test
  public void screensBeforeThePreloaderOnlyForwardToIt() throws Exception
  {
    Screens.launch();
    Screens.nextIntent();
    // Zero makes each screen built next act as if Preloader never ran.
    MainParams.a_preload = 0;
    Robolectric.buildActivity(Menu.class).setup();
    assertEquals(Preloader.class.getName(), Screens.nextIntent().getComponent().getClassName());
    Robolectric.buildActivity(BeforeCamera.class).setup();
    assertEquals(Preloader.class.getName(), Screens.nextIntent().getComponent().getClassName());
  }

  @Test
  public void interstitialIsShownEveryOtherEntry() throws Exception
  {
    Screens.launch();
    Screens.next(Menu.class);
    assertEquals(1, MainParams.ads_was_show);
    Robolectric.buildActivity(Menu.class).setup();
    // A Menu entered while the flag is 1 skips the ad and clears the flag; the next Menu shows the
    // ad that was loaded again after the last show.
    assertEquals(0, MainParams.ads_was_show);
    Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
    assertEquals(1, MainParams.ads_was_show);
    menu.findViewById(R.id.a1).performClick();
    Screens.next(BeforeCamera.class);
    assertEquals(0, MainParams.ads_was_show);
    menu.onBackPressed();
    assertEquals(1, MainParams.ads_was_show);
  }
}
