/*
 * Empty event type: the class alone is the signal, with no data.
 */
package zyxd.fish.live.event;

public class EventCloseRecommend {
}
