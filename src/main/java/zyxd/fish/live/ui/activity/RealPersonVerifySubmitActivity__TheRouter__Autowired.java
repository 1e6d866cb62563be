/*
 * Fills RealPersonVerifySubmitActivity.liveDetectPhoto from the String value under
 * intent_live_detect_photo, asking each parser in TheRouter's list in turn.
 */
package zyxd.fish.live.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.LinkedList;

@Keep
public class RealPersonVerifySubmitActivity__TheRouter__Autowired {
  public static final String TAG = "Created by example-author, and APT Version is 1.2.1.";

  public static final String THEROUTER_APT_VERSION = "1.2.1";

  public static void autowiredInject(Object instance) {
    // Any other object type is ignored.
    if (instance instanceof zyxd.fish.live.ui.activity.RealPersonVerifySubmitActivity) {
      LinkedList<AutowiredParser> parsers = TheRouter.getParserList();
      zyxd.fish.live.ui.activity.RealPersonVerifySubmitActivity activity = (zyxd.fish.live.ui.activity.RealPersonVerifySubmitActivity) instance;
      // Every parser is tried, and each non-null result overwrites the field, so the last parser
      // that returns a value wins.
      for (AutowiredParser parser : parsers) {
        try {
          AutowiredItem item;
          Object obj;
          item = new AutowiredItem("java.lang.String", "intent_live_detect_photo", 0, "", "zyxd.fish.live.ui.activity.RealPersonVerifySubmitActivity", "liveDetectPhoto", false, "No desc.");
          obj = parser.parse("java.lang.String", instance, item);
          if (obj != null) {
            activity.liveDetectPhoto = (java.lang.String) obj;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
