/*
 * Disk cache choices for an image load, each carrying a private code from 1 to 5.
 */
package com.daltavia.image.config.enum_

enum class ImageDiskCacheType(
    private val strategy: Int
) {
    NONE(1),
    AUTOMATIC(2),
    RESOURCE(3),
    DATA(4),
    ALL(5);
}
