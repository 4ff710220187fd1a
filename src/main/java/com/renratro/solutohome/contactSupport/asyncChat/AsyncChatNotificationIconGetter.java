/*
 * Supplies the large icon for async chat notifications: a null, empty or "undefined" URI gets the
 * shared chat icon, while any other URI is retrieved once, cropped to a circle with a #E4E4E4
 * border of width 5, and kept in a static cache keyed by that URI.
 */
package com.renratro.solutohome.contactSupport.asyncChat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.renratro.solutohome.contactSupport.chat.ChatNotificationIconHolder;
import com.renratro.solutohome.util.BitmapManipulator;
import com.renratro.solutohome.util.BitmapRetriever;

import java.util.HashMap;
import java.util.Map;

public class AsyncChatNotificationIconGetter {
  /**
   * The cache is process-wide and only clear() empties it, so a changed image at the same URI is
   * not retrieved again until then.
   */
  private static Map<String, Bitmap> mCache = new HashMap<>();

  public static void clear() {
    mCache.clear();
  }

  public static Bitmap getLargeIcon(String uri, Context context) {
    Bitmap circularImageWithBorder;

    // Fallback icons are returned directly and never cached.
    if (uri == null || uri.isEmpty() || uri.equals("undefined")) {
      circularImageWithBorder = ChatNotificationIconHolder.getIcon(context);
    } else {
      if (mCache.containsKey(uri)) {
        circularImageWithBorder = mCache.get(uri);
      } else {
        Bitmap image = BitmapRetriever.retrieve(uri);
        Bitmap circularImage = BitmapManipulator.getCircularBitmap(image);
        circularImageWithBorder =
            BitmapManipulator.addBorderToCircularBitmap(circularImage, 5, Color.parseColor("#E4E4E4"));
        mCache.put(uri, circularImageWithBorder);
      }
    }
    return circularImageWithBorder;
  }
}
