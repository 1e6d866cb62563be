/*
 * Copies routed launch arguments into a SpeedDatingBoyActivity's fields. The init bean under
 * intent_speed_dating_init_info goes into mInitData, the int under intent_user_id into mUserId and
 * the string under intent_open_source into mSource. autowiredInject does nothing for any other
 * target type. Every parser registered with TheRouter is asked for each field in turn, and each
 * non-null result is assigned, so the last parser in the list that returns a value decides the
 * field. A field that no parser fills keeps its prior value.
 */
package zyxd.fish.live.function.speed_dating.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.LinkedList;

@Keep
public class SpeedDatingBoyActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.1.";
    public static final String THEROUTER_APT_VERSION = "1.2.1";

    public static void autowiredInject(Object target) {
        if(target instanceof SpeedDatingBoyActivity) {
            SpeedDatingBoyActivity rawElementTypeTemp = (SpeedDatingBoyActivity)target;
            LinkedList<AutowiredParser> list = TheRouter.getParserList();
            for(AutowiredParser parser : list) {
                // Each field has its own try, so a parser that throws on one field is still asked
                // for the others; the exception is swallowed and printed only when TheRouter is in
                // debug mode.
                try {
                    com.callenia.baselibrary.bean.SpeedDatingInitBean value = (com.callenia.baselibrary.bean.SpeedDatingInitBean)parser.parse("com.callenia.baselibrary.bean.SpeedDatingInitBean", rawElementTypeTemp, new AutowiredItem("com.callenia.baselibrary.bean.SpeedDatingInitBean", "intent_speed_dating_init_info", 0, "",
                    "zyxd.fish.live.function.speed_dating.activity.SpeedDatingBoyActivity", "mInitData", false, "No desc."));
                    // A null result leaves the field untouched, keeping any value set by an
                    // earlier parser or the field's default.
                    if (value != null) {
                        rawElementTypeTemp.mInitData = value;
                    }
                   } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // The parser is asked for an int but hands back a boxed Integer, so a
                        // missing value arrives as null and is skipped by the check below.
                        java.lang.Integer value = (Integer)parser.parse("int", rawElementTypeTemp, new AutowiredItem("int", "intent_user_id", 0, "",
                "zyxd.fish.live.function.speed_dating.activity.SpeedDatingBoyActivity", "mUserId", false, "No desc."));
                        if (value != null) {
                            rawElementTypeTemp.mUserId = value;
                        }
                    } catch (Exception e) {
                        if (TheRouter.isDebug()) {
                        e.printStackTrace();
                        }
                    }
                    try {
                        java.lang.String value = (String)parser.parse("java.lang.String", rawElementTypeTemp, new AutowiredItem("java.lang.String", "intent_open_source", 0, "",
                "zyxd.fish.live.function.speed_dating.activity.SpeedDatingBoyActivity", "mSource", false, "No desc."));
                        if (value != null) {
                            rawElementTypeTemp.mSource = value;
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
