/*
 * Connects each view field of EventFragment to its view in the inflated layout by id and routes
 * clicks on the search view to searctHotEventClick. unbind undoes both, nulling the fields and
 * dropping the listener, and may run only once.
 */
package com.kq.app.marathon.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.common.view.CustomRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EventFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state is how a second unbind is detected.
   */
  private EventFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View searctHotEventView;

  public EventFragment_ViewBinding(final EventFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted name goes into that error message.
    target.weatherTv = Utils.findRequiredViewAsType(source, R.id.weatherTv, "field 'weatherTv'", TextView.class);
    target.temperatureTv = Utils.findRequiredViewAsType(source, R.id.temperatureTv, "field 'temperatureTv'", TextView.class);
    target.recyclerHead = Utils.findRequiredViewAsType(source, R.id.recyclerHead, "field 'recyclerHead'", CustomRecyclerView.class);
    target.hzEventTv = Utils.findRequiredViewAsType(source, R.id.hzEventTv, "field 'hzEventTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.weekTv, "field 'weekTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyHead = Utils.findRequiredViewAsType(source, R.id.emptyHead, "field 'emptyHead'", LinearLayout.class);
    // headView is declared as a plain View, so no type cast is requested.
    target.headView = Utils.findRequiredView(source, R.id.headView, "field 'headView'");
    target.helloTv = Utils.findRequiredViewAsType(source, R.id.helloTv, "field 'helloTv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.matchImg = Utils.findRequiredViewAsType(source, R.id.matchImg, "field 'matchImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searctHotEvent, "method 'searctHotEventClick'");
    searctHotEventView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap does not
    // open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searctHotEventClick();
      }
    });
  }

  @Override
  public void unbind() {
    EventFragment target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these nulled, callbacks that reach the fragment later must check their views, as failed
    // and showMatchs do for smartRefreshLayout.
    target.weatherTv = null;
    target.temperatureTv = null;
    target.recyclerHead = null;
    target.hzEventTv = null;
    target.mRecyclerView = null;
    target.weekTv = null;
    target.smartRefreshLayout = null;
    target.emptyHead = null;
    target.headView = null;
    target.helloTv = null;
    target.tvTime = null;
    target.tvLength = null;
    target.tvNum = null;
    target.startTimeTv = null;
    target.matchImg = null;
    target.tvTitle = null;

    searctHotEventView.setOnClickListener(null);
    searctHotEventView = null;
  }
}
