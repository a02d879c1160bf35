/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportFragment (Fragmentation is not
 * served): a screen of a stack kept on androidx's FragmentManager. The stack is the screens of one
 * FragmentManager in the order they were added: the root (loadRootFragment) is not on the back
 * stack, each start adds one back stack entry that adds the new screen and hides the one below.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    private static final int RESULT_CANCELED = 0;

    /** Set by startForResult: the screen that gets this one's result when it is popped. */
    private SupportFragment resultOpener;
    private int requestCode;
    private int resultCode = RESULT_CANCELED;
    private Bundle resultData;

    public void start(ISupportFragment toFragment) {
        List<SupportFragment> stack = stack(getParentFragmentManager());
        Fragment top = stack.isEmpty() ? this : stack.get(stack.size() - 1);
        start(getParentFragmentManager(), getId(), top, toFragment, animator(getActivity()));
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.resultOpener = this;
        to.requestCode = requestCode;
        start(toFragment);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Pops the top screen of this screen's stack; the root stays. */
    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            popBackStack(fm, fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId());
        }
    }

    /** Pops the screens above the newest one of the given class, and that one too when inclusive. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = getParentFragmentManager();
        List<SupportFragment> stack = stack(fm);
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == targetFragmentClass) {
                // stack[k] (k >= 1) was added by back stack entry k - 1
                int firstPopped = Math.max(includeTargetFragment ? i : i + 1, 1);
                if (firstPopped < stack.size()) {
                    popBackStack(fm, fm.getBackStackEntryAt(firstPopped - 1).getId());
                }
                return;
            }
        }
    }

    /** The screen below this one in its stack, or null for the root. */
    public ISupportFragment getPreFragment() {
        List<SupportFragment> stack = stack(getParentFragmentManager());
        int index = stack.indexOf(this);
        return index > 0 ? stack.get(index - 1) : null;
    }

    public void hideSoftInput() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        FragmentAnimator animator = animator(getActivity());
        if (animator != null && (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)) {
            return animator.createAnimation(transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE, enter);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private static FragmentAnimator animator(FragmentActivity activity) {
        return activity instanceof SupportActivity ? ((SupportActivity) activity).fragmentAnimator : null;
    }

    static List<SupportFragment> stack(FragmentManager fm) {
        List<SupportFragment> stack = new ArrayList<>();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof SupportFragment) {
                stack.add((SupportFragment) fragment);
            }
        }
        return stack;
    }

    static void start(FragmentManager fm, int containerId, Fragment from, ISupportFragment toFragment, FragmentAnimator animator) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction transaction = fm.beginTransaction();
        if (animator != null) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.add(containerId, to, tag).hide(from).addToBackStack(tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** Pops back stack entries down to and including the given one, then hands on the popped screens' results. */
    static void popBackStack(FragmentManager fm, int entryId) {
        List<SupportFragment> before = stack(fm);
        fm.popBackStackImmediate(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        List<SupportFragment> after = stack(fm);
        for (int i = before.size() - 1; i >= 0; i--) {
            SupportFragment popped = before.get(i);
            if (!after.contains(popped) && popped.resultOpener != null && after.contains(popped.resultOpener)) {
                popped.resultOpener.onFragmentResult(popped.requestCode, popped.resultCode, popped.resultData);
            }
        }
    }
}
