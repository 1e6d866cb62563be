/*
 * Builds a bottom-sheet picker over a list of PriceData entries. It has a dim full-screen layer
 * that swallows touches and a white panel with rounded top corners. The panel holds a
 * cancel/confirm row, a wheel of the entries' labels and a spacer. The constructor first finds the
 * starting index whose price matches the given price, then builds the views and slides the panel
 * up from below the screen. The wheel listener tracks the current index. close() removes the dim
 * layer, slides the panel down and 500 ms later reports through Callback.OnCallback: cancel gives
 * (-1, 5, "") and confirm gives the chosen price, 4 and its note.
 */
package zyxd.fish.live.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.PriceData;
import com.callenia.baselibrary.widget.datepicker.adapter.ArrayWheelAdapter;
import com.callenia.baselibrary.widget.datepicker.widget.WheelView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.SystemUtil;

public class CoinsView extends BaseView {

    private  Callback callback;
    private List dataList;// 数据选项内容
    /**
     * Stays 0 when no entry's price matches, so the wheel then starts on the first entry.
     */
    private int selectionPosition;// 数据选项默认索引
    private String currentSelect;// 当前选择内容
    /**
     * Starts at 0 and changes only through the wheel listener; close() reads it to pick the price
     * and note to report.
     */
    private int currentSelectPos;
    /**
     * Weak references to the panel and the dim layer; once added, the view tree holds them
     * strongly.
     */
    private WeakReference contentViewRef;
    private WeakReference bgRef;

    public interface Callback {
        void OnCallback(int arg, int chooseAfter,String label );
    }

    /**
     * Overloads BaseView.setCallback, which takes BaseView.Callback and stores a static listener;
     * this one stores a per-instance listener of this class's own Callback type.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    public CoinsView(Context context,List dataList,int price) {
        super(context);
       this. dataList=dataList;
        // initData must run before init, because initWheelView reads selectionPosition to set the
        // wheel's starting item.
        initData(dataList,price );
        init(context,dataList);
    }

    private void init(Context context, List list) {
        RelativeLayout rlNode1 = new RelativeLayout(context);
        bgRef =new WeakReference(rlNode1);
        rlNode1 = (RelativeLayout) bgRef.get();
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rlNode1.setBackgroundColor(Color.BLACK);
        rlNode1.setAlpha(0.5f);
        rlNode1.setLayoutParams(params1);
        rlNode1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            //拦截向下传递的事件流
            }
        });
        // Despite its name this is the panel's height, 300 passed through BaseView.getHeight. The
        // next value, screen height minus status bar, is the start offset that puts the panel
        // below the screen for the slide-in.
        int width = getHeight(context, 300);//选择器的高度
        int height = SystemUtil.getHeightPx(context) - AppUtil.getStatusBarHeight(context);//选择器y轴偏移量
        RelativeLayout rlNode = new RelativeLayout(context);
        contentViewRef=new WeakReference(rlNode);
        rlNode = (RelativeLayout) contentViewRef.get();
        rlNode.setBackgroundColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,width);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);// 弹窗对齐屏幕底部
        rlNode.setLayoutParams(params);
        //给内容布局设置圆角背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor( "#ffffff"));//背景颜色
        float r = 30;//角度
        float [] radiusTop  = new float[8];//控制四个角的弧度大小
        radiusTop[0] = r;radiusTop[1] =  r;//左上
        radiusTop[2] = r;radiusTop[3] =  r;//右上
        radiusTop[4] = 0;radiusTop[5] =  0;//右下
        radiusTop[6] = 0;radiusTop[7] =  0;//左下
        gradientDrawable.setCornerRadii(radiusTop);
        rlNode.setBackground(gradientDrawable);
        RelativeLayout rlNodeContentTop = new RelativeLayout(context);
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params3.leftMargin=AppUtil.dip2px(context,20);
        params3.rightMargin=AppUtil.dip2px(context,20);
        rlNodeContentTop.setLayoutParams(params3);
        rlNode.addView(rlNodeContentTop);
        LinearLayout mContentContainer = new LinearLayout(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setLayoutParams(params2);
        rlNodeContentTop.addView(mContentContainer);
        // The button row, the wheel row and the spacer share the panel's height by weights 1, 3
        // and 1.
        LinearLayout llBtnTop = new LinearLayout(context);
        llBtnTop.setOrientation(LinearLayout.HORIZONTAL);
        llBtnTop.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f));
        mContentContainer.addView(llBtnTop);
        TextView tv5 = new TextView(context);
        LinearLayout.LayoutParams pp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
        tv5.setText("取消");
        tv5.setTextSize(AppUtil.getFontSize(context, 16));
        tv5.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        tv5.setLayoutParams(pp5);
        //点击关闭选择器
        tv5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 5 marks cancel in close().
                close(context,5);
            }
        });
       llBtnTop.addView(tv5);
        TextView tv6 = new TextView(context);
        LinearLayout.LayoutParams pp6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
        tv6.setText("确定");
        tv6.setTextColor( Color.parseColor("#4080D5"));
        tv6.setTextSize(AppUtil.getFontSize(context, 16));
        tv6.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
        tv6.setLayoutParams(pp6);
        //点击确定关闭选择器 并将选择的金币传输给外部
        tv6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4 marks confirm in close().
                close(context,4);
            }
        });

        llBtnTop.addView(tv6);
        LinearLayout rlNodePicker = new LinearLayout(context);
        rlNodePicker.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params44 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3f);
        rlNodePicker.setOrientation(LinearLayout.HORIZONTAL);
        rlNodePicker.setLayoutParams(params44);
        mContentContainer.addView(rlNodePicker);

        WheelView wv = new WheelView(context);
        // The wheel shows getLabel() of each entry, while close() reports getNote() of the chosen
        // entry as its label.
        initWheelView(context, rlNodePicker, wv, getResource(list));

        View GapView = new LinearLayout(context);
        LinearLayout.LayoutParams pp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f);
        GapView.setBackgroundColor(Color.WHITE);

        GapView.setLayoutParams(pp4);
        mContentContainer.addView(GapView);
        // The dim layer is added first so the panel draws above it.
        addView(rlNode1);
        addView(rlNode);
        TranslateAnimation animation = new TranslateAnimation(0,0,height,0);
        animation.setDuration(1000);
        rlNode.startAnimation(animation);
    }
    private void close(Context context,int arg) {
        if(contentViewRef!=null){
            RelativeLayout node=(RelativeLayout)contentViewRef.get();
            if(node!=null){
                // Only the dim layer is removed here; the panel stays a child of this view after
                // its slide-out animation.
                removeView((RelativeLayout)bgRef.get());
                // Slides by the same screen-minus-status-bar distance used for the slide-in, over
                // 500 ms.
                TranslateAnimation animation = new TranslateAnimation(0,0,0,SystemUtil.getHeightPx(context)  - AppUtil.getStatusBarHeight(context));
                animation.setDuration(500);
                node.startAnimation(animation);
                int delay=500;
                final int a=arg;
                // The no-argument Handler posts to the looper of the thread handling the click,
                // here the main thread. The 500 ms delay matches the animation, so the callback
                // fires as it ends.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        int price=0;
                        String label="";
                        // A null or empty list leaves price 0 and label "".
                        if(currentSelectPos>=0&&dataList!=null&&dataList.size()>0){
                            price=((PriceData) dataList.get(currentSelectPos)).getPrice();
                            label=((PriceData) dataList.get(currentSelectPos)).getNote();
                        }
                        if(callback!=null){
                            // An arg other than 4 or 5 reports nothing.
                            if(a==5){
                                callback.OnCallback(-1,5,"");
                            }else if(a==4){
                                callback.OnCallback(price,4,label);
                            }
                        }
                    }
                }, delay);
            }
        }
    }

    /**
     * Stops at the first match, so with duplicate prices the earliest entry wins: prices 10, 20,
     * 20 and selectPrice 20 give index 1. An empty list leaves index 0.
     */
    public void initData(List list,int selectPrice){
        resetRes();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if(((PriceData) list.get(i)).getPrice()==selectPrice){
                selectionPosition= i;
                break;
            }
        }

    }
    private List getResource(List list ){
        List data = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            data.add(((PriceData)list.get(i)).getLabel());
        }
        return  data;
    }

    private void initWheelView(Context context, LinearLayout rlNodePicker,
                               WheelView wv, List list) {
        initListener(wv);
        wv.setSkin(WheelView.Skin.Holo);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f);
        wv.setLayoutParams(params5);
        wv.setWheelSize(5);//显示5项
        wv.setWheelClickable(true);//选项可被点击
        wv.setWheelData(list);//设置数据
        wv.setSelection(selectionPosition);// 初始化时显示的数据
        wv.setVisibility(View.VISIBLE);
        WheelView.WheelViewStyle style =new WheelView.WheelViewStyle();//设置样式
        style.selectedTextColor=Color.parseColor("#333333");//被选中的字体默认颜色
        style.textColor=Color.parseColor("#333333");//没被选中的字体默认颜色
        style.textSize=16;//没被选中默认字体大小
        style.holoBorderColor= Color.parseColor("#E6E6E6");//点选中的上下边框颜色
        style.selectedTextSize=18;//被选中的字体大小
        wv.setWheelBg(Color.parseColor("#ffffff"));
        wv.setWheelSkinHoloBg(Color.parseColor("#ffffff"));
        wv.setStyle(style);
        wv.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源

        rlNodePicker.addView(wv);
    }

    private void initListener(WheelView wv ){
        wv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The wheel hands back the label string and its index; close() uses the index to
                // look up the PriceData.
                currentSelect = (String) o;
                currentSelectPos=position;
            }
        });
    }

    private List<String> getDataList() {
        List<String> data = new ArrayList<>();
        int[] p={0,10,20,30,40,50};
        for (int i = 0; i < p.length; i++) {
            data.add(p[i]+"金币");
        }
        return  data;
    }

    /**
     * Clears and drops both weak references; close() then does nothing until init stores new ones.
     */
    private void  resetRes(){
        if(contentViewRef!=null){
            contentViewRef.clear();
            contentViewRef =null;
        }
        if(bgRef!=null){
            bgRef.clear();
            bgRef =null;
        }
    }
}
