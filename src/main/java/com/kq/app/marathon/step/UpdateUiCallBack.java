package com.kq.app.marathon.step;

/**
 * Receives the steps that StepService has counted since it started.
 */
public interface UpdateUiCallBack {
    /**
     * Called with the running total, not the steps since the last call.
     */
    void updateUi(int stepCount);
}
