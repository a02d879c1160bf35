package com.kq.app.common.base;

/**
 * Marks a CommonFragment whose onInitData waits until the screen is first shown (resumed and not
 * hidden) instead of running as soon as its view is bound.
 */
public interface ILazyInitFragment {
}
