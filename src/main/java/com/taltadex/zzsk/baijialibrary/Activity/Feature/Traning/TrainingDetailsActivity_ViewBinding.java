/*
 * Binds the PDF viewer, download button, download panel and video view of a
 * TrainingDetailsActivity, and sends clicks on bpb_main and teGgfx to the methods of the same
 * names. unbind undoes both. teGgfx is looked up only to attach its listener, so it has no field
 * in the activity, but the layout must still contain it.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.pdfview.PDFView;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.ButtonProgressBar;

public class TrainingDetailsActivity_ViewBinding implements Unbinder {
  private TrainingDetailsActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener after the activity fields are
   * cleared.
   */
  private View bpbMainView;

  /**
   * The only reference to the teGgfx view, needed to detach its listener in unbind.
   */
  private View teGgfxView;

  @UiThread
  public TrainingDetailsActivity_ViewBinding(TrainingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingDetailsActivity_ViewBinding(final TrainingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
    // Looked up once as a plain View, so the same instance serves both the cast into bpb_main and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.bpb_main, "field 'bpb_main' and method 'bpb_main'");
    target.bpb_main = Utils.castView(view, R.id.bpb_main, "field 'bpb_main'", ButtonProgressBar.class);
    bpbMainView = view;
    // Debounced, so quick repeat taps on the download button reach bpb_main once instead of
    // starting several downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bpb_main();
      }
    });
    target.linearPDF = Utils.findRequiredViewAsType(source, R.id.linearPDF, "field 'linearPDF'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.vieoView, "field 'videoView'", VideoView.class);
    // Fails at bind time if teGgfx is missing, even though no field receives it.
    view = Utils.findRequiredView(source, R.id.teGgfx, "method 'teGgfx'");
    teGgfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.teGgfx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingDetailsActivity target = this.target;
    // A second unbind throws here instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfview = null;
    target.bpb_main = null;
    target.linearPDF = null;
    target.videoView = null;

    // Clearing both listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    bpbMainView.setOnClickListener(null);
    bpbMainView = null;
    teGgfxView.setOnClickListener(null);
    teGgfxView = null;
  }
}
