/*
 * A RelativeLayout that places a content view of a known item size so that it fits inside the
 * layout with its proportions kept. When onSizeChanged first runs while the view has no parent, it
 * builds a rectangle for the item and one for the new layout size. fitRect scales the first to fit
 * inside the second. The view is then added centred at that size, and the callback is invoked with
 * null.
 */
package com.welrenex;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

public class AspectFitLayout extends RelativeLayout {

    public static final Logger2 logger = LoggerFactory.getLogger(AspectFitLayout.class);
    public final int mWidth;
    public final int mHeight;
    public final View contentView;
    public final Callback2<Void, Void> srcF;

    public AspectFitLayout(Context paramContext, int paramInt1, int paramInt2, View imageView, Callback2<Void, Void> imgf) {
        super(paramContext);
        srcF = imgf;
        mWidth = paramInt1;
        mHeight = paramInt2;
        contentView = imageView;
    }

    /**
     * Scales src to fit inside dst with src's aspect ratio kept. For example, src 200x100 (aspect
     * 2) into dst 100x100 (aspect 1) first becomes 200x100, filling the height, and the clamp
     * below turns it into 100x50. Src 100x200 into the same dst becomes 100x200 and is then
     * clamped to 50x100.
     */
    public final Rect fitRect(Rect src, Rect dst) {
        double aspect = (double) src.width() / src.height();
        double daspect = (double) dst.width() / dst.height();
        
        logger.debug("aspects " + aspect + " self " + daspect);
        
        int sh;
        int sw;
        if (aspect > daspect) {
        	logger.debug("image aspect bigger than self");
            sw = (int) (dst.height() * aspect);
            sh = dst.height();
        } else {
        	logger.debug("self aspect bigger");
            sw = dst.width();
            sh = (int) (dst.width() * ( 1.0 / aspect));
        }
        
        final Rect r = new Rect();
        
        
        r.set(0, 0, sw, sh);
        
        
        
        // The first pass matches one side of dst, so the other side can overshoot. This clamp
        // shrinks the overshooting side back to dst with integer math, keeping the ratio.
        if (r.width() > dst.width()) {
			int newHeight = ((dst.width() * r.height()) / r.width());
			r.set(0,0, dst.width(), newHeight);
		} else if (r.height() > dst.height()){
			int newWidth = ((dst.height() * r.width()) / r.height());
			r.set(0,0, newWidth, dst.height());
		}
        return r;
    }
    
    @Override
    public void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    	super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
    	
    	// Once addView attaches contentView, its parent is no longer null, so later size changes
    	// skip this block and the view is added only once.
    	if (contentView.getParent() == null) {
	    	logger.debug("size changed " + paramInt1 + " " + paramInt2);
	    	logger.debug("item size " + mWidth + " " + mHeight);
	        Rect holder = new Rect();
	        holder.set(0, 0, paramInt1, paramInt2);
	
	        Rect fillRect = new Rect();
	        fillRect.set(0, 0, mWidth, mHeight);
	                
	        fillRect = fitRect(fillRect, holder);
	        		        
	        logger.debug("filled " + fillRect.width() + " " + fillRect.height());
	        
	        LayoutParams rl = new LayoutParams(fillRect.width(), fillRect.height());
	        rl.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	        addView(contentView, rl);
	        // The callback fires only after the view has been added at its fitted size.
	        srcF.call(null);
    	}
        
    }
}
