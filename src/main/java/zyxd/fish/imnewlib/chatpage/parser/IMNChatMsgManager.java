/*
 * Resolves the display type of a chat message. Video elements map straight to 69, and a revoked
 * status or a nonzero type cached in local custom data is reused. Plain element types 1, 3, 4 and
 * 69 are returned as they are, and every other message goes to IMNChatMsgCustomParser.
 */
package zyxd.fish.imnewlib.chatpage.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;

public class IMNChatMsgManager {

	private static List<Integer> baseTypeList = new ArrayList<>();

	static {
		baseTypeList.add(1);// 文本
		baseTypeList.add(4);// 语音
		baseTypeList.add(3);// 图片
		baseTypeList.add(69);// 视频
	}

	public static int get(V2TIMMessage msg) {
		if (msg == null) {
			return 0;
		}
		if (msg.getElemType() == 5) {
			// 视频
			return 69;
		}
		// 本地补发消息，会将额外的信息放到localCustomData中
		int msgType = parserLocalMsg(msg);
		// A cached value of 0, 1 or 2 is not taken as final, so classification falls through to
		// the element type.
		if (msgType != 0 && msgType != 2 && msgType != 1) {
			return msgType;
		}
		msgType = msg.getElemType();
		if (baseTypeList.contains(msgType)) {
			return msgType;
		}

		msgType = IMNChatMsgCustomParser.parseContent(msg, msgType);
		return msgType;
	}

	private static int parserLocalMsg(V2TIMMessage msg) {
		try {
			int status = msg.getStatus();
			if (status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
				return 12;// 撤回
			}
			String localCustomData = msg.getLocalCustomData();
			if (TextUtils.isEmpty(localCustomData)) {
				return 0;
			}
			// A malformed cache string throws inside the try and is treated as no cache, which
			// returns 0.
			IMNMsgLocalBean msgLocalBean = new Gson().fromJson(localCustomData, IMNMsgLocalBean.class);
			if (msgLocalBean.getMsgType() != 0) {
				return msgLocalBean.getMsgType();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
