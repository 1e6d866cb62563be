/*
 * Synchronized generation counter: next() issues a new number, invalidate() advances without
 * issuing one, and isCurrent is true only for the latest number, so a later call to either makes
 * older numbers stale.
 */
package zyxd.fish.imnewlib.chatpage;

final class RequestGenerationGate {
    private long generation;

    synchronized long next() {
        generation++;
        return generation;
    }

    synchronized void invalidate() {
        generation++;
    }

    synchronized boolean isCurrent(long expectedGeneration) {
        return generation == expectedGeneration;
    }
}
