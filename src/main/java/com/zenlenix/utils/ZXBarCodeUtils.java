/*
 * Builds a CODE_128 barcode bitmap with ZXing and can draw the encoded text underneath it. The
 * barcode matrix is turned into black and white pixels. The text is rendered by laying out an
 * off-screen TextView and taking its drawing cache. The two bitmaps are then combined on a new
 * canvas, with the barcode on top and the text below.
 */
package com.zenlenix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class ZXBarCodeUtils {

	public static Bitmap creatBarcode(Context context,String code,int width,int height,boolean isShowCode){
		Bitmap ruslutBitmap = encodeAsBitmap(code,BarcodeFormat.CODE_128,width,height);
		if(isShowCode){
			// The text bitmap is 40 px wider than the requested barcode width and is placed at y =
			// height, so it starts where a barcode of the requested height ends.
			Bitmap codeBitmap = creatCodeBitmap(code,width+40, height, context);
			ruslutBitmap = mixtureBitmap(ruslutBitmap, codeBitmap,new PointF(0, height));
		}
		return ruslutBitmap;
	}
    
    protected static Bitmap encodeAsBitmap(String contents, BarcodeFormat format,int desiredWidth, int desiredHeight) {
		final int WHITE = 0xFFFFFFFF;
        final int BLACK = 0xFF000000;

         BitMatrix result = null;
         MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
         try {
             result = multiFormatWriter.encode(contents, format, desiredWidth,
                     desiredHeight, null);
         } catch (WriterException e) {
             e.printStackTrace();
         }
         
         int width = result.getWidth(); 
		 int height = result.getHeight();
		 // Pixels are stored row by row at index y * width + x, matching setPixels with stride
		 // width. For example, a 200 x 80 matrix gives 16,000 entries.
		 int[] pixels = new int[width * height]; 
		 for (int y = 0; y < height; y++) { 
			 int offset = y * width; 
		     for (int x = 0; x < width; x++) { 
		    	 pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
		     } 
		 } 

		Bitmap bitmap =Bitmap. createBitmap(width, height, Bitmap.Config.ARGB_8888); 
		bitmap.setPixels(pixels, 0, width, 0,0, width, height); 
        return bitmap;
	}
    
    protected static Bitmap creatCodeBitmap(String contents, int width, int height, Context context) {
		TextView tv = new TextView(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		tv.setLayoutParams(layoutParams);
		tv.setText(contents);
		tv.setHeight(height);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setWidth(width);
		tv.setDrawingCacheEnabled(true);
		tv.setTextColor(Color.BLACK);
		
		// The view is never attached to a window, so it must be measured and laid out by hand, or
		// the drawing cache would be empty. setWidth and setHeight fix the measured size at the
		// requested width and height.
		tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
		
		tv.buildDrawingCache();
		return tv.getDrawingCache();	  
	}
	
	protected static Bitmap mixtureBitmap(Bitmap first, Bitmap second, PointF fromPoint) { 
		// Any null input returns null, and creatBarcode then returns null as well.
		if (first == null || second == null || fromPoint == null) { 
			return null; 
		} 
		
		// The width is the wider of the shifted barcode and the text, as they are drawn on top of
		// each other; the height is their two heights stacked. ARGB_4444 has lower color depth.
		Bitmap newBitmap = Bitmap.createBitmap( Math.max(first.getWidth() + 20, second.getWidth()), first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_4444); 
		 
		Canvas cv = new Canvas(newBitmap);
		// The barcode is drawn 20 px from the left edge, while the text starts at fromPoint. With
		// fromPoint (0, height), the text sits directly below the barcode.
		cv.drawBitmap(first, 20, 0, null);
		cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
		cv.save(); 
        cv.restore(); 
		
		return newBitmap;
	}

}
