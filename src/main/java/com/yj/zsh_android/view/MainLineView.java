/*
 * Draws a day timeline: 24 horizontal lines spaced 40 dp up from the bottom edge with hour labels
 * beside them, then a bitmap and a wrapped text block placed by the row of an hour. init sets the
 * density, the paints and the hour table, and onDraw draws the lines first with the bitmap and
 * text on top. getStatus maps an hour string to its row number, which drawBitMap turns into a
 * vertical position.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.MainViewBean;

import java.util.ArrayList;
import java.util.List;

public class MainLineView extends View {
    /**
     * width and height come from onMeasure and are read by both draw methods.
     */
    private int width;
    private int height;

    private Context mContext;
    private Paint mPaint;
    TextPaint textPaint;
    private Paint text_paint;
    private float den;
    private Bitmap mBitmap;
    private Rect mSrcRect, mDestRect;
    private List<MainViewBean> list_time;
    private Resources mResources;

    public MainLineView(Context context) {
        this(context, null);
    }

    public MainLineView(Context context, @Nullable AttributeSet attrs) {
        // This constructor and the style one set the context, the paints, the time list and the
        // bitmap that onDraw needs.
        super(context, attrs);
        mContext = context;
        mResources=getResources();
        init();
        initBlueBitmap();
    }

    public MainLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mResources=getResources();
        init();
        initBlueBitmap();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever the mode, so under wrap_content the view fills the size
        // its parent offers.
        width = MeasureSpec.getSize(widthMeasureSpec); //宽
        height = MeasureSpec.getSize(heightMeasureSpec); //高
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
        drawBitMap(canvas);
    }

    /**
     * 初始化图片
     */
   public void initBlueBitmap(){
        // The cast needs the resource to be a bitmap drawable; any other drawable type throws
        // ClassCastException.
        BitmapDrawable blue_bitmap=(BitmapDrawable)mResources.getDrawable(R.mipmap.blue);
       mBitmap=blue_bitmap.getBitmap();
   }

    /**
     * 绘制图片
     * @param canvas
     */
    public void drawBitMap(Canvas canvas) {

        // 06:00 maps to row 7, which sets where the bitmap and the text go.
        int i=getStatus("06:00");
        getStatus("09:00");

        Rect src = new Rect();
        RectF dst = new RectF();
        src.left = 0;
        src.top = 0;
        src.right = mBitmap.getWidth();
        src.bottom = mBitmap.getHeight();

        Log.d("position","width="+width+"**height"+height);
        Log.d("position","mBitmapwidth="+mBitmap.getWidth()+"**mBitmapheight"+mBitmap.getHeight());
        Log.d("position","top"+(height - den * 40)/23*i);
        Log.d("position","bottom"+(height - den * 40)/ 23*(i+3) );

        // The bitmap is stretched from 60 dp in to the middle of the view and over three rows,
        // whatever its own aspect ratio.
        dst.left =den*60;
        // The row height is (height - den*40)/23: height 1000 and den 3 give 880/23, about 38.3,
        // so i=7 spans top 268 to bottom 383 (i+3=10).
        dst.top = (height - den * 40)/23*i;
        dst.right=width/2;
        dst.bottom =  (height - den * 40)/23 * (i + 3);

        // Draws the whole bitmap scaled into dst. The text that follows is wrapped to (width - 200
        // dp)/2 and drawn from 80 dp in at the same top, so it overlaps the left part of the
        // bitmap.
        canvas.drawBitmap(mBitmap, src, dst, null);

        // 通过TextPaint，来绘制一个StaticLayout
        StaticLayout myStaticLayout = new StaticLayout("我不知道你想做什么啊啊啊啊啊fhrdkjhfkljdhfkj 啊", textPaint, (int) ((width-den*200)/2),
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        // 通过Canvas移动到想要的位置，与图片同一行
        canvas.translate( den*80, (height - den * 40)/23*i);
        // 绘制
        myStaticLayout.draw(canvas);
    }

    public void drawLine(Canvas canvas) {
        mPaint.setColor(Color.BLACK);
        for (int i = 0; i < 24; i++) {
            canvas.drawLine(den * 60, height - den * 40 * i, width - den * 24, height - den * 40 * i, mPaint);
        }
        // Label i sits on line i, so index 0 ("23:00") is at the bottom and the last ("00:00") on
        // the top line.
        for (int i = 0; i < list_time.size(); i++) {
            // drawText takes y as the baseline, so each label's text sits just above its line.
            canvas.drawText(list_time.get(i).getTime(), den * 10, height - den * 40 * i, text_paint);
        }
    }

    public void init() {
        // 480 dpi gives 3, 240 dpi gives 1.5 and 120 dpi gives 0.75.
        den = mContext.getResources().getDisplayMetrics().densityDpi / 160f;
        //画线
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(2);
        mPaint.setAntiAlias(true);
        //文本绘制
        text_paint = new Paint();
        // A 12 dp text size is 36 pixels at density 3; textPaint below uses a fixed 40 pixels
        // instead.
        text_paint.setTextSize(den * 12);
        text_paint.setAntiAlias(true);
        text_paint.setColor(Color.BLACK);

        //段落分页
        textPaint=new TextPaint();
        // Opaque red.
        textPaint.setARGB(0x0FF,0x0FF,0x0,0x0);
        textPaint.setTextSize(40);

        // Rows run from 23:00 with value 24 down to 00:00 with value 1, so each value is the hour
        // plus one.
        list_time = new ArrayList<>();
        list_time.add(new MainViewBean("23:00", 24));
        list_time.add(new MainViewBean("22:00", 23));
        list_time.add(new MainViewBean("21:00", 22));
        list_time.add(new MainViewBean("20:00", 21));
        list_time.add(new MainViewBean("19:00", 20));
        list_time.add(new MainViewBean("18:00", 19));
        list_time.add(new MainViewBean("17:00", 18));
        list_time.add(new MainViewBean("16:00", 17));
        list_time.add(new MainViewBean("15:00", 16));
        list_time.add(new MainViewBean("14:00", 15));
        list_time.add(new MainViewBean("13:00", 14));
        list_time.add(new MainViewBean("12:00", 13));
        list_time.add(new MainViewBean("11:00", 12));
        list_time.add(new MainViewBean("10:00", 11));
        list_time.add(new MainViewBean("09:00", 10));
        list_time.add(new MainViewBean("08:00", 9));
        list_time.add(new MainViewBean("07:00", 8));
        list_time.add(new MainViewBean("06:00", 7));
        list_time.add(new MainViewBean("05:00", 6));
        list_time.add(new MainViewBean("04:00", 5));
        list_time.add(new MainViewBean("03:00", 4));
        list_time.add(new MainViewBean("02:00", 3));
        list_time.add(new MainViewBean("01:00", 2));
        list_time.add(new MainViewBean("00:00", 1));
    }

    /**
     * 根据时间获取对应的时间轴序号
     *
     * @param time
     * @return
     */
    public int getStatus(String time) {
        // Scans every entry and keeps the last match. A time not in the table, such as 06:30,
        // returns 0, which puts the bitmap at the top of the view, and a null time throws
        // NullPointerException.
        int n = 0;
        for (int i = 0; i < list_time.size(); i++) {
            if (time.equals(list_time.get(i).getTime())) {
                n = list_time.get(i).getStauts();
            }
        }
        return n;
    }

}
