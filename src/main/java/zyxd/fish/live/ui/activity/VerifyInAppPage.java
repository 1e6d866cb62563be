/*
 * Activity that shows the user's verification status inside a MineVerifyView and routes that
 * view's events to other pages. The presenter and the content view are both created lazily on
 * first access; the view starts from values read out of UserSession. Each resume sends one of two
 * requests, chosen by UserSession.getAuthFlow(), through EtcTwoModel with consumers built from the
 * presenter. The two success callbacks copy the response into UserSession and then post a refresh
 * that pushes the session values back into the view. initView attaches this activity to the
 * presenter and mounts the view.
 */
package zyxd.fish.live.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.callenia.baselibrary.base.IView;
import com.callenia.baselibrary.bean.H5menuResult;
import com.callenia.baselibrary.bean.UserAuthInfoRespond;
import com.callenia.baselibrary.bean.certifiInfo;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import zyxd.fish.live.R;
import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.c.ActionBarAction;
import zyxd.fish.live.callback.ActionBarCallback;
import zyxd.fish.live.e.UserSession;
import zyxd.fish.live.f.c.ResultMapper;
import zyxd.fish.live.g.PageJumpUtil;
import zyxd.fish.live.mvp.a.EtcTwoContractView;
import zyxd.fish.live.mvp.model.EtcTwoModel;
import zyxd.fish.live.mvp.presenter.EtcTwoAuthErrorConsumer;
import zyxd.fish.live.mvp.presenter.EtcTwoCertifiInfoConsumer;
import zyxd.fish.live.mvp.presenter.EtcTwoLoadErrorConsumer;
import zyxd.fish.live.mvp.presenter.EtcTwoPresenter;
import zyxd.fish.live.mvp.presenter.EtcTwoUserAuthInfoConsumer;
import zyxd.fish.live.ui.view.ActionBar;
import zyxd.fish.live.ui.view.MineVerifyView;
import zyxd.fish.live.utils.AppUtil;

/**
 * **我要认证**/
public final class VerifyInAppPage extends BaseActivity implements EtcTwoContractView.VerifyView {
    
    
    /**
     * Built on the first getMPresenter call and then reused, so every disposable added in onResume
     * goes to this same presenter instance.
     */
    private final Lazy<EtcTwoPresenter> presenterDelegate;
    /**
     * Built on the first getContentView call from the session values current at that moment. Later
     * session changes reach the view only through the setters called in the success callbacks.
     */
    private final Lazy<MineVerifyView> contentViewDelegate;
    
    /**
     * Kotlin property references for mPresenter and contentView, in the same order as the two lazy
     * fields; nothing in this class reads them.
     */
    static final KProperty[] delegatedProperties = 
            {
                    Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VerifyInAppPage.class), "mPresenter", "getMPresenter()Lzyxd/fish/live/mvp/presenter/EtcTwoPresenter;")),
                    Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VerifyInAppPage.class), "contentView", "getContentView()Lzyxd/fish/live/ui/view/MineVerifyView;"))
            };
    
    public VerifyInAppPage()
    {
        presenterDelegate = LazyKt.lazy(new Function0()
        {
            public final Object invoke()
            {
                return new EtcTwoPresenter();
            }
        });
        contentViewDelegate = LazyKt.lazy(new Function0()
        {
            public final Object invoke()
            {
                return new MineVerifyView((Context) VerifyInAppPage.this, UserSession.getAuthStatus(), UserSession.getRealName(), UserSession.getIdCard(), UserSession.getAuthType(), UserSession.getAuthLevel(), UserSession.isAuthed());
            }
        });
    }
    
    private final void doBack()
    {
        finish();
    }
    
    /**
     * Maps event codes from the content view to actions. Codes 0, 1, 2 and 5 open pages 1, 2, 3
     * and 15 with this class name as the source tag; only 1 and 2 pass true. Code 3 closes the
     * page, 4 opens auth help, and any other code does nothing. For example, event 2 calls
     * jumpToPage(this, 3, true, "VerifyInAppPage").
     */
    private final void doEvent(int type)
    {
        switch (type)
        {
            case 0:
                PageJumpUtil.jumpToPage((Activity) this, 1, false, "VerifyInAppPage");
                break;
            case 1:
                
                PageJumpUtil.jumpToPage((Activity) this, 2, true, "VerifyInAppPage");
                break;
            case 2:
                PageJumpUtil.jumpToPage((Activity) this, 3, true, "VerifyInAppPage");
                break;
            case 3:
                doBack();
                break;
            case 4:
                AppUtil.openAuthHelp((Activity) this);
                break;
            
            case 5:
                PageJumpUtil.jumpToPage((Activity) this, 15, false, "VerifyInAppPage");
                break;
        }
    }
    
    private final MineVerifyView getContentView()
    {
        Lazy lazy = this.contentViewDelegate;
        return (MineVerifyView) lazy.getValue();
    }
    
    private final EtcTwoPresenter getMPresenter()
    {
        Lazy lazy = this.presenterDelegate;
        return (EtcTwoPresenter) lazy.getValue();
    }
    
    /**
     * Only TOP_VIEW_BACK is handled; any other top bar action is ignored.
     */
    private final void initBackView()
    {
        AppUtil.initTopBar((Activity) this, "我要认证", false, (ActionBarCallback) (new ActionBarCallback()
        {
            public final void callback(ActionBarAction action)
            {
                if (action == ActionBarAction.TOP_VIEW_BACK)
                {
                    doBack();
                }
                
            }
        }));
    }
    
    public final int attachLayoutRes()
    {
        return R.layout.activity_my_verify_layout;
    }
    
    /**
     * Writes the response into UserSession first, then posts the view refresh to
     * ZyBaseAgent.HANDLER. The refresh reads status, level and type back from UserSession, so the
     * view shows session state rather than the info object itself.
     */
    public final void certifiInfoSuccess(certifiInfo info)
    {
        LogUtil.d("旧认证接口请求成功:" + info);
        UserSession session = UserSession.INSTANCE;
        
        session.setRealName(info.getA());
        session.setIdCard(info.getB());
        session.setPhone(info.getC());
        session.setAvatar(info.getD());
        session.setAddress(info.getE());
        ZyBaseAgent.HANDLER.post(new Runnable()
        {
            public final void run()
            {
                LogUtil.d("更新认证状态");
                getContentView().setAuthStatus(UserSession.getAuthStatus());
                getContentView().setIdCard(UserSession.getIdCard(), UserSession.getAuthLevel());
                getContentView().setRealName(UserSession.getRealName(), UserSession.getAuthType());
            }
        });
    }
    
    /**
     * Same flow as certifiInfoSuccess but for the other response. Phone and address come from
     * different getters, gender is also stored, and the avatar is reset to an empty string.
     */
    public final void getUserAuthInfoSuccess(UserAuthInfoRespond userAuthInfoRespond)
    {
        
        LogUtil.d("新认证接口请求成功:" + userAuthInfoRespond);
        UserSession session = UserSession.INSTANCE;
        session.setRealName(userAuthInfoRespond.getA());
        session.setIdCard(userAuthInfoRespond.getB());
        session.setPhone(userAuthInfoRespond.getE());
        session.setGender(userAuthInfoRespond.getD());
        session.setAvatar("");
        session.setAddress(userAuthInfoRespond.getF());
        ZyBaseAgent.HANDLER.post(new Runnable()
        {
            public final void run()
            {
                LogUtil.d("更新认证状态");
                getContentView().setAuthStatus(UserSession.getAuthStatus());
                getContentView().setIdCard(UserSession.getIdCard(), UserSession.getAuthLevel());
                getContentView().setRealName(UserSession.getRealName(), UserSession.getAuthType());
            }
        });
        
    }
    
    public final void hideLoading()
    {
    }
    
    public final void initData()
    {
    }
    
    /**
     * The presenter is attached before the view is mounted. Adding getContentView() to
     * myVerifyContainer is what first builds the view from session values, and only then is its
     * callback routed to doEvent.
     */
    public final void initView()
    {
        this.getMPresenter().attachView((IView) this);
        LinearLayout container = this.findViewById(R.id.myVerifyContainer);
        container.addView((View) this.getContentView());
        this.getContentView().setCallback((ActionBar.Callback) (new ActionBar.Callback()
        {
            public final void onCallback(int event)
            {
                doEvent(event);
            }
        }));
        RelativeLayout myVerifyLine = this.findViewById(R.id.myVerifyLine);
        myVerifyLine.setVisibility(View.VISIBLE);
        this.initBackView();
    }
    
    public final void onBackPressed()
    {
        super.onBackPressed();
        this.doBack();
    }
    
    /**
     * Runs on every resume, so coming back from a page opened by doEvent fetches the verification
     * data again. When authFlow is 1 the getUserAuthInfo request is sent; any other value sends
     * getCertifiInfo. Both branches build the request from the current user id and show the
     * loading overlay on ZyBaseAgent's current activity before subscribing. Results and errors go
     * to consumers built from the presenter.
     */
    public final void onResume()
    {
        super.onResume();
        if (UserSession.getAuthFlow() == 1)
        {
            
            EtcTwoPresenter presenter = this.getMPresenter();
            H5menuResult h5menuResult = new H5menuResult(UserSession.getUserId());
            Intrinsics.checkParameterIsNotNull(h5menuResult, "h5menuResult");
            
            MyLoadViewManager.getInstance().show((Activity) ZyBaseAgent.getActivity());
            String logTitle = "getUserAuthInfo";
            String logMsg = h5menuResult.toString();
            LogUtil.d(logTitle, logMsg);
            presenter.getModel();
            Disposable d =
                    EtcTwoModel.getUserAuthInfo(h5menuResult)
                            .a((Function) (new ResultMapper()))
                            .subscribe((Consumer) (new EtcTwoUserAuthInfoConsumer(presenter)),
                                    (Consumer) (new EtcTwoAuthErrorConsumer(presenter)));
            Intrinsics.checkExpressionValueIsNotNull(d, "disposable");
            // Registers the subscription with the presenter instead of dropping the returned
            // disposable.
            presenter.addDisposable(d);
        }
        else
        {
            EtcTwoPresenter presenter = this.getMPresenter();
            H5menuResult h5menuResult = new H5menuResult(UserSession.getUserId());
            Intrinsics.checkParameterIsNotNull(h5menuResult, "goodRequest");
            
            MyLoadViewManager.getInstance().show((Activity) ZyBaseAgent.getActivity());
            String s = "certifiInfo";
            String logMsg = h5menuResult.toString();
            LogUtil.d(s, logMsg);
            presenter.getModel();
            // Same chain as the authFlow 1 branch, but with the certificate-info endpoint and its
            // own success and error consumers. The disposable is added directly, without the
            // not-null check.
            presenter.addDisposable(EtcTwoModel.getCertifiInfo(h5menuResult)
                    .a((Function) (new ResultMapper()))
                    .subscribe((Consumer) (new EtcTwoCertifiInfoConsumer(presenter)),
                            (Consumer) (new EtcTwoLoadErrorConsumer(presenter))));
        }
        
    }
    
    public final void showError(int code, int type, String msg)
    {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
    
    public final void showLoading()
    {
    }
    
    public final void start()
    {
    }
}
