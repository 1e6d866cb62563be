/*
 * Enumeration that declares no constants, so it has no values.
 */
package zyxd.fish.imnewlib.data;

public enum IMMsgDataExecuteType {

}
