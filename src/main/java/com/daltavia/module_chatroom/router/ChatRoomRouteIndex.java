// Written for the staged build: what TheRouter's Gradle plugin would register for module_chatroom
// (there is no plugin here), as pins_mine's MinePinsRouteIndex does: the five pages' routes and
// their @Autowired injectors, put by hand into the tables that TheRouter.build(path) and
// TheRouter.inject(activity) read, and ChatRoomService as the IChatRoomService that
// TheRouter.get(IChatRoomService.class) returns.
package com.daltavia.module_chatroom.router;

import android.content.Context;

import com.daltavia.module_chatroom.activity.ChatRoomActivity;
import com.daltavia.module_chatroom.activity.ChatRoomActivity__TheRouter__Autowired;
import com.daltavia.module_chatroom.activity.ChatRoomFullServerRankActivity;
import com.daltavia.module_chatroom.activity.ChatRoomFullServerRankActivity__TheRouter__Autowired;
import com.daltavia.module_chatroom.activity.ChatRoomListSearchActivity;
import com.daltavia.module_chatroom.activity.ChatRoomListSearchActivity__TheRouter__Autowired;
import com.daltavia.module_chatroom.activity.ChatRoomRedEnvelopesDetailActivity;
import com.daltavia.module_chatroom.activity.ChatRoomRedEnvelopesDetailActivity__TheRouter__Autowired;
import com.daltavia.module_chatroom.activity.ChatRoomRoomNoticeActivity;
import com.daltavia.module_chatroom.activity.ChatRoomRoomNoticeActivity__TheRouter__Autowired;
import com.daltavia.module_chatroom.router.service.ChatRoomService;
import com.daltavia.pins_common.router.service.IChatRoomService;
import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.DebugOnlyKt;
import com.therouter.inject.Interceptor;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * A static holder only: the private constructor prevents instances, and all state lives in the
 * registered flag and TheRouter's global tables.
 */
public final class ChatRoomRouteIndex {

    /**
     * Guards register so that routes, injectors and the interceptor are added once per process; it
     * is read and written only inside the synchronized method.
     */
    private static boolean registered;

    private ChatRoomRouteIndex() {
    }

    /** Safe to call more than once; the app may call it at start-up. */
    public static synchronized void register() {
        // The flag is set before any route is added, so if a route throws, later calls return
        // early and the remaining routes stay unregistered.
        if (registered) return;
        registered = true;
        // Paths are registered exactly as written; two start with /ChatRoom and three with
        // /chatroom.
        route("/ChatRoom/ChatRoomActivity", ChatRoomActivity.class, ChatRoomActivity__TheRouter__Autowired.class);
        route("/ChatRoom/ChatRoomRedEnvelopesDetailActivity", ChatRoomRedEnvelopesDetailActivity.class,
                ChatRoomRedEnvelopesDetailActivity__TheRouter__Autowired.class);
        route("/chatroom/ChatRoomRoomNoticeActivity", ChatRoomRoomNoticeActivity.class,
                ChatRoomRoomNoticeActivity__TheRouter__Autowired.class);
        route("/chatroom/ChatRoomFullServerRankActivity", ChatRoomFullServerRankActivity.class,
                ChatRoomFullServerRankActivity__TheRouter__Autowired.class);
        route("/chatroom/ChatRoomListSearchActivity", ChatRoomListSearchActivity.class,
                ChatRoomListSearchActivity__TheRouter__Autowired.class);
        // One ChatRoomService is created here, and that same instance answers every
        // IChatRoomService lookup.
        final ChatRoomService service = new ChatRoomService();
        TheRouter.getRouterInject().addInterceptor(new Interceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T interception(Class<T> clazz, Object... params) {
                // Matches IChatRoomService by class identity only and returns null for any other
                // class, including subtypes.
                return clazz == IChatRoomService.class ? (T) service : null;
            }

            // Adds no flow tasks to TheRouter's start-up graph.
            @Override
            public void initFlowTask(Context context, Digraph digraph) {
            }
        });
    }

    /**
     * Adds a RouteItem mapping the path to the page's class name, with the two remaining fields
     * empty, then maps the page class to its injector's autowiredInject(Object) method.
     */
    private static void route(String path, Class<?> page, Class<?> injector) {
        RouteMapKt.addRouteItem(new RouteItem(path, page.getName(), "", ""));
        try {
            // getMethod finds only a public autowiredInject that takes exactly one Object
            // parameter; when none exists, the error is rethrown unchecked so that register fails
            // when called.
            DebugOnlyKt.getAutowiredIndex().put(page, injector.getMethod("autowiredInject", Object.class));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
