package com.belrero.jiangxirescuejava.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pad to sign on with a finger. Finished strokes are drawn into a bitmap the size of the view,
 * filled with the background colour. clear() starts a new bitmap, so a bitmap handed out by
 * getBitMap() keeps the signature after the pad is cleared.
 */
public class SignatureView extends View {
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas cacheCanvas;
    private int bgColor = Color.WHITE;
    private boolean isSign = false;
    private float lastX;
    private float lastY;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap old = bitmap;
        newBitmap(w, h);
        // Strokes already made survive a size change.
        if (old != null && cacheCanvas != null) {
            cacheCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    private void newBitmap(int w, int h) {
        if (w <= 0 || h <= 0) {
            bitmap = null;
            cacheCanvas = null;
            return;
        }
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(bitmap);
        cacheCanvas.drawColor(bgColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        } else {
            canvas.drawColor(bgColor);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                isSign = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                isSign = true;
                // The finished stroke goes into the bitmap, and the live path starts over.
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Wipes the pad. The old bitmap is left as it is for whoever holds it, and a new one is made.
     */
    public void clear() {
        path.reset();
        isSign = false;
        newBitmap(getWidth(), getHeight());
        invalidate();
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    /**
     * Sets the pad's colour; an unsigned pad is repainted with it at once.
     */
    public void setBgColor(int color) {
        bgColor = color;
        if (bitmap != null && !isSign) {
            bitmap.eraseColor(color);
        }
        invalidate();
    }

    /**
     * True once a stroke has been drawn since the last clear().
     */
    public boolean isSign() {
        return isSign;
    }

    /**
     * The signature with its background, or null before the view has a size.
     */
    public Bitmap getBitMap() {
        return bitmap;
    }

    /**
     * Writes the signature to path as a JPEG.
     */
    public void save(String path) throws IOException {
        if (bitmap == null) {
            throw new IOException("nothing to save: the view has no size");
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("could not write " + path);
            }
            out.flush();
        }
    }
}
