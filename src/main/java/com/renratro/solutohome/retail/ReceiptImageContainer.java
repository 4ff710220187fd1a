/*
 * Carries receipt id, decoded image and saved path between download steps.
 */
package com.renratro.solutohome.retail;

import android.graphics.Bitmap;

public class ReceiptImageContainer {
	public String ReceiptId;
	public Bitmap ReceiptImage;
	public String ReceiptLocation;
}
