/*
 * Empty class in the record package; it declares no fields and no methods.
 */
package zyxd.fish.imnewlib.chatpage.record;

public class IMRecordingManager {

}
