/*
 * Unlike videocache, which serves uncached videos through a local HTTP proxy that caches them
 * while the player reads, no server runs here: the player reads the original URL while a separate
 * download fills the cache, so a video's first play fetches it twice.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for videocache's HttpProxyCacheServer, with no local proxy: getProxyUrl hands back the
 * cached file's file:// URL once a video is wholly cached; until then it hands back the URL itself
 * (playable as it is) and fetches the video into the cache in the background. The cache keeps
 * within its size limit by dropping the least recently used files.
 */
public class HttpProxyCacheServer {

    private final File cacheRoot;
    private final long maxSize;
    private final FileNameGenerator names;
    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxSize = builder.maxSize;
        names = builder.names;
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.isFile()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (url.startsWith("http://") || url.startsWith("https://")) fetch(url, file);
        return url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).isFile();
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, names.generate(url));
    }

    private void fetch(String url, File file) {
        if (!loading.add(url)) return;
        loader.execute(() -> {
            File part = new File(file.getPath() + ".download");
            try {
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    if (connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + connection.getResponseCode());
                    byte[] buffer = new byte[64 * 1024];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                } finally {
                    connection.disconnect();
                }
                if (!part.renameTo(file)) throw new IOException("cannot keep " + file);
                trim();
            } catch (IOException | RuntimeException e) {
                part.delete();
            } finally {
                loading.remove(url);
            }
        });
    }

    /** Deletes the least recently used cached files until the cache fits its limit. */
    private void trim() {
        List<File> files = new ArrayList<>();
        collect(cacheRoot, files);
        long total = 0;
        for (File f : files) total += f.length();
        files.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; total > maxSize && i < files.size() - 1; i++) {
            total -= files.get(i).length();
            files.get(i).delete();
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, out);
            else if (!child.getName().endsWith(".download")) out.add(child);
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxSize = 512L * 1024 * 1024;
        /**
         * Cache file names default to the URL's bare MD5, while videocache's default generator
         * also appends the URL's file extension.
         */
        private FileNameGenerator names = ProxyCacheUtils::computeMD5;

        public Builder(Context context) {
            cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator names) {
            this.names = names;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
