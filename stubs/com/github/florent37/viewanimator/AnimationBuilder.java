// Replacement for com.github.florent37:viewanimator (not served): one step of a ViewAnimator chain.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;
    final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    public AnimationBuilder translationX(float... x) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, "translationX", x));
        }
        return this;
    }

    /**
     * Only animators already added get the interpolator, so it must follow translationX; the
     * library applies it to the whole step whatever the call order.
     */
    public AnimationBuilder singleInterpolator(Interpolator interpolator) {
        for (Animator animator : animators) {
            animator.setInterpolator(interpolator);
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration = duration;
        return this;
    }

    public AnimationBuilder startDelay(long startDelay) {
        viewAnimator.startDelay = startDelay;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stopListener) {
        viewAnimator.stopListener = stopListener;
        return this;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
