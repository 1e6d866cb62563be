package com.callenia.baselibrary.event

/**
 * EventBus event: show the upload-avatar dialog (source page).
 */
class EventUploadIconDialog(val data: String?)
