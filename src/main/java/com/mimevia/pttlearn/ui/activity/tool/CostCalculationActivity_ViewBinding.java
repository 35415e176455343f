/*
 * Connects a CostCalculationActivity to the views in its layout, and later breaks that connection.
 * The constructor looks up 31 views by resource id, casts each to TextView or EditText and stores
 * it in one of the activity's fields. It then finds four clickable views and sends each of their
 * clicks to the activity's onViewClicked. unbind clears all of those activity fields, detaches the
 * four listeners and drops the stored references. An instance can be unbound only once, because
 * the nulled target field marks the binding as spent.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Implements Unbinder so the owner can release every bound view and listener with a single unbind
 * call.
 */
public class CostCalculationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here means the bindings are already
     * released, and that is what makes a second unbind throw.
     */
    private CostCalculationActivity target;
    /**
     * This field and the three below are kept only so that unbind can remove each click listener
     * from the same view instance it was attached to.
     */
    private View backCostCalculationView;
    private View calculationOneView;
    private View calculationTwoView;
    private View calculationThreeView;

    /**
     * Searches from the window's decor view, the root of the whole activity window, so the content
     * layout must already be set before this runs, or the required lookups fail.
     */
    public CostCalculationActivity_ViewBinding(CostCalculationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * view is the root under which every id is searched; passing a different root applies the same
     * bindings to another hierarchy.
     */
    public CostCalculationActivity_ViewBinding(final CostCalculationActivity target, View view) {
        this.target = target;

        // Each lookup throws if the id is not found under view or the view found is not of the
        // requested class; the quoted text only names the field in that error message. The lookups
        // are independent, so their order has no effect.
        target.tvPigletCost = Utils.findRequiredViewAsType(view, R.id.tv_piglet_cost, "field 'tvPigletCost'", TextView.class);
        target.etMuZhuSiLiaoCost = Utils.findRequiredViewAsType(view, R.id.et_mu_zhu_si_liao_cost, "field 'etMuZhuSiLiaoCost'", EditText.class);
        target.etMuZhuYiMiaoCost = Utils.findRequiredViewAsType(view, R.id.et_mu_zhu_yi_miao_cost, "field 'etMuZhuYiMiaoCost'", EditText.class);
        target.etMuZhuShouYaoCost = Utils.findRequiredViewAsType(view, R.id.et_mu_zhu_shou_yao_cost, "field 'etMuZhuShouYaoCost'", EditText.class);
        target.etRenGongShuiDianCost = Utils.findRequiredViewAsType(view, R.id.et_ren_gong_shui_dian_cost, "field 'etRenGongShuiDianCost'", EditText.class);
        target.etZhongZhuZheJiuCost = Utils.findRequiredViewAsType(view, R.id.et_zhong_zhu_zhe_jiu_cost, "field 'etZhongZhuZheJiuCost'", EditText.class);
        target.etChanZiHeGeShu = Utils.findRequiredViewAsType(view, R.id.et_chan_zi_he_ge_shu, "field 'etChanZiHeGeShu'", EditText.class);
        target.tvDuanNaiZiZhuTotalCost = Utils.findRequiredViewAsType(view, R.id.tv_duan_nai_zi_zhu_total_cost, "field 'tvDuanNaiZiZhuTotalCost'", TextView.class);
        target.tvAverageDuanNaiZiZhuCost = Utils.findRequiredViewAsType(view, R.id.tv_average_duan_nai_zi_zhu_cost, "field 'tvAverageDuanNaiZiZhuCost'", TextView.class);
        target.etMuZhuZongLiaoLiang = Utils.findRequiredViewAsType(view, R.id.et_mu_zhu_zong_liao_liang, "field 'etMuZhuZongLiaoLiang'", EditText.class);
        target.etSiLiaoDanJia = Utils.findRequiredViewAsType(view, R.id.et_si_liao_dan_jia, "field 'etSiLiaoDanJia'", EditText.class);
        target.etMuZhuYongYaoCost = Utils.findRequiredViewAsType(view, R.id.et_mu_zhu_yong_yao_cost, "field 'etMuZhuYongYaoCost'", EditText.class);
        target.etHeGeXinShengZiZhuShu = Utils.findRequiredViewAsType(view, R.id.et_he_ge_xin_sheng_zi_zhu_shu, "field 'etHeGeXinShengZiZhuShu'", EditText.class);
        target.etHeGeDuanNaiZiZhuShu = Utils.findRequiredViewAsType(view, R.id.et_he_ge_duan_nai_zi_zhu_shu, "field 'etHeGeDuanNaiZiZhuShu'", EditText.class);
        target.etZiZhuShouYaoChengBen = Utils.findRequiredViewAsType(view, R.id.et_zi_zhu_shou_yao_cheng_ben, "field 'etZiZhuShouYaoChengBen'", EditText.class);
        target.etZiZhuYiMiaoChengBen = Utils.findRequiredViewAsType(view, R.id.et_zi_zhu_yi_miao_cheng_ben, "field 'etZiZhuYiMiaoChengBen'", EditText.class);
        target.etZiZhuSiLiaoChengBen = Utils.findRequiredViewAsType(view, R.id.et_zi_zhu_si_liao_cheng_ben, "field 'etZiZhuSiLiaoChengBen'", EditText.class);
        target.etGaiCiChanFangRenGong = Utils.findRequiredViewAsType(view, R.id.et_gai_ci_chan_fang_ren_gong, "field 'etGaiCiChanFangRenGong'", EditText.class);
        target.etGaiCiChanFangShuiDian = Utils.findRequiredViewAsType(view, R.id.et_gai_ci_chan_fang_shui_dian, "field 'etGaiCiChanFangShuiDian'", EditText.class);
        target.tvQuanChengLiaoRouBi = Utils.findRequiredViewAsType(view, R.id.tv_quan_cheng_liao_rou_bi, "field 'tvQuanChengLiaoRouBi'", TextView.class);
        target.tvYuFeiZhuTotalCost = Utils.findRequiredViewAsType(view, R.id.tv_yu_fei_zhu_total_cost, "field 'tvYuFeiZhuTotalCost'", TextView.class);
        target.tvYuFeiZhuChuLanChengBen = Utils.findRequiredViewAsType(view, R.id.tv_yu_fei_zhu_chu_lan_cheng_ben, "field 'tvYuFeiZhuChuLanChengBen'", TextView.class);
        target.etDuanNaiWaiGouZiZhuShu = Utils.findRequiredViewAsType(view, R.id.et_duan_nai_wai_gou_zi_zhu_shu, "field 'etDuanNaiWaiGouZiZhuShu'", EditText.class);
        target.etPingJunDuanNaiZiZhuChengBen = Utils.findRequiredViewAsType(view, R.id.et_ping_jun_duan_nai_zi_zhu_cheng_ben, "field 'etPingJunDuanNaiZiZhuChengBen'", EditText.class);
        target.etDuanNaiPingJunZhong = Utils.findRequiredViewAsType(view, R.id.et_duan_nai_ping_jun_zhong, "field 'etDuanNaiPingJunZhong'", EditText.class);
        target.etZongChuLanFeiZhuShu = Utils.findRequiredViewAsType(view, R.id.et_zong_chu_lan_fei_zhu_shu, "field 'etZongChuLanFeiZhuShu'", EditText.class);
        target.etPingJunChuLanZhong = Utils.findRequiredViewAsType(view, R.id.et_ping_jun_chu_lan_zhong, "field 'etPingJunChuLanZhong'", EditText.class);
        // Here and on the last lookup, the field name and the resource id do not match; the field
        // is filled from the id as written, so renaming either one must keep the pairing intact.
        target.etSiLiaoDanJiaPartThree = Utils.findRequiredViewAsType(view, R.id.et_si_liao_dan_jia_gai_ci_sheng_chan_cheng_ben, "field 'etSiLiaoDanJiaPartThree'", EditText.class);
        target.etQuanChengSiLiaoYongLiao = Utils.findRequiredViewAsType(view, R.id.et_quan_cheng_si_liao_yong_liao, "field 'etQuanChengSiLiaoYongLiao'", EditText.class);
        target.etShouYaoYiMiaoChengBen = Utils.findRequiredViewAsType(view, R.id.et_shou_yao_yi_miao_cheng_ben, "field 'etShouYaoYiMiaoChengBen'", EditText.class);
        target.etRenGongShuiDianPartThree = Utils.findRequiredViewAsType(view, R.id.et_ren_gong_shui_dian, "field 'etRenGongShuiDianPartThree'", EditText.class);

        // One local is reused for all four clickable views; each value is copied into its own
        // field before the next lookup overwrites it.
        View clickable;
        // The quoted method name only labels the error thrown when this id is missing from the
        // layout.
        clickable = Utils.findRequiredView(view, R.id.iv_back_cost_calculation, "method 'onViewClicked'");
        backCostCalculationView = clickable;
        // DebouncingOnClickListener ignores clicks that arrive before its posted reset has run, so
        // a quick double tap reaches onViewClicked only once. The listener is an anonymous class
        // that captures target.
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The three calculation buttons share one handler with the back button; onViewClicked
        // receives the clicked view, so any branching by id happens in the activity.
        clickable = Utils.findRequiredView(view, R.id.tv_calculation_one, "method 'onViewClicked'");
        calculationOneView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        clickable = Utils.findRequiredView(view, R.id.tv_calculation_two, "method 'onViewClicked'");
        calculationTwoView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        clickable = Utils.findRequiredView(view, R.id.tv_calculation_three, "method 'onViewClicked'");
        calculationThreeView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Must be called at most once per instance; the second call finds target already null and
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first, which marks the binding as released
        // before the remaining assignments run.
        CostCalculationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these fields stops the activity from holding on to the old view hierarchy after
        // unbind. Any later access to them in the activity will find null.
        target.tvPigletCost = null;
        target.etMuZhuSiLiaoCost = null;
        target.etMuZhuYiMiaoCost = null;
        target.etMuZhuShouYaoCost = null;
        target.etRenGongShuiDianCost = null;
        target.etZhongZhuZheJiuCost = null;
        target.etChanZiHeGeShu = null;
        target.tvDuanNaiZiZhuTotalCost = null;
        target.tvAverageDuanNaiZiZhuCost = null;
        target.etMuZhuZongLiaoLiang = null;
        target.etSiLiaoDanJia = null;
        target.etMuZhuYongYaoCost = null;
        target.etHeGeXinShengZiZhuShu = null;
        target.etHeGeDuanNaiZiZhuShu = null;
        target.etZiZhuShouYaoChengBen = null;
        target.etZiZhuYiMiaoChengBen = null;
        target.etZiZhuSiLiaoChengBen = null;
        target.etGaiCiChanFangRenGong = null;
        target.etGaiCiChanFangShuiDian = null;
        target.tvQuanChengLiaoRouBi = null;
        target.tvYuFeiZhuTotalCost = null;
        target.tvYuFeiZhuChuLanChengBen = null;
        target.etDuanNaiWaiGouZiZhuShu = null;
        target.etPingJunDuanNaiZiZhuChengBen = null;
        target.etDuanNaiPingJunZhong = null;
        target.etZongChuLanFeiZhuShu = null;
        target.etPingJunChuLanZhong = null;
        target.etSiLiaoDanJiaPartThree = null;
        target.etQuanChengSiLiaoYongLiao = null;
        target.etShouYaoYiMiaoChengBen = null;
        target.etRenGongShuiDianPartThree = null;

        // Removing the listener matters because each anonymous listener holds target; a view that
        // outlived the activity would otherwise keep the activity reachable. Dropping the field
        // afterwards also releases the view itself.
        backCostCalculationView.setOnClickListener(null);
        backCostCalculationView = null;
        calculationOneView.setOnClickListener(null);
        calculationOneView = null;
        calculationTwoView.setOnClickListener(null);
        calculationTwoView = null;
        calculationThreeView.setOnClickListener(null);
        calculationThreeView = null;
    }
}
