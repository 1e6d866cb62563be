/*
 * Load priorities from LOW to IMMEDIATE, each carrying a private rank from 1 to 4.
 */
package com.daltavia.image.config.enum_

enum class ImageLoadPriority(
    private val priority: Int
) {
    LOW(1),
    NORMAL(2),
    HIGH(3),
    IMMEDIATE(4);
}
