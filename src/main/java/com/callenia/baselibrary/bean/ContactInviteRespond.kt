package com.callenia.baselibrary.bean

/**
 * Answer of im/askContactDetails; no field of it is read anywhere.
 */
class ContactInviteRespond
