/*
 * Starts a stored animation on a view when run, usually after a delayed post. The view is held
 * weakly so a pending post doesn't keep it alive, and a collected, missing-animation or GONE view
 * is skipped.
 */
package com.mivorio.dev597108.app591977;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    
	private final WeakReference<View> viewRef;
    private final Animation animation;
    
    public AnimationStarter(final View view, 
                            final Animation animation) {
        
    	viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
	public final void run() {

    	final View view = viewRef.get();
        if ((view != null) && (animation != null) && (view.getVisibility() != View.GONE)) {
            view.startAnimation(animation);
        }
    }
}
