/*
 * Forwards the builder, text and delimiter to StringHelper.appendAll and returns its string
 * result.
 */
package com.garnoro.close.api.base;

import text.StringHelper;

public final class TextAppender {
    public static String appendDelimited(StringBuilder sb, String text, char delimiter) {
        return StringHelper.appendAll(sb, text, delimiter);
    }
}
