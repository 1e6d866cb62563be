/*
 * A stateless singleton with no fields, so its type alone is the message.
 */
package com.daltavia.module_goddess.event

object BeautyGoddessReviewSubmittedEvent
