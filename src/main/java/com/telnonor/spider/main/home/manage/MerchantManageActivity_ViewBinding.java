/*
 * Connects a MerchantManageActivity to its layout: the constructor looks up each required view by
 * resource id, stores it in the activity's fields, and attaches click handlers, while unbind later
 * releases all of it. Every click handler forwards to the single target.onViewClicked(View), so
 * the activity has to tell the sources apart by the clicked view. The private View fields exist
 * only so unbind can detach those handlers. Bindings must be made before they are released, and
 * release works once, because unbind throws after target has been cleared.
 */
package com.telnonor.spider.main.home.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MerchantManageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is non-null from construction until unbind, and null afterwards
     * marks the bindings as already cleared.
     */
    private MerchantManageActivity target;

    /**
     * References to the seventeen views that get a click listener, kept only so unbind can remove
     * each listener; views bound only as activity fields, such as tvMsg or tvOpenMenu8, have no
     * entry here.
     */
    private View view2131755711;
    private View view2131755675;
    private View view2131755750;
    private View view2131755751;
    private View view2131755752;
    private View view2131755753;
    private View view2131755754;
    private View view2131755755;
    private View view2131755756;
    private View view2131755757;
    private View view2131755758;
    private View view2131755680;
    private View view2131755808;
    private View view2131755740;
    private View view2131755747;
    private View view2131755749;
    private View view2131755744;

    /**
     * Uses the window's decor view as the search root, so the layout must already be attached to
     * the window, or the required lookups below will throw.
     */
    public MerchantManageActivity_ViewBinding(MerchantManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Lookups run in the order written and stop at the first
     * view that is missing or of the wrong type, leaving the fields assigned before it already set
     * on target.
     */
    public MerchantManageActivity_ViewBinding(final MerchantManageActivity target, View source) {
        this.target = target;

        // Scratch holder reused for each view that needs both a typed field or listener and a
        // cached reference.
        View view;
        // findRequiredViewAsType finds the view under source and casts it to the given class; the
        // quoted description is used only in the exception raised when the id is absent or the
        // type differs.
        target.tvAccountBalanceWithdraw = Utils.findRequiredViewAsType(source, R.id.tvAccountBalanceWithdraw, "field 'tvAccountBalanceWithdraw'", TextView.class);
        target.icAvatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'icAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        // Two-step lookup: the untyped view is kept for the listener and the cache field, and
        // castView then types it for the activity field; the description names both the field and
        // the method, so a failure points at either binding.
        view = Utils.findRequiredView(source, R.id.tvAddMoreMerchant, "field 'tvAddMoreMerchant' and method 'onViewClicked'");
        target.tvAddMoreMerchant = Utils.castView(view, R.id.tvAddMoreMerchant, "field 'tvAddMoreMerchant'", TextView.class);
        view2131755711 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
        view2131755675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field names and ids differ from here on: tvOpenMenu1 through tvOpenMenu7 are bound, in
        // that order, to tvScanReceive, tvOrderManager, tvCommentManager, tvProductManager,
        // tvCashVoucherManager, tvShopDetail and tvVideoDetail.
        view = Utils.findRequiredView(source, R.id.tvScanReceive, "field 'tvOpenMenu1' and method 'onViewClicked'");
        target.tvOpenMenu1 = Utils.castView(view, R.id.tvScanReceive, "field 'tvOpenMenu1'", TextView.class);
        view2131755750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOrderManager, "field 'tvOpenMenu2' and method 'onViewClicked'");
        target.tvOpenMenu2 = Utils.castView(view, R.id.tvOrderManager, "field 'tvOpenMenu2'", TextView.class);
        view2131755751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCommentManager, "field 'tvOpenMenu3' and method 'onViewClicked'");
        target.tvOpenMenu3 = Utils.castView(view, R.id.tvCommentManager, "field 'tvOpenMenu3'", TextView.class);
        view2131755752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProductManager, "field 'tvOpenMenu4' and method 'onViewClicked'");
        target.tvOpenMenu4 = Utils.castView(view, R.id.tvProductManager, "field 'tvOpenMenu4'", TextView.class);
        view2131755753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCashVoucherManager, "field 'tvOpenMenu5' and method 'onViewClicked'");
        target.tvOpenMenu5 = Utils.castView(view, R.id.tvCashVoucherManager, "field 'tvOpenMenu5'", TextView.class);
        view2131755754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShopDetail, "field 'tvOpenMenu6' and method 'onViewClicked'");
        target.tvOpenMenu6 = Utils.castView(view, R.id.tvShopDetail, "field 'tvOpenMenu6'", TextView.class);
        view2131755755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVideoDetail, "field 'tvOpenMenu7' and method 'onViewClicked'");
        target.tvOpenMenu7 = Utils.castView(view, R.id.tvVideoDetail, "field 'tvOpenMenu7'", TextView.class);
        view2131755756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvOpenMenu8 is only looked up and typed; no listener is attached, so this class never
        // routes its clicks to onViewClicked.
        target.tvOpenMenu8 = Utils.findRequiredViewAsType(source, R.id.tv_voice_detail, "field 'tvOpenMenu8'", TextView.class);
        // From here on the views get a click listener but no activity field; findRequiredView
        // alone is enough because no cast is needed, and the cached reference is the only handle
        // unbind has on them.
        view = Utils.findRequiredView(source, R.id.tvLeft, "method 'onViewClicked'");
        view2131755680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivHelp, "method 'onViewClicked'");
        view2131755808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSelectShop, "method 'onViewClicked'");
        view2131755740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_notice, "method 'onViewClicked'");
        view2131755747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMerchantTopBalanceDetail, "method 'onViewClicked'");
        view2131755749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAccountBalanceDetail, "method 'onViewClicked'");
        view2131755744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShopOwnerManager, "method 'onViewClicked'");
        view2131755757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvService, "method 'onViewClicked'");
        view2131755758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the bindings at most once: target is read into a local and cleared before any other
     * work, so a second call hits the null check and throws instead of touching the views again.
     */
    @Override
    public void unbind() {
        MerchantManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field assigned in the constructor, so the activity no longer holds
        // these views after unbinding.
        target.tvAccountBalanceWithdraw = null;
        target.icAvatar = null;
        target.tvName = null;
        target.tvLevel = null;
        target.tvAddMoreMerchant = null;
        target.tvMsg = null;
        target.tvMsgNumber = null;
        target.tvOrderNumber = null;
        target.tvRecharge = null;
        target.tvOpenMenu1 = null;
        target.tvOpenMenu2 = null;
        target.tvOpenMenu3 = null;
        target.tvOpenMenu4 = null;
        target.tvOpenMenu5 = null;
        target.tvOpenMenu6 = null;
        target.tvOpenMenu7 = null;
        target.tvOpenMenu8 = null;

        // Each anonymous listener captures target, so detaching it breaks the chain from view to
        // listener to activity; the cache field is then nulled so this object holds no view
        // either.
        view2131755711.setOnClickListener(null);
        view2131755711 = null;
        view2131755675.setOnClickListener(null);
        view2131755675 = null;
        view2131755750.setOnClickListener(null);
        view2131755750 = null;
        view2131755751.setOnClickListener(null);
        view2131755751 = null;
        view2131755752.setOnClickListener(null);
        view2131755752 = null;
        view2131755753.setOnClickListener(null);
        view2131755753 = null;
        view2131755754.setOnClickListener(null);
        view2131755754 = null;
        view2131755755.setOnClickListener(null);
        view2131755755 = null;
        view2131755756.setOnClickListener(null);
        view2131755756 = null;
        view2131755680.setOnClickListener(null);
        view2131755680 = null;
        view2131755808.setOnClickListener(null);
        view2131755808 = null;
        view2131755740.setOnClickListener(null);
        view2131755740 = null;
        view2131755747.setOnClickListener(null);
        view2131755747 = null;
        view2131755749.setOnClickListener(null);
        view2131755749 = null;
        view2131755744.setOnClickListener(null);
        view2131755744 = null;
        view2131755757.setOnClickListener(null);
        view2131755757 = null;
        view2131755758.setOnClickListener(null);
        view2131755758 = null;
    }
}
