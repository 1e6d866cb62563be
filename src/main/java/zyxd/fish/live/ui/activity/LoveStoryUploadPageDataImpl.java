/*
 * Empty marker interface with no members.
 */
package zyxd.fish.live.ui.activity;

public interface LoveStoryUploadPageDataImpl {
}
