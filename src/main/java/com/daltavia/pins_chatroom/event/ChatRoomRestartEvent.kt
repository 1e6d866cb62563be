package com.daltavia.pins_chatroom.event

//房间重启事件
abstract class ChatRoomRestartEvent {}
