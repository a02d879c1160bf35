/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
 * (Fragmentation is not served): a started screen slides in from the right and pushes the one below
 * to the left; a pop reverses it.
 */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(1f, -1f, -1f, 1f);
    }
}
