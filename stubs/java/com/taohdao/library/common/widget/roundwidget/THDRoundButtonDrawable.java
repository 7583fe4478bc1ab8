// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/** Rounded rectangle background with fill and border colours; radius in px, or half the height when adjusting to bounds. */
public class THDRoundButtonDrawable extends GradientDrawable {
    private boolean radiusAdjustBounds;
    private int strokeWidth;
    private ColorStateList strokeColors;

    public void setBgData(ColorStateList colors) {
        setColor(colors);
    }

    public void setStrokeData(int width, ColorStateList colors) {
        strokeWidth = width;
        strokeColors = colors;
        setStroke(width, colors);
    }

    public void setIsRadiusAdjustBounds(boolean adjust) {
        radiusAdjustBounds = adjust;
        onBoundsChange(getBounds());
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (radiusAdjustBounds) setCornerRadius(Math.min(r.width(), r.height()) / 2f);
    }

    public static class Builder {
        private Context context;
        private int radius, backgroundColor, borderColor, borderWidth;
        private boolean hasBorder;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /** A colour resource id or an ARGB value. */
        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** A colour resource id or an ARGB value. */
        public Builder setBorderColor(int color) {
            this.borderColor = color;
            hasBorder = true;
            return this;
        }

        public Builder setBorderWidth(int width) {
            this.borderWidth = width;
            return this;
        }

        public THDRoundButtonDrawable build() {
            THDRoundButtonDrawable d = new THDRoundButtonDrawable();
            d.setCornerRadius(radius);
            d.setBgData(ColorStateList.valueOf(resolve(backgroundColor)));
            if (hasBorder || borderWidth > 0) d.setStrokeData(borderWidth, ColorStateList.valueOf(resolve(borderColor)));
            return d;
        }

        private int resolve(int value) {
            int pkg = value >>> 24;
            if (context != null && (pkg == 0x7f || pkg == 0x01) && (value & 0x00ff0000) != 0) {
                try {
                    return context.getResources().getColor(value);
                } catch (Resources.NotFoundException ignored) {
                    // not a resource: an ARGB literal
                }
            }
            return value;
        }
    }
}
