package zyxd.fish.live.manager

/**
 * The upload overlay of the app's pages is pins_common's (uploadParentView in the page layout).
 */
typealias UploadDialog = com.daltavia.pins_common.dialog.UploadDialog
