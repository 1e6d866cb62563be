/*
 * Hands out one shared HttpProxyCacheServer for video caching, created on the first request and
 * reused afterwards.
 */
package zyxd.fish.live.manager;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.utils.MyFileNameGenerator;

public abstract class MyVideoManager {
    private static HttpProxyCacheServer proxy;

    /**
     * A null context falls back to the Application, and null is returned if none is available. The
     * application context is used so the cached server holds no Activity.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        if(null == context){
            context = ZyBaseAgent.getApplication();
        }
        if(null != context){
            return newProxy((Application) context.getApplicationContext());
        }
        return null;
    }

    private static HttpProxyCacheServer newProxy(Application application) {
        if (proxy == null) {
            // maxCacheSize is 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB); file names come
            // from MyFileNameGenerator.
            proxy = new HttpProxyCacheServer.Builder(application)
                    .maxCacheSize(1024 * 1024 * 1024)
                    .fileNameGenerator(new MyFileNameGenerator())
                    .build();
        }
        return proxy;
    }
}
