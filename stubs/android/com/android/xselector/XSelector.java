// Stand-in for the XSelector library (no registry serves it): builds a rounded shape background
// whose stroke changes when the view has focus, from colour resources.
package com.android.xselector;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class XSelector {

    public static ShapeSelector shapeSelector() {
        return new ShapeSelector();
    }

    public static class ShapeSelector {
        private int shape = GradientDrawable.RECTANGLE;
        private int bgColor;
        private int strokeColor;
        private int focusedStrokeColor;
        private int radius;

        public ShapeSelector setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public ShapeSelector defaultBgColor(int colorRes) {
            bgColor = colorRes;
            return this;
        }

        public ShapeSelector defaultStrokeColor(int colorRes) {
            strokeColor = colorRes;
            return this;
        }

        public ShapeSelector focusedStrokeColor(int colorRes) {
            focusedStrokeColor = colorRes;
            return this;
        }

        public ShapeSelector radius(int radius) {
            this.radius = radius;
            return this;
        }

        public void into(View view) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_focused}, shape(view, focusedStrokeColor));
            states.addState(new int[]{}, shape(view, strokeColor));
            view.setBackground(states);
        }

        private GradientDrawable shape(View view, int strokeRes) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape);
            drawable.setCornerRadius(radius);
            drawable.setColor(view.getContext().getColor(bgColor));
            drawable.setStroke(1, view.getContext().getColor(strokeRes));
            return drawable;
        }
    }
}
