// Stand-in for the triangle-label library's TriangleLabelView (no registry serves that library): fills its
// top-left half with a coloured triangle and writes its primary text along the diagonal.
package jp.shts.android.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleLabelView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private CharSequence primaryText = "";

    public TriangleLabelView(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to View here, so the fill stays this fixed red and the label always sits in
     * the top-left corner. The library reads its own attributes for colours, corner and a second
     * text.
     */
    public TriangleLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0xFFE53935);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPrimaryText(CharSequence text) {
        primaryText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        triangle.reset();
        triangle.moveTo(0, 0);
        triangle.lineTo(w, 0);
        triangle.lineTo(0, h);
        triangle.close();
        canvas.drawPath(triangle, fill);
        textPaint.setTextSize(Math.min(w, h) / 5f);
        canvas.save();
        canvas.translate(w / 3f, h / 3f);
        canvas.rotate(-45);
        canvas.drawText(primaryText.toString(), 0, -textPaint.descent(), textPaint);
        canvas.restore();
    }
}
