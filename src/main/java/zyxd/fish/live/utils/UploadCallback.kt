package zyxd.fish.live.utils

/** The pages' upload callback; UploadManager hands it to UploadUtils. */
interface UploadCallback : UploadListener
