/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.ISupportFragment (Fragmentation is not
 * served): what the activity and the other screens of a fragment stack ask of a screen.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    /** Keeps the result that the screen which opened this one with startForResult gets when this one is popped. */
    void setFragmentResult(int resultCode, Bundle bundle);

    /** Called on the screen that opened another one with startForResult, when that one is popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Back was pressed while this screen is on top: true consumes it, false lets the activity pop. */
    boolean onBackPressedSupport();
}
