/*
 * Draws a list of users as colored circles placed near the edge of the view, each along its own
 * angle from the center and labeled with a short name and a distance. setData stores the list and
 * triggers a redraw. onDraw then walks outward from the center along each angle until it leaves
 * the view, nudges the circle back inward and paints it with its labels. The paints and measuring
 * rects are shared fields that are reset for every user.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.global.FeatureFunction;

import java.util.List;

public class ChatSuspension extends View {
    private Context mContext;
    /**
     * Name text is white, distance text is black, and the circle paint's color is replaced per
     * user in onDraw.
     */
    private Paint textPait = new Paint(), textDisPait = new Paint(), circlePait = new Paint();
    private List<Login> user;
    /**
     * Circle radius in pixels, 12dp converted in init.
     */
    int circleRadius;

    public ChatSuspension(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public ChatSuspension(Context context) {
        this(context, null);
    }

    public ChatSuspension(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        circleRadius = FeatureFunction.dip2px(mContext, 12);
        textPait.setColor(ContextCompat.getColor(mContext, R.color.white));
        textPait.setStrokeWidth(1f);
        textPait.setAntiAlias(true);
        textPait.setTextSize(FeatureFunction.sp2px(mContext, 8f));
        textDisPait.setColor(ContextCompat.getColor(mContext, R.color.text_color_black));
        textDisPait.setStrokeWidth(1f);
        textDisPait.setAntiAlias(true);
        textDisPait.setTextSize(FeatureFunction.sp2px(mContext, 8f));
        circlePait.setColor(ContextCompat.getColor(mContext, R.color.gray));
        circlePait.setAntiAlias(true);
        circlePait.setStyle(Paint.Style.FILL);
    }

    /**
     * Keeps the caller's list reference; passing null makes onDraw draw nothing.
     */
    public void setData(List<Login> data) {
        this.user = data;
        invalidate();
    }

    /**
     * Refilled by getTextBounds for each user, so onDraw allocates no new rects.
     */
    Rect bounds = new Rect();
    Rect disBounds = new Rect();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before layout the size can be zero, and there is nothing to place yet.
        if (width <= 0 || height <= 0) return;
        int x0 = width / 2, y0 = height / 2;
        // The ray starts on the circle inscribed in the view. For a 200x100 view, x0=100, y0=50
        // and startX=150.
        int startX = x0 + Math.min(width, height) / 2;//默认从0°开始旋转获取点的坐标，

        Log.d("ChatSuspension", "user==null:" + (user == null));
        if (user == null) return;

        for (Login data : user) {
            // A non-empty remark is shown in place of the nickname, cut to at most three
            // characters.
            String nickName = TextUtils.isEmpty(data.remark) ? data.nickname : data.remark;
            if (nickName.length() > 3)
                nickName = nickName.substring(0, 3);

            int angle = data.angle;
            textPait.getTextBounds(nickName, 0, nickName.length(), bounds);
            // A distance of 0 reads "<1km" and 5 reads "5km".
            String distance = data.distance == 0 ? "<1km" : data.distance + "km";
            textDisPait.getTextBounds(distance, 0, distance.length(), disBounds);

            // move outward along the rotated ray until the point leaves the view
            int pointX = startX, pointY = y0;
            int x, y;
            // Each pass rotates the point (pointX, y0) about the center by angle and then moves
            // pointX one pixel outward. The loop ends at the first point outside the view. At
            // angle 0 in a 200x100 view, y stays 50 and the loop stops with x=201.
            do {
                //根据旋转半径及圆点坐标求旋转angle后所在的坐标位置
                x = (int) ((pointX - x0) * Math.cos(angle * (Math.PI / 180)) - (pointY - y0) * Math.sin(angle * (Math.PI / 180)) + x0);
                y = (int) ((pointX - x0) * Math.sin(angle * (Math.PI / 180)) + (pointY - y0) * Math.cos(angle * (Math.PI / 180)) + y0);
                pointX++;
            } while (x >= 0 && x <= width && y >= 0 && y <= height);

            // Only negative coordinates are clamped; an exit past width or height is left as is.
            if (x < 0) x = 0;
            if (y < 0) y = 0;

            int circleCenterX = x, circleCenterY = y;
            // Screen y grows downward, so angles below 180 end on the lower half and 90 to 270 on
            // the left. Each shift pulls the circle back toward the center. With a 24px radius,
            // the exit (201, 50) at angle 0 becomes (175, 24).
            if (angle >= 90 && angle <= 270)
                circleCenterX += circleRadius + 1;
            else circleCenterX += -circleRadius - 2;
            if (angle < 180) circleCenterY += -circleRadius - 2;
            else circleCenterY += circleRadius;

            // Offline users are gray; online users are red when gender is 1 and blue otherwise.
            int color = ContextCompat.getColor(mContext, R.color.gray);
            if (data.onLine)
                color = data.gender == 1 ? ContextCompat.getColor(mContext, R.color.application_red) :
                        ContextCompat.getColor(mContext, R.color.blue_color);
            circlePait.setColor(color);
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePait);
            // The measured bounds center the name inside the circle.
            canvas.drawText(nickName, circleCenterX - bounds.width() / 2, circleCenterY + bounds.height() / 2, textPait);

            // The distance sits above the circle on the lower half and below it on the upper half,
            // on the side facing the center.
            int disY = angle < 180 ? circleCenterY - circleRadius - disBounds.height() / 2 : circleCenterY + circleRadius + disBounds.height() / 2;
            canvas.drawText(distance, circleCenterX - disBounds.width() / 2, disY + disBounds.height() / 2, textDisPait);
        }
    }

}
