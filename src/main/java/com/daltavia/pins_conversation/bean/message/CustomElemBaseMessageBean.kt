/*
 * Pairs a custom message body of any type T with a nullable type label.
 */
package com.daltavia.pins_conversation.bean.message

class CustomElemBaseMessageBean<T>(val body: T, val type: String?)
