// Written for the staged build: what TheRouter's Gradle plugin would register for the app (there is
// no plugin here), as MinePinsRouteIndex does for pins_mine: the routes that TheRouter.build(path)
// opens with their @Autowired injectors, and the cross-module services that TheRouter.get(...)
// returns. Classes are named, not referenced, so a module that is not in the build is skipped.
package zyxd.fish.live.router;

import android.content.Context;

import com.therouter.InnerTheRouterContentProviderKt;
import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.DebugOnlyKt;
import com.therouter.inject.Interceptor;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;
import com.therouter.router.autowired.DefaultIdParser;
import com.therouter.router.autowired.DefaultObjectParser;
import com.therouter.router.autowired.DefaultServiceParser;
import com.therouter.router.autowired.DefaultUrlParser;

import java.util.HashMap;
import java.util.Map;

public final class AppRouteIndex {

    private static final String[][] ROUTES = {
            {"/riches/RechargeCenterActivity", "com.daltavia.module_riches.activity.RechargeCenterActivity"},
            {"/mine/RelationActivity", "com.daltavia.module_mine.activity.RelationActivity"},
            {"/goddess/beauty/apply", "com.daltavia.module_goddess.activity.BeautyGoddessApplyActivity"},
            {"/authed/AuthedRealPersonActivity", "com.daltavia.module_authed.activity.AuthedRealPersonActivity"},
            {"/authed/LiveDetectActivity", "com.daltavia.module_authed.activity.LiveDetectActivity"},
            {"/authed/RealPersonVerifySubmitActivity", "zyxd.fish.live.ui.activity.RealPersonVerifySubmitActivity"},
            {"/app/SpeedDatingHomeActivity", "zyxd.fish.live.function.speed_dating.activity.SpeedDatingHomeActivity"},
            {"/app/SpeedDatingBoyActivity", "zyxd.fish.live.function.speed_dating.activity.SpeedDatingBoyActivity"},
            {"/app/CallActivity", "zyxd.fish.live.ui.activity.CallActivity"},
            {"/chatroom/ChatRoomRoomNoticeActivity", "com.daltavia.module_chatroom.activity.ChatRoomRoomNoticeActivity"},
            {"/chatroom/ChatRoomListSearchActivity", "com.daltavia.module_chatroom.activity.ChatRoomListSearchActivity"},
            {"/chatroom/ChatRoomFullServerRankActivity", "com.daltavia.module_chatroom.activity.ChatRoomFullServerRankActivity"},
            {"/ChatRoom/ChatRoomActivity", "com.daltavia.module_chatroom.activity.ChatRoomActivity"},
            {"/ChatRoom/ChatRoomRedEnvelopesDetailActivity", "com.daltavia.module_chatroom.activity.ChatRoomRedEnvelopesDetailActivity"},
    };

    private static final Map<String, String> SERVICES = new HashMap<>();

    static {
        SERVICES.put("com.daltavia.pins_common.router.service.IAppService", "zyxd.fish.live.router.AppModuleService");
        SERVICES.put("com.daltavia.pins_common.router.service.IAppInitService", "zyxd.fish.live.router.AppInitService");
        SERVICES.put("com.daltavia.pins_common.router.service.IPayManagerService", "zyxd.fish.live.router.AppPayManagerService");
        SERVICES.put("com.daltavia.pins_common.router.service.IConversationService", "zyxd.fish.live.router.AppConversationService");
        SERVICES.put("com.daltavia.pins_common.router.service.IGoddessService", "com.daltavia.module_goddess.router.service.GoddessService");
        SERVICES.put("com.daltavia.pins_common.router.service.IChatRoomService", "com.daltavia.module_chatroom.router.service.ChatRoomService");
    }

    private static boolean registered;

    private AppRouteIndex() {
    }

    /**
     * Safe to call more than once (the tables are filled once; the context is the latest app's);
     * App calls it at start-up. Like TheRouter's own init once its tables are read, it gives the
     * router the app context and marks the route table ready (until then TheRouter only queues
     * navigations).
     */
    public static synchronized void register(Context context) {
        InnerTheRouterContentProviderKt.setContext(context.getApplicationContext());
        if (registered) return;
        registered = true;
        // The parsers that TheRouter's init adds, in its order: the injectors fill fields through them.
        TheRouter.addAutowiredParser(new DefaultObjectParser());
        TheRouter.addAutowiredParser(new DefaultServiceParser());
        TheRouter.addAutowiredParser(new DefaultUrlParser());
        TheRouter.addAutowiredParser(new DefaultIdParser());
        for (String[] route : ROUTES) {
            Class<?> page = find(route[1]);
            if (page == null) continue;
            RouteMapKt.addRouteItem(new RouteItem(route[0], route[1], "", ""));
            Class<?> injector = find(route[1] + "__TheRouter__Autowired");
            if (injector == null) continue;
            try {
                DebugOnlyKt.getAutowiredIndex().put(page, injector.getMethod("autowiredInject", Object.class));
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
        TheRouter.getRouterInject().privateAddInterceptor(new Interceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T interception(Class<T> clazz, Object... params) {
                Class<?> impl = find(SERVICES.get(clazz.getName()));
                if (impl == null) return null;
                try {
                    return (T) impl.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void initFlowTask(Context context, Digraph digraph) {
            }
        });
        RouteMapKt.setInitedRouteMap(true);
    }

    private static Class<?> find(String name) {
        if (name == null) return null;
        try {
            return Class.forName(name, false, AppRouteIndex.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
