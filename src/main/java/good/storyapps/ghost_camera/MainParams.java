/*
 * Static flags shared across screens, each starting at zero until changed.
 */
package good.storyapps.ghost_camera;

public class MainParams
{
  public  static  int a_preload             		    = 0; 
  public  static  int if_car                			= 0; 
  public  static  int ads_was_show                      = 0; 
}
