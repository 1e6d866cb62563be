/*
 * An empty interface that types the per-URL listeners that GlideProgressManager stores.
 */
package com.daltavia.image.progress

interface OnProgressListener
