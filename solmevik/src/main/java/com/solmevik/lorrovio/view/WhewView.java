/*
 * Draws an endless ripple of concentric circles, each ring kept as a pair of decimal strings
 * (alpha and radius) at the same index of two parallel lists. Each onDraw paints every ring,
 * advances them while running is set, spawns and prunes rings, then calls invalidate so it is
 * asked to draw again. start and stop only toggle the running flag, so stopped rings stay frozen
 * but are still painted.
 */
package com.solmevik.lorrovio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WhewView extends View {

    /**
     * Cap on a ring's growth; maxRadius/10 (90) also sets how often a new ring appears.
     */
    public int maxRadius = 900;
    public Paint paint;
    public boolean running = false;
    //设置不同的透明度
    public List<String> alphas = new ArrayList<>();
    //由小到大的半径
    public List<String> radius = new ArrayList<>();
    //设置波纹的中心
    public float centerY = 0;

    public WhewView(Context context) {
        super(context);
        initialize();
    }

    public WhewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public WhewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Seeds the lists with one ring, fully opaque at radius 0, so onDraw always has a newest ring
     * to read.
     */
    public final void initialize() {
        paint = new Paint();
        paint.setColor(0x10955B);//设置颜色
        alphas.add("255");
        radius.add("0");
    }

    public void start() {
        running = true;
    }
    public void stop() {
        running = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.setBackgroundColor(Color.TRANSPARENT);
        for (int i = 0; i < alphas.size(); i++) {
            int alpha = Integer.parseInt(alphas.get(i));
            int dis = Integer.parseInt(radius.get(i));
            paint.setAlpha(alpha);
            // Each ring is drawn 300 pixels larger than its stored radius, centred horizontally in
            // the view.
            canvas.drawCircle(getWidth()/2, centerY, dis + 300, paint);
            // Each frame fades a ring by 1 and grows it by 1. Starting at 255, alpha reaches 0
            // after 255 frames with radius 255, so it then stops changing.
            if(this.running && alpha > 0 && dis < maxRadius) {
                alphas.set(i, ""+(alpha-1));
                radius.set(i, ""+(dis+1));
            }
        }
        // Adds a ring once the newest reaches radius 90, giving one new ring every 90 running
        // frames.
        if(this.running && Integer.parseInt(radius.get(radius.size()-1)) == maxRadius/10) {
            alphas.add("255");
            radius.add("0");
        }
        // At 30 rings the oldest pair is dropped from both lists, keeping them the same length.
        if(this.running && radius.size() == 30) {
            radius.remove(0);
            alphas.remove(0);
        }
        invalidate();
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }
}
