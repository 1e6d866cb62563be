/*
 * Copies routed launch arguments into a SpeedDatingHomeActivity: the int under intent_user_id goes
 * into mUserId and the string under intent_open_source into mSource. Nothing happens for other
 * target types. Every parser registered with TheRouter is asked for both fields, and each non-null
 * result overwrites the field. The last parser that returns a value wins, and a field no parser
 * fills keeps its prior value.
 */
package zyxd.fish.live.function.speed_dating.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.LinkedList;

@Keep
public class SpeedDatingHomeActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.1.";
    public static final String THEROUTER_APT_VERSION = "1.2.1";

    public static void autowiredInject(Object target) {
        if(target instanceof SpeedDatingHomeActivity) {
            SpeedDatingHomeActivity rawElementTypeTemp = (SpeedDatingHomeActivity)target;
            LinkedList<AutowiredParser> list = TheRouter.getParserList();
            for(AutowiredParser parser : list) {
                try {
                    // The parser is asked for an int but returns a boxed Integer, so a missing
                    // value arrives as null and is skipped by the check below.
                    java.lang.Integer value = (Integer)parser.parse("int", rawElementTypeTemp, new AutowiredItem("int", "intent_user_id", 0, "",
                "zyxd.fish.live.function.speed_dating.activity.SpeedDatingHomeActivity", "mUserId", false, "No desc."));
                        if (value != null) {
                            rawElementTypeTemp.mUserId = value;
                        }
                    } catch (Exception e) {
                        // Failures are swallowed per field, so the next field and the next parser
                        // still run; stack traces print only in debug mode.
                        if (TheRouter.isDebug()) {
                        e.printStackTrace();
                        }
                    }
                    try {
                        java.lang.String value = (String)parser.parse("java.lang.String", rawElementTypeTemp, new AutowiredItem("java.lang.String", "intent_open_source", 0, "",
                "zyxd.fish.live.function.speed_dating.activity.SpeedDatingHomeActivity", "mSource", false, "No desc."));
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
