package com.danikula.videocache.file;

/** Stand-in for videocache's FileNameGenerator: the cache file name (a path under the cache folder) for a URL. */
public interface FileNameGenerator {
    String generate(String url);
}
