/*
 * Builds the RecyclerView holder for one chat message row from an integer layout type. get calls
 * initHolder, which maps the type to a layout resource through initLayout, inflates it and hands
 * the view to IMNChatHolderParser.createHolder to pick the holder class. A null anywhere on that
 * path makes get inflate the version-upgrade tip row instead, whether it comes from type 0, an
 * unmapped type, a type with no holder branch or a caught exception, so the returned holder is
 * never null.
 */
package zyxd.fish.imnewlib.chatpage.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsRaiseVersion;
import zyxd.fish.imnewlib.chatpage.parser.IMNChatHolderParser;
import zyxd.fish.imnewlib.chatpage.parser.IMNChatLayoutType;
import zyxd.fish.imnewlib.util.IMNLog;

/**
 * chat window UI layout generator
 */
public class IMNChatLayoutManager {

    /**
     * 加载，无法识别的类型使用升级版本提示视图
     *
     * @param inflater   加载器
     * @param parent     组件
     * @param layoutType 消息类型
     */
    public static RecyclerView.ViewHolder get(LayoutInflater inflater, ViewGroup parent, int layoutType) {
        RecyclerView.ViewHolder viewHolder = initHolder(inflater, parent, layoutType);
        if (viewHolder == null) {
            // attachToRoot is false because RecyclerView attaches rows itself, and a view already
            // attached to parent could not be added again as a row.
            View inflate = inflater.inflate(R.layout.threexdjy_chat_page_tips_raise_version, parent, false);
            viewHolder = new IMNChatMsgHolderTipsRaiseVersion(inflate);
        }
        return viewHolder;
    }

    /**
     * 处理视图
     */
    private static RecyclerView.ViewHolder initHolder(LayoutInflater inflater, ViewGroup parent, int layoutType) {
        // Type 0 is rejected before any map lookup because initLayout also uses 0 to mean no
        // layout found.
        if (layoutType == 0) {
            IMNLog.e("消息加载，layoutType=0[return]");
            return null;
        }
        try {
            int layoutId = initLayout(layoutType);
            if (layoutId == 0) {
                IMNLog.e("消息加载，layoutId=0[return]");
                return null;
            }
            View inflate = inflater.inflate(layoutId, parent, false);
            // This can still be null when a type has a layout but no branch in the parser, and get
            // then falls back.
            return IMNChatHolderParser.createHolder(inflate, layoutType);
        } catch (Exception e) {
            // Errors from inflation or holder construction are swallowed and turned into the
            // fallback row instead of ending the list bind with an exception.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取视图资源，依次查找居中、右侧、左侧布局
     */
    private static int initLayout(int layoutType) {
        // Zero means not found, and each later map is consulted only while this is still zero. A
        // type present in several maps therefore takes its centre entry first, then right, then
        // left.
        int layoutId = 0;
        if (IMNChatLayoutType.centreLayoutList.containsKey(layoutType)) {
            Integer layout = IMNChatLayoutType.centreLayoutList.get(layoutType);
            // A key mapped to null is treated like a missing key, and the search goes on to the
            // next map.
            if (layout != null) {
                IMNLog.e("消息加载，layoutId=centre");
                layoutId = layout;
            }
        }
        if (layoutId == 0 && IMNChatLayoutType.rightLayoutList.containsKey(layoutType)) {
            Integer layout = IMNChatLayoutType.rightLayoutList.get(layoutType);
            if (layout != null) {
                IMNLog.e("消息加载，layoutId=right");
                layoutId = layout;
            }
        }
        if (layoutId == 0 && IMNChatLayoutType.leftLayoutList.containsKey(layoutType)) {
            Integer layout = IMNChatLayoutType.leftLayoutList.get(layoutType);
            if (layout != null) {
                IMNLog.e("消息加载，layoutId=left");
                layoutId = layout;
            }
        }
        return layoutId;
    }

}
