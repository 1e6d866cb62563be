package zyxd.fish.live.manager;

/**
 * 首页拦截器打开弹窗的管理类
 */
public abstract class HomeDialogData {
    /**
     * 当前是否有弹窗展示
     * 一：新人礼包
     * 二：拉新弹窗--家族活动弹窗
     * 三：拉新弹窗--首页网页弹窗
     * 四：定位授权弹窗---获取定位引导弹窗
     * 五：回归礼弹窗
     * 六：每日问候弹窗
     * <p>
     * 注意任何一个弹窗的回调都必须要有,不然下一个弹窗就不会处理的
     */
    public static boolean showingDialog = false;

}
