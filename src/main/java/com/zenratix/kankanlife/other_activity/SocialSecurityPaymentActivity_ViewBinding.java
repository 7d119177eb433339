package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the fields of SocialSecurityPaymentActivity; eight clicks go to the same onClick(View),
 * which switches on the view id.
 */
public class SocialSecurityPaymentActivity_ViewBinding implements Unbinder {
  private SocialSecurityPaymentActivity target;

  private View viewPayLocation;

  private View viewConnectService;

  private View viewAboutReturn;

  private View viewButtonCenter;

  private View viewPayLocationImage;

  private View viewPayLiucheng;

  private View viewPayLocationRe;

  private View viewPayShare;

  public SocialSecurityPaymentActivity_ViewBinding(SocialSecurityPaymentActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SocialSecurityPaymentActivity_ViewBinding(final SocialSecurityPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.mSocialRecy = Utils.findRequiredViewAsType(source, R.id.social_recy, "field 'mSocialRecy'", RecyclerView.class);
    target.mPayViewpager = Utils.findRequiredViewAsType(source, R.id.pay_viewpager, "field 'mPayViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.pay_location, "field 'mPayLocation' and method 'onClick'");
    target.mPayLocation = Utils.castView(view, R.id.pay_location, "field 'mPayLocation'", TextView.class);
    viewPayLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mButtonExtra = Utils.findRequiredViewAsType(source, R.id.button_extra, "field 'mButtonExtra'", Button.class);
    view = Utils.findRequiredView(source, R.id.connect_service, "method 'onClick'");
    viewConnectService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_center, "method 'onClick'");
    viewButtonCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_location_image, "method 'onClick'");
    viewPayLocationImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_liucheng, "method 'onClick'");
    viewPayLiucheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_location_re, "method 'onClick'");
    viewPayLocationRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_share, "method 'onClick'");
    viewPayShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SocialSecurityPaymentActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSocialRecy = null;
    target.mPayViewpager = null;
    target.mPayLocation = null;
    target.mButtonExtra = null;

    viewPayLocation.setOnClickListener(null);
    viewPayLocation = null;
    viewConnectService.setOnClickListener(null);
    viewConnectService = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewButtonCenter.setOnClickListener(null);
    viewButtonCenter = null;
    viewPayLocationImage.setOnClickListener(null);
    viewPayLocationImage = null;
    viewPayLiucheng.setOnClickListener(null);
    viewPayLiucheng = null;
    viewPayLocationRe.setOnClickListener(null);
    viewPayLocationRe = null;
    viewPayShare.setOnClickListener(null);
    viewPayShare = null;
  }
}
