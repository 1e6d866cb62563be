/*
 * Holds static lookup tables, keyed by an integer message type, for recoloring parts of a
 * message's text: msgKeyWordList gives the text fragments and msgColorList gives the color for the
 * fragment at the same index. The static block first gives types 16, 34, 35 and 39 the single
 * keyword "All" with a grey color, then adds the fixed fragments for the other types.
 */
package zyxd.fish.imnewlib.chatpage;

import android.graphics.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMNMsgSpecialTextColor {
    public static Map<Integer,List<String>> msgKeyWordList = new HashMap<>();
    public static Map<Integer,List<Integer>> msgColorList = new HashMap<>();
    /**
     * 消息文字颜色类型和同背景一样的
     */
    private static final Map<Integer,String> sameBgMsgType = new HashMap<>();
    static {
        // 文本--禁言
        sameBgMsgType.put(16, "#999999");
        //34:管理员消息列表
        sameBgMsgType.put(34, "#999999");
        //35:管理员会话消息列表--大v推荐
        sameBgMsgType.put(35, "#999999");
        //39:在线客服
        sameBgMsgType.put(39, "#999999");
        // The keyword list and the color list each hold one element here, so index 0 of one pairs
        // with index 0 of the other.
        for (Integer key : sameBgMsgType.keySet()){
            msgKeyWordList.put(key,Collections.singletonList("All"));
            msgColorList.put(key, Collections.singletonList(Color.parseColor(sameBgMsgType.get(key))));
        }
        
        msgKeyWordList.put(26,Collections.singletonList("《交换联系方式服务协议》"));
        msgColorList.put(26, Collections.singletonList(0xffb857f4));

        // Two fragments colored by position: the prefix in red, the rest of the sentence in grey.
        msgKeyWordList.put(33,Arrays.asList("温馨提示：","为表诚意，对方每次和你发消息需消耗金币。及时回复对方消息你将获得钻石奖励。互相喜欢后发消息免费，祝遇良缘~"));
        msgColorList.put(33, Arrays.asList(Color.parseColor("#FF3434"),Color.parseColor("#999999")));

        msgKeyWordList.put(36,Collections.singletonList("安全提示："));
        msgColorList.put(36, Collections.singletonList(Color.parseColor("#FF3434")));

        // 文字闲聊
        msgKeyWordList.put(42,Collections.singletonList("安全提示："));
        msgColorList.put(42, Collections.singletonList(Color.parseColor("#FF3434")));

        msgKeyWordList.put(38,Collections.singletonList("《防骗指南》"));
        msgColorList.put(38, Collections.singletonList(Color.parseColor("#8059FF")));

        // HashMap.put replaces the "All" entry the loop made for type 16, so type 16 ends up with
        // only this red fragment.
        msgKeyWordList.put(16,Collections.singletonList("安全提示："));
        msgColorList.put(16, Collections.singletonList(Color.parseColor("#FF3434")));

        msgKeyWordList.put(41,Arrays.asList("您还有系统赠送的免费视频金币可以使用，","试试给她拨打视频看看吧"));
        msgColorList.put(41, Arrays.asList(Color.parseColor("#999999"),Color.parseColor("#8059FF")));
    }
}
