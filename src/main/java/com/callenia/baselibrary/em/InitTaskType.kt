/*
 * Lists kinds of initialization task; HTML is its only value.
 */
package com.callenia.baselibrary.em

enum class InitTaskType {
    HTML
}
