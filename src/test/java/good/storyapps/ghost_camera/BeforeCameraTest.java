/*
 * Drives BeforeCamera along the same path the app takes: each test launches, opens the Menu the
 * launcher started, clicks a choice and builds the BeforeCamera that click started. The checks
 * read the two-digit seconds label for the delay bounds, the picture set by the choice, and the
 * intents its buttons and back key start.
 */
package good.storyapps.ghost_camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeforeCameraTest
{
  Menu menu;

  @Before
  public void start() throws Exception
  {
    Screens.launch();
    menu = Screens.next(Menu.class);
  }

  private BeforeCamera choose(int id)
  {
    menu.findViewById(id).performClick();
    // The click only records a started intent; Screens.next asserts that it names BeforeCamera and
    // builds the screen from it.
    return Screens.next(BeforeCamera.class);
  }

  private static String seconds(BeforeCamera screen)
  {
    return ((TextView) screen.findViewById(R.id.text_view_sec)).getText().toString();
  }

  @Test
  public void choosingAGhostShowsItsPicture()
  {
    BeforeCamera screen = choose(R.id.a4);
    // The choice is kept in the static Menu.pic_index, and a4 leaves 3 there.
    assertEquals(Integer.valueOf(3), Menu.pic_index);
    ImageView picture = screen.findViewById(R.id.img_prestart);
    assertEquals(R.drawable.img4, shadowOf(picture.getDrawable()).getCreatedFromResId());
    assertEquals("01", seconds(screen));
  }

  @Test
  public void delayStaysWithinOneToNinetyNine()
  {
    BeforeCamera screen = choose(R.id.a1);
    screen.findViewById(R.id.plus_sec).performClick();
    assertEquals("02", seconds(screen));
    screen.findViewById(R.id.minus_sec).performClick();
    // From 2, two minus clicks stop at 1 instead of reaching 0.
    screen.findViewById(R.id.minus_sec).performClick();
    assertEquals("01", seconds(screen));
    // Without an upper bound, 120 clicks from 1 would give 121.
    for (int i = 0; i < 120; i++) {
      screen.findViewById(R.id.plus_sec).performClick();
    }
    assertEquals("99", seconds(screen));
    // The delay outlives the screen, so a new BeforeCamera opened for another choice still reads
    // 99.
    assertEquals("99", seconds(choose(R.id.a2)));
  }

  @Test
  public void moreGamesOpensTheStoreSearch()
  {
    choose(R.id.a1).findViewById(R.id.more_games).performClick();
    Intent intent = Screens.nextIntent();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("market://search?q=pub:GoodStoryApps", intent.getDataString());
  }

  @Test
  public void backOpensMenuAndPlayOpensTheCamera()
  {
    BeforeCamera screen = choose(R.id.a1);
    screen.findViewById(R.id.back_menu).performClick();
    Screens.next(Menu.class);
    screen.onBackPressed();
    Screens.next(Menu.class);
    screen.findViewById(R.id.play_game).performClick();
    Screens.next(CameraAction.class);
  }
}
