/*
 * Relative layout that centres one ad view of fixed natural size and scales it to fit the layout
 * while keeping the ad's aspect ratio. When the layout gets a size and the ad view has no parent
 * yet, onSizeChanged fits the ad rectangle into the layout's bounds with computeFitRect. It then
 * adds the view at its natural size with scale factors applied and fires the size callback. After
 * that the view is attached, so later size changes leave it alone.
 */
package com.welrenex;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

public class AspectFitLayout2 extends RelativeLayout {

    public static final Logger2 log = LoggerFactory.getLogger(AspectFitLayout2.class);
    public final Callback2<Void, Void> sizeCallback;
    public final int itemWidth;
    public final int itemHeight;
    public final View adView;


    public AspectFitLayout2(final Context context, final int itemWidth, final int itemHeight, final View adViewWrapper, final Callback2<Void, Void> sizeCallback) {
        super(context);
        log.debug("dynamic " + adViewWrapper.getParent());

        this.sizeCallback = sizeCallback;

        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;

        this.adView = adViewWrapper;
    }

    /**
     * The first rectangle gives the aspect ratio to keep, and the second gives the space to fit
     * into. Example: a 320x50 ad in a 400x400 area gives aspects 6.4 and 1.0, so the height-based
     * guess is 2560x400. That is wider than 400, so it is rescaled to 400x62 (400*400/2560,
     * truncated).
     */
    public final Rect computeFitRect(final Rect parent, final Rect child) {
        final int adW = parent.width();
        final int adH = parent.height();
        final double imageAspect = (double) adW / (double) adH;
        final double selfAspect = (double) child.width() / (double) child.height();
        log.debug("aspects " + imageAspect + " self " + selfAspect);

        int fw = 0, fh = 0;
        if (imageAspect > selfAspect) {
            log.debug("image aspect bigger than self");
            fh = child.height();
            fw = (int) (fh * imageAspect);
        } else {
            log.debug("self aspect bigger");
            fw = child.width();
            fh = (int) (fw * (1.0 / imageAspect));
        }

        final Rect result = new Rect();
        result.set(0, 0, fw, fh);

        // The first guess can overflow the space in one dimension, so it is shrunk proportionally
        // to match that dimension exactly.
        if (result.width() > child.width()) {
            final int widthFill = child.width();
            final int heightFill = (fh * child.width()) / fw;
            result.set(0, 0, widthFill, heightFill);
        } else if (result.height() > child.height()) {
            final int heightFill = child.height();
            final int widthFill = (fw * child.height()) / fh;
            result.set(0, 0, widthFill, heightFill);
        }

        return result;
    }


    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        log.debug("Size changed " + adView.getParent());
        // A parent means an earlier call already added the view, so a later size change does not
        // re-add or rescale it.
        if (adView.getParent() == null) {

            log.debug("size changed " + w + " " + h);
            log.debug("item size " + itemWidth + " " + itemHeight);
            final Rect parentRect = new Rect();
            parentRect.set(0, 0, w, h);

            final Rect adRect = new Rect();
            adRect.set(0, 0, itemWidth, itemHeight);


            final Rect filledRed = computeFitRect(adRect, parentRect);
            log.debug("filled " + filledRed.width() + " " + filledRed.height());

            // The layout params keep the view at its natural size and centre it; the fitted size
            // is reached through scaling, not layout.
            final LayoutParams lp = new LayoutParams(adRect.width(), adRect.height());
            lp.addRule(CENTER_IN_PARENT);
            final int version = Build.VERSION.SDK_INT;
            if (version >= 11) {
                // Each scale is the fitted size over the natural size, e.g. 400/320 = 1.25 and
                // 62/50 = 1.24 for the computeFitRect example. Below API 11 the view is added
                // unscaled.
                float scalingX = ((float) filledRed.width()) / ((float) adRect.width());
                float scalingY = ((float) filledRed.height()) / ((float) adRect.height());
                log.debug("scalingX " + scalingX);
                log.debug("scalingY " + scalingY);
                adView.setScaleX(scalingX);
                adView.setScaleY(scalingY);
            }

            addView(adView, lp);
            // The callback fires only after the view has been added, and only on the call that
            // adds it.
            sizeCallback.call(null);
        }
    }

}
