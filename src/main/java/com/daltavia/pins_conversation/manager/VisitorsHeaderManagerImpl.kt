/*
 * Keeps every interface default, so it creates no header.
 */
package com.daltavia.pins_conversation.manager

class VisitorsHeaderManagerImpl : VisitorsHeaderManager
