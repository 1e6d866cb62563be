/*
 * Declares an empty public class with no fields or methods of its own.
 */
package zyxd.fish.imnewlib.manager;

public class IMDressShowHelper {
}
