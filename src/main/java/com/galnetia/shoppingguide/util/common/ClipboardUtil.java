/*
 * Puts plain text on the system clipboard through the application instance, so callers need no
 * Context of their own.
 */
package com.galnetia.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.galnetia.shoppingguide.GuideApplication;

/**
 * 剪贴板
 */
public class ClipboardUtil {

    public static void copyText(String text) {
        ClipboardManager manager = (ClipboardManager) GuideApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries a null label; only the text is set.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
