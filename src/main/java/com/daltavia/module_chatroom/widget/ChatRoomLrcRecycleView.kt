package com.daltavia.module_chatroom.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The room's lyric list: a RecyclerView that the room page scrolls itself, line by line.
 */
class ChatRoomLrcRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)
