package com.tencent.imsdk.message;

/** Stand-in for the Tencent IM SDK's inner TextElement. */
public class TextElement extends MessageBaseElement {
    private String textContent;

    public String getTextContent() {
        return textContent;
    }
}
