// Replacement for com.github.florent37:viewanimator (not served): the chain MarqueePlay calls, run on
// Android's animators; a step added with thenAnimate starts when the step before it ends.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public class ViewAnimator {
    private AnimationBuilder builder;
    private ViewAnimator next;
    long duration = 3000;
    long startDelay;
    AnimationListener.Stop stopListener;

    public static AnimationBuilder animate(View... views) {
        ViewAnimator viewAnimator = new ViewAnimator();
        viewAnimator.builder = new AnimationBuilder(viewAnimator, views);
        return viewAnimator.builder;
    }

    public AnimationBuilder thenAnimate(View... views) {
        next = new ViewAnimator();
        next.builder = new AnimationBuilder(next, views);
        return next.builder;
    }

    /**
     * Runs only this step and those chained after it, so start on a step made by thenAnimate never
     * plays the earlier steps; the library's start begins at the chain's first step.
     */
    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(builder.animators);
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
                if (next != null) {
                    next.start();
                }
            }
        });
        set.start();
        return this;
    }
}
