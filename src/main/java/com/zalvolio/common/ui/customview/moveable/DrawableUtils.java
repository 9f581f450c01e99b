/*
 * Builds a background LayerDrawable for a view: a filled oval, rectangle or rounded-rectangle
 * front shape, optionally laid over a stack of translucent black copies of the same shape that
 * form a soft shadow. createShadow drives the work. It clears cShadowPadding and builds the front
 * through createFrontDrawable. createShadowDrawable then makes each shadow layer through
 * createSingleDrawable, which adds that layer's padding into cShadowPadding. LayerDrawable nests
 * each layer inside the padding of the layers below it, so the padded shadow layers step inward
 * toward the front shape. The setters and addViewPadding only change shared fields, which take
 * effect on the next createShadow call.
 */
package com.zalvolio.common.ui.customview.moveable;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class DrawableUtils {
    /**
     * Index 0 pads the first shadow layer, index 1 the next two and index 2 every later one (see
     * initPaddings), so it needs three entries once there are more than three layers.
     */
    private int[] DEFAULT_PADDING = new int[]{3, 2, 1};// 默认分成最外,中间，最里三部分,
    private float DEFAULE_RADIUS = 8f;// 默认圆角,若设置了四个圆角,则该圆角不生效
    /**
     * Also sizes the layer array in createShadowDrawable: DEFAULT_NUMS shadow layers plus one slot
     * for the front drawable.
     */
    private int DEFAULT_NUMS = 4;// 默认阴影效果层数
    /**
     * Alpha of the first shadow layer, written as decimal digits that Color.parseColor reads as
     * hex; layer i uses COLOR_LEVEL + i, so COLOR_LEVEL + DEFAULT_NUMS - 1 must stay below 100 or
     * the colour string grows past eight digits and parseColor throws.
     */
    private int COLOR_LEVEL = 12;// 默认阴影色阶
    /**
     * Per-layer padding, rebuilt by initPaddings on every shadow build with length DEFAULT_NUMS.
     */
    private int paddings[];//绘制padding

    /**
     * 软阴影<br>
     * 设置阴影效果
     *
     * @param mode 设置阴影效果 {@link #HEAVY} 或 {@link #LIGHT}
     */
    public void setShadowMode(int mode) {
        // HEAVY gives nine layers with alpha digits 08 to 16, LIGHT restores the field defaults of
        // four layers with 12 to 15; any other mode leaves both unchanged.
        switch (mode) {
            case HEAVY:
                DEFAULT_NUMS = 9;
                COLOR_LEVEL = 8;
                break;
            case LIGHT:
                DEFAULT_NUMS = 4;
                COLOR_LEVEL = 12;
                break;
            default:
                break;
        }
    }

    /**
     * Returns the live array, so changing its entries alters later shadow builds.
     */
    public int[] getDefaultPadding() {
        return DEFAULT_PADDING;
    }

    public float getDefauleRadius() {
        return DEFAULE_RADIUS;
    }

    public int getDefaultNums() {
        return DEFAULT_NUMS;
    }

    /**
     * 自定义圆角大小
     */
    public void setDefauleRadius(float defauleRadius) {
        this.DEFAULE_RADIUS = defauleRadius;
    }

    /**
     * 自定义阴影效果的层数
     */
    public void setDefaultNums(int defaultNums) {
        this.DEFAULT_NUMS = defaultNums;
    }

    /**
     * 自定义padding
     */
    public void setDefaultPadding(int[] defaultPadding) {
        // Keeps the caller's array itself, so later edits to it reach initPaddings.
        this.DEFAULT_PADDING = defaultPadding;
    }

    /**
     * When a side's flag is true, createShadow leaves the shadow layers at full size on that side;
     * when false, it insets them by that side's total shadow padding.
     */
    private boolean leftShadow;
    private boolean topShadow;
    private boolean rightShadow;
    private boolean bottomShadow;

    public boolean isLeftShadow() {
        return leftShadow;
    }

    public void setLeftShadow(boolean leftShadow) {
        this.leftShadow = leftShadow;
    }

    public boolean isTopShadow() {
        return topShadow;
    }

    public void setTopShadow(boolean topShadow) {
        this.topShadow = topShadow;
    }

    public boolean isRightShadow() {
        return rightShadow;
    }

    public void setRightShadow(boolean rightShadow) {
        this.rightShadow = rightShadow;
    }

    public boolean isBottomShadow() {
        return bottomShadow;
    }

    public void setBottomShadow(boolean bottomShadow) {
        this.bottomShadow = bottomShadow;
    }

    public void setShadows(boolean leftShadow, boolean topShadow,
                           boolean rightShadow, boolean bottomShadow) {
        setLeftShadow(leftShadow);
        setTopShadow(topShadow);
        setRightShadow(rightShadow);
        setBottomShadow(bottomShadow);
    }

    /**
     * Sum of every shadow layer's padding from the last createShadow call; stays empty when no
     * shadow was built.
     */
    private Rect cShadowPadding = new Rect();// shadow产生的padding，可用于整个图片的布局
    /**
     * Used as the front shape's padding when any side is non-zero.
     */
    private Rect viewPadding = new Rect();// view的padding属性

    public Rect getcShadowPadding() {
        return cShadowPadding;
    }

    /**
     * 加上view原有的padding属性
     *
     * @param padding view的padding属性
     */
    public void addViewPadding(Rect padding) {
        // Copies the four values instead of keeping the caller's Rect, so later changes to that
        // Rect have no effect; call before createShadow for the padding to apply.
        viewPadding.top = padding.top;
        viewPadding.left = padding.left;
        viewPadding.bottom = padding.bottom;
        viewPadding.right = padding.right;
    }

    /**
     * 创建带有阴影效果的背景
     *
     * @param shapeType   形状
     * @param color       前景色
     * @param eightRadios 传递所有四个角的圆角大小,若用户没有传递,则作默认大小的圆角处理
     * @return 带阴影效果的Drawable
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LayerDrawable createShadow(ShapeType shapeType, int color,
                                      float[] eightRadios, boolean mShadow) {

        LayerDrawable shadowDrawable;
        LayerDrawable layerDrawable;
        // Cleared first because createSingleDrawable only adds to it; without this, padding from
        // earlier calls would pile up.
        cShadowPadding.setEmpty();
        Drawable frontDrawable = createFrontDrawable(shapeType, color,
                eightRadios);

        // The result holds the shadow layers with the front drawable as its top layer.
        if (mShadow) {//创建阴影效果
            Drawable shadowsDrawable = createShadowDrawable(shapeType,
                    eightRadios, frontDrawable);
            shadowDrawable = (LayerDrawable) shadowsDrawable;
        } else {
            shadowDrawable = null;
        }

        // This single-layer wrapper is what gets returned when no shadow is built.
        layerDrawable = new LayerDrawable(new Drawable[]{frontDrawable});

        if (shadowDrawable != null) {
            int shadowNumbers = shadowDrawable.getNumberOfLayers();
            int left = 0, top = 0, right = 0, bottom = 0;

            // With the LIGHT defaults, paddings 3, 2, 2, 1 give cShadowPadding 8 per side, so a
            // side whose flag is off gets inset 8 and a side whose flag is on gets 0.
            left = isLeftShadow() ? 0 : cShadowPadding.left;
            top = isTopShadow() ? 0 : cShadowPadding.top;
            right = isRightShadow() ? 0 : cShadowPadding.right;
            bottom = isBottomShadow() ? 0 : cShadowPadding.bottom;

            for (int i = 0; i < shadowNumbers; i++) {
                // The last layer is the front drawable, so only shadow layers receive the inset.
                if (i == shadowNumbers - 1) {
                    continue;
                }
                // calculate padding by the size of the gradient and padding

                shadowDrawable.setLayerInset(i, left, top, right, bottom);
            }
        } else {
            shadowDrawable = layerDrawable;
        }
        return shadowDrawable;
    }

    /**
     * Padding of the front shape from the last build, read back after any viewPadding was applied.
     */
    private Rect cFrontPadding = new Rect();

    public Rect getcFrontPadding() {
        return cFrontPadding;
    }

    /**
     * @return 创建前景图
     */
    private Drawable createFrontDrawable(ShapeType shapeType, int color,
                                         float[] eightRadios) {
        ShapeDrawable frontDrawable = new ShapeDrawable();
        frontDrawable.setShape(createShape(shapeType, eightRadios));
        frontDrawable.getPaint().setStyle(Paint.Style.FILL);
        frontDrawable.getPaint().setColor(color);
        // Padding is set only when some side is non-zero, so an all-zero viewPadding leaves the
        // shape without explicit padding.
        if (viewPadding.top != 0 || viewPadding.bottom != 0
                || viewPadding.left != 0 || viewPadding.right != 0) {
            frontDrawable.setPadding(viewPadding);
        }
        frontDrawable.getPadding(cFrontPadding);
        return frontDrawable;
    }

    /**
     * @return 根据类型以及一些属性创建画笔中相应的形状
     */
    private Shape createShape(ShapeType shapeType, float[] eightRadios) {
        // Stays null for a null or unmatched shape type, giving a drawable with no shape.
        Shape shape = null;
        if (shapeType == ShapeType.CIRCLE) {
            shape = new OvalShape();
        } else if (shapeType == ShapeType.RECT) {
            shape = new RectShape();
        } else if (shapeType == ShapeType.ROUND_RECT) {
            // RoundRectShape takes eight outer radii, an x and y pair per corner; a null or
            // shorter array falls back to DEFAULE_RADIUS on every corner, and a longer one is
            // passed on as it is.
            if (eightRadios != null && eightRadios.length >= 8) {
                shape = new RoundRectShape(eightRadios, null, null);
            } else {
                shape = new RoundRectShape(new float[]{DEFAULE_RADIUS,
                        DEFAULE_RADIUS, DEFAULE_RADIUS, DEFAULE_RADIUS,
                        DEFAULE_RADIUS, DEFAULE_RADIUS, DEFAULE_RADIUS,
                        DEFAULE_RADIUS}, null, null);
            }
        }

        return shape;
    }

    /**
     * @return 绘制阴影效果的渐变背景
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private LayerDrawable createShadowDrawable(ShapeType shapeType,
                                               float[] eightRadios, Drawable frontDrawable) {
        // The top slot, index DEFAULT_NUMS, holds the front drawable so it draws above every
        // shadow layer.
        Drawable[] layers = new Drawable[DEFAULT_NUMS + 1];
        String colorStr = "#";
        initPaddings();
        for (int i = 0; i < DEFAULT_NUMS; i++) {
            int level = COLOR_LEVEL + i;
            // The level digits become the alpha byte: level 8 gives #08000000 and level 12 gives
            // #12000000, alpha 0x12; the leading zero keeps single-digit levels at eight hex
            // digits.
            if (level < 10) {
                colorStr = "#0" + level + "000000";
            } else {
                colorStr = "#" + level + "000000";
            }
            // Both branches make the same call with the layer's own padding and colour.
            if (i == 0) {
                Drawable shadowDrawable = createSingleDrawable(shapeType,
                        Color.parseColor(colorStr), paddings[i], eightRadios,
                        false);
                layers[i] = shadowDrawable;
            } else {
                Drawable shadowDrawable = createSingleDrawable(shapeType,
                        Color.parseColor(colorStr), paddings[i], eightRadios,
                        false);
                layers[i] = shadowDrawable;
            }
        }
        layers[DEFAULT_NUMS] = frontDrawable;

        return new LayerDrawable(layers);
    }

    private Drawable createSingleDrawable(ShapeType shapeType, int color,
                                          int padding, float[] eightRadios, boolean vpadding) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setShape(createShape(shapeType, eightRadios));
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setColor(color);

        if (vpadding) {
            // Each side adds viewPadding spread over the layers and truncates: padding 2 with left
            // 10 over 4 layers gives (int) 4.5 = 4.
            drawable.setPadding((int) (padding + viewPadding.left
                            / (float) DEFAULT_NUMS),
                    (int) (padding + viewPadding.top / (float) DEFAULT_NUMS),
                    (int) (padding + viewPadding.right / (float) DEFAULT_NUMS),
                    (int) (padding + viewPadding.bottom / (float) DEFAULT_NUMS));
        } else {
            drawable.setPadding(padding, padding, padding, padding);
        }

        // Reads back the padding just set and adds it to the running total that createShadow uses
        // for the insets.
        Rect rect = new Rect();
        drawable.getPadding(rect);
        cShadowPadding.left += rect.left;
        cShadowPadding.top += rect.top;
        cShadowPadding.right += rect.right;
        cShadowPadding.bottom += rect.bottom;
        return drawable;
    }

    private void initPaddings() {
        paddings = new int[DEFAULT_NUMS];
        for (int i = 0; i < DEFAULT_NUMS; i++) {
            // With the default {3, 2, 1}, four layers get 3, 2, 2, 1 and nine layers get 3, 2, 2,
            // 1, 1, 1, 1, 1, 1, a total of 13 per side.
            if (i < 1) {
                paddings[i] = DEFAULT_PADDING[0];
            } else if (i < 3) {
                paddings[i] = DEFAULT_PADDING[1];
            } else {
                paddings[i] = DEFAULT_PADDING[2];
            }
        }
    }

    /**
     * Values accepted by setShadowMode.
     */
    public static final int HEAVY = 0, LIGHT = 1;// 阴影轻重
}
