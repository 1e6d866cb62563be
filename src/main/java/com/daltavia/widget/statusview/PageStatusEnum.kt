/*
 * Page states for MultipleStatusView; the Int argument is not stored as a property.
 */
package com.daltavia.widget.statusview

enum class PageStatusEnum(value: Int) {
    INIT(-1), LOADING(0), ERROR(1), SUCCESS(2), EMPTY(4)
}
