/*
 * Declares an empty singleton object with no members or state.
 */
package com.daltavia.frame.utils

object PermissionsUtils
