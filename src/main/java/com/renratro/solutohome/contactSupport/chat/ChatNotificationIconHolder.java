/*
 * Lazily builds one large icon for notifications and caches it in a static field for every later
 * call. A bundled partner image is decoded, cropped to a circle and given a light grey border with
 * a width argument of 40.
 */
package com.renratro.solutohome.contactSupport.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.renratro.solutohome.R;
import com.renratro.solutohome.util.BitmapManipulator;

public class ChatNotificationIconHolder {
    private static Bitmap icon;

    public static Bitmap getIcon(Context context){
        if(icon == null) {
            Bitmap partnerTechImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.partner_tech_image);
            Bitmap circularPartnerTechImage = BitmapManipulator.getCircularBitmap(partnerTechImage);
            icon = BitmapManipulator.addBorderToCircularBitmap(circularPartnerTechImage, 40, Color.parseColor("#E4E4E4"));
        }
        return icon;
    }
}
