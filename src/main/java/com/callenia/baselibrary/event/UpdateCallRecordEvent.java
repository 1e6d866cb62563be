/*
 * An event with no fields or methods, so only its type distinguishes it.
 */
package com.callenia.baselibrary.event;

public class UpdateCallRecordEvent {
}
