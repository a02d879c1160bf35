/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportActivity (Fragmentation is not
 * served): an activity that holds a stack of SupportFragment screens on its FragmentManager.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    FragmentAnimator fragmentAnimator;

    /** Puts the root screen of the stack into the container. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().add(containerId, (Fragment) toFragment, toFragment.getClass().getName()).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** Puts a screen on top of the stack, in the container of the top one. */
    public void start(ISupportFragment toFragment) {
        ((SupportFragment) getTopFragment()).start(toFragment);
    }

    public ISupportFragment getTopFragment() {
        List<SupportFragment> stack = SupportFragment.stack(getSupportFragmentManager());
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** Back, unless the top screen consumed it: pops the top screen, or finishes on the root. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            SupportFragment.popBackStack(fm, fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId());
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        ISupportFragment top = getTopFragment();
        if (top == null || !top.onBackPressedSupport()) {
            onBackPressedSupport();
        }
    }
}
