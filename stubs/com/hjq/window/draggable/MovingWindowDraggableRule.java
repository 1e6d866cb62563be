package com.hjq.window.draggable;

/** Stand-in for EasyWindow's MovingWindowDraggableRule: given to a window, it makes the window follow the finger wherever it is dragged. */
public class MovingWindowDraggableRule {
}
