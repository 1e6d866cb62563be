/*
 * Declares an interface that has no members.
 */
package com.callenia.baselibrary.utils.http

interface HttpRequestImpl {

}
