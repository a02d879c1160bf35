/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.anim.FragmentAnimator (Fragmentation is
 * not served): the horizontal slides of the screens of a stack, as fractions of their width.
 */
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class FragmentAnimator {
    private static final long DURATION_MILLIS = 300;

    private final float enterFrom;
    private final float exitTo;
    private final float popEnterFrom;
    private final float popExitTo;

    /**
     * @param enterFrom    where a started screen slides in from
     * @param exitTo       where the screen it covers slides out to
     * @param popEnterFrom where the screen uncovered by a pop slides in from
     * @param popExitTo    where the popped screen slides out to
     */
    public FragmentAnimator(float enterFrom, float exitTo, float popEnterFrom, float popExitTo) {
        this.enterFrom = enterFrom;
        this.exitTo = exitTo;
        this.popEnterFrom = popEnterFrom;
        this.popExitTo = popExitTo;
    }

    /** The animation of a screen that enters or leaves, on a start or on a pop. */
    public Animation createAnimation(boolean pop, boolean enter) {
        float from = enter ? (pop ? popEnterFrom : enterFrom) : 0f;
        float to = enter ? 0f : (pop ? popExitTo : exitTo);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from,
                Animation.RELATIVE_TO_SELF, to, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION_MILLIS);
        return animation;
    }
}
