/*
 * Declares an empty class with no fields or methods.
 */
package com.callenia.baselibrary.manager;

public class WatchManAgent {

}
