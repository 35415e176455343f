/*
 * Binds CertificateListActivity's views for ButterKnife. The constructor finds the grid and the
 * count label by id, stores them in the activity's fields, and routes back-button clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and it
 * may run only once; a second call throws IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class CertificateListActivity_ViewBinding implements Unbinder {
  private CertificateListActivity target;

  private View ivBackCertificateListView;

  public CertificateListActivity_ViewBinding(CertificateListActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CertificateListActivity_ViewBinding(final CertificateListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvCertificateList = Utils.findRequiredViewAsType(source, R.id.rv_certificate_list, "field 'rvCertificateList'", RecyclerView.class);
    target.tvCertificateTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_certificate_total_count, "field 'tvCertificateTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_certificate_list, "method 'onViewClicked'");
    ivBackCertificateListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CertificateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCertificateList = null;
    target.tvCertificateTotalCount = null;

    ivBackCertificateListView.setOnClickListener(null);
    ivBackCertificateListView = null;
  }
}
