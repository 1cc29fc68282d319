/*
 * Replacement of TransitionPlayer (com.linfaxin.transitionplayer): not served by any registry.
 * Written from its one caller, activity/GuideActivity: a transition of the served
 * transitionseverywhere library (bounds change and fade, together) that does not run by itself
 * when a scene is entered with TransitionManager.go(scene, player); its animators are kept and
 * setCurrentFraction(0..1) shows the transition at that point (0 = the scene before, 1 = the
 * scene entered), so a pager's swipe offset can drive it.
 */
package com.linfaxin.transitionplayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionSet;

import java.util.ArrayList;
import java.util.List;

public class TransitionPlayer extends TransitionSet {

    /**
     * Shared by this player and the clones TransitionManager runs (a clone copies the reference),
     * so the animators made by a clone are played through the player the caller holds.
     */
    private final State mState;

    public TransitionPlayer() {
        mState = new State();
        setOrdering(ORDERING_TOGETHER);
        addTransition(new PlayedChangeBounds(mState));
        addTransition(new PlayedFade(mState));
        // A new run of the transition (TransitionManager runs a clone) replaces the animators.
        addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                mState.animators.clear();
            }
        });
    }

    /**
     * Shows the transition at the given fraction, from 0 to 1. A fraction set before the
     * animators exist is applied as soon as they are made.
     */
    public void setCurrentFraction(float fraction) {
        mState.setFraction(fraction);
    }

    private static class State {
        final List<Animator> animators = new ArrayList<>();
        float fraction;

        void add(Animator animator) {
            animators.add(animator);
            seek(animator, fraction);
        }

        void setFraction(float fraction) {
            this.fraction = Math.max(0f, Math.min(1f, fraction));
            for (Animator animator : animators) {
                seek(animator, this.fraction);
            }
        }

        private static void seek(Animator animator, float fraction) {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setCurrentFraction(fraction);
            } else if (animator instanceof AnimatorSet) {
                for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
                    seek(child, fraction);
                }
            }
        }
    }

    /**
     * Hands its animators to the player instead of starting them, and ends at once so that the
     * layout it holds back while it runs is released.
     */
    private static class PlayedChangeBounds extends ChangeBounds {
        private final State mState;

        PlayedChangeBounds(State state) {
            mState = state;
        }

        @Override
        protected void animate(Animator animator) {
            if (animator == null) {
                super.animate(null);
                return;
            }
            mState.add(animator);
            end();
        }
    }

    /**
     * Hands its animators to the player instead of starting them. It does not end, since its end
     * takes the views that fade out off the scene root's overlay, where they are shown while the
     * fraction is below 1.
     */
    private static class PlayedFade extends Fade {
        private final State mState;

        PlayedFade(State state) {
            mState = state;
        }

        @Override
        protected void animate(Animator animator) {
            if (animator == null) {
                super.animate(null);
                return;
            }
            mState.add(animator);
        }
    }
}
