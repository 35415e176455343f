/*
 * Implements a three-step pig cost calculator: each button reads its own group of text fields,
 * checks that each is filled and parses as a float, then writes results into TextViews. The second
 * step also reads the per-piglet cost that the first step wrote into tvPigletCost, so step one
 * must have produced a positive result first; the third step stands alone. The activity also
 * writes two PageTable rows through the greenDAO PageTableDao, one when it opens with a saved
 * token and one when it is destroyed. Both rows take the next value of the shared
 * MyApplication.pageIndex counter, and the leave row records how long the page stayed open.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

/**
 * Holds no calculated state of its own besides the entry time; results live only in the bound
 * TextViews, which is how step two gets step one's output.
 */
public class CostCalculationActivity extends BaseActivity {

    /**
     * Inputs for step one, the per-piglet cost, which is written to tvPigletCost below.
     */
    @BindView(R.id.et_mu_zhu_si_liao_cost)
    EditText etMuZhuSiLiaoCost;
    @BindView(R.id.et_mu_zhu_yi_miao_cost)
    EditText etMuZhuYiMiaoCost;
    @BindView(R.id.et_mu_zhu_shou_yao_cost)
    EditText etMuZhuShouYaoCost;
    @BindView(R.id.et_ren_gong_shui_dian_cost)
    EditText etRenGongShuiDianCost;
    @BindView(R.id.et_zhong_zhu_zhe_jiu_cost)
    EditText etZhongZhuZheJiuCost;
    @BindView(R.id.et_chan_zi_he_ge_shu)
    EditText etChanZiHeGeShu;
    /**
     * Output of step one and an input of step two, which parses its text back into a float.
     */
    @BindView(R.id.tv_piglet_cost)
    TextView tvPigletCost;


    /**
     * Inputs for steps two and three, bound in no fixed order; checkPartTwo and checkPartThree say
     * which field belongs to which step.
     */
    @BindView(R.id.et_mu_zhu_zong_liao_liang)
    EditText etMuZhuZongLiaoLiang;
    @BindView(R.id.et_si_liao_dan_jia)
    EditText etSiLiaoDanJia;
    @BindView(R.id.et_gai_ci_chan_fang_ren_gong)
    EditText etGaiCiChanFangRenGong;
    @BindView(R.id.et_gai_ci_chan_fang_shui_dian)
    EditText etGaiCiChanFangShuiDian;
    @BindView(R.id.et_he_ge_xin_sheng_zi_zhu_shu)
    EditText etHeGeXinShengZiZhuShu;
    @BindView(R.id.et_he_ge_duan_nai_zi_zhu_shu)
    EditText etHeGeDuanNaiZiZhuShu;
    @BindView(R.id.et_zi_zhu_shou_yao_cheng_ben)
    EditText etZiZhuShouYaoChengBen;
    @BindView(R.id.et_zi_zhu_yi_miao_cheng_ben)
    EditText etZiZhuYiMiaoChengBen;
    @BindView(R.id.et_zi_zhu_si_liao_cheng_ben)
    EditText etZiZhuSiLiaoChengBen;
    @BindView(R.id.et_duan_nai_wai_gou_zi_zhu_shu)
    EditText etDuanNaiWaiGouZiZhuShu;
    @BindView(R.id.et_ping_jun_duan_nai_zi_zhu_cheng_ben)
    EditText etPingJunDuanNaiZiZhuChengBen;
    @BindView(R.id.et_duan_nai_ping_jun_zhong)
    EditText etDuanNaiPingJunZhong;
    @BindView(R.id.et_zong_chu_lan_fei_zhu_shu)
    EditText etZongChuLanFeiZhuShu;
    @BindView(R.id.et_ping_jun_chu_lan_zhong)
    EditText etPingJunChuLanZhong;
    /**
     * Feed unit price for step three, separate from etSiLiaoDanJia in step two, so the two steps
     * can use different prices.
     */
    @BindView(R.id.et_si_liao_dan_jia_gai_ci_sheng_chan_cheng_ben)
    EditText etSiLiaoDanJiaPartThree;
    @BindView(R.id.et_quan_cheng_si_liao_yong_liao)
    EditText etQuanChengSiLiaoYongLiao;
    @BindView(R.id.et_shou_yao_yi_miao_cheng_ben)
    EditText etShouYaoYiMiaoChengBen;
    @BindView(R.id.et_ren_gong_shui_dian)
    EditText etRenGongShuiDianPartThree;
    /**
     * The five TextViews from here down show results of steps two and three; their text is only
     * read back as a number for tvPigletCost.
     */
    @BindView(R.id.tv_duan_nai_zi_zhu_total_cost)
    TextView tvDuanNaiZiZhuTotalCost;
    @BindView(R.id.tv_average_duan_nai_zi_zhu_cost)
    TextView tvAverageDuanNaiZiZhuCost;
    @BindView(R.id.tv_quan_cheng_liao_rou_bi)
    TextView tvQuanChengLiaoRouBi;
    @BindView(R.id.tv_yu_fei_zhu_total_cost)
    TextView tvYuFeiZhuTotalCost;
    @BindView(R.id.tv_yu_fei_zhu_chu_lan_cheng_ben)
    TextView tvYuFeiZhuChuLanChengBen;
    /**
     * Input of step two, despite being declared after the output views.
     */
    @BindView(R.id.et_mu_zhu_yong_yao_cost)
    EditText etMuZhuYongYaoCost;
    /**
     * Entry time in milliseconds; it stays 0 when initData returns early for a missing token, and
     * onDestroy uses that 0 to skip the leave record.
     */
    private long inTimeMills;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the @BindView fields find their views;
        // any click before that would hit null fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_calculation);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    /**
     * Checks for a saved token and, if one exists, stores the entry time and writes the enter
     * record.
     */
    private void initData() {
        // Without a TOKEN value the method returns before setting inTimeMills, so neither the
        // enter nor the leave record is written, though the calculator stays on screen.
        if (TextUtils.isEmpty(SPUtils.getString(this, "TOKEN", ""))) {
            ReLoginUtils.needReLogin(this, "请登录");
            return;
        }
        // Kept in milliseconds for the duration in onDestroy; the record's timestamp below is
        // whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("成本计算器");
        pageTable.setPageId("31");
        pageTable.setIdentification("costcalcuators");
        pageTable.setClassName("CostCalculationActivity");
        // Each record reads the shared counter and then increments it, so the enter and leave rows
        // of one visit get consecutive indexes unless another page logs in between.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp((inTimeMills / 1000) + "");
        // Duration is zero on entry; only the leave record carries a real value.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * One handler for the back arrow and the three calculate buttons; which step runs depends only
     * on the clicked view's id.
     */
    @OnClick({R.id.iv_back_cost_calculation, R.id.tv_calculation_one, R.id.tv_calculation_three, R.id.tv_calculation_two})
    public void onViewClicked(View view) {
        // The fast-click guard drops rapid repeat taps, including taps on back, so a double tap
        // neither runs a step twice nor finishes twice.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_cost_calculation:
                finish();
                break;
            case R.id.tv_calculation_one:
                checkPartOne();
                break;
            case R.id.tv_calculation_two:
                checkPartTwo();
                break;
            case R.id.tv_calculation_three:
                checkPartThree();
                break;
            default:
                break;
        }
    }

    /**
     * Step one sums five cost inputs and divides by the count field, e.g. 1000+200+100+300+400 =
     * 2000 divided by 20 gives 100.0 in tvPigletCost.
     */
    private void checkPartOne() {
        String muZhuSiLiaoCostStr = etMuZhuSiLiaoCost.getText().toString().trim();
        String muZhuYiMiaoCostStr = etMuZhuYiMiaoCost.getText().toString().trim();
        String muZhuShouYaoCostStr = etMuZhuShouYaoCost.getText().toString().trim();
        String renGongShuiDianCostStr = etRenGongShuiDianCost.getText().toString().trim();
        String zhongZhuZheJiuCostStr = etZhongZhuZheJiuCost.getText().toString().trim();
        String chanZiHeGeShuStr = etChanZiHeGeShu.getText().toString().trim();

        // Empty checks run in field order and stop at the first empty field, so only one prompt
        // shows per tap.
        if (TextUtils.isEmpty(muZhuSiLiaoCostStr)) {
            ToastUtils.showLong("请输入母猪饲料成本");
            return;
        }
        if (TextUtils.isEmpty(muZhuYiMiaoCostStr)) {
            ToastUtils.showLong("请输入母猪疫苗成本");
            return;
        }
        if (TextUtils.isEmpty(muZhuShouYaoCostStr)) {
            ToastUtils.showLong("请输入母猪兽药成本");
            return;
        }
        if (TextUtils.isEmpty(renGongShuiDianCostStr)) {
            ToastUtils.showLong("请输入人工水电成本");
            return;
        }
        if (TextUtils.isEmpty(zhongZhuZheJiuCostStr)) {
            ToastUtils.showLong("请输入种猪折旧成本");
            return;
        }
        if (TextUtils.isEmpty(chanZiHeGeShuStr)) {
            ToastUtils.showLong("请输入产仔合格数");
            return;
        }
        // Each field's text must parse as a float; otherwise the calculation stops with a prompt.
        if (!isAllFloat(muZhuSiLiaoCostStr, muZhuYiMiaoCostStr, muZhuShouYaoCostStr,
                renGongShuiDianCostStr, zhongZhuZheJiuCostStr, chanZiHeGeShuStr)) {
            ToastUtils.showLong("请输入正确的数字");
            return;
        }
        // Parsing cannot throw here because isAllFloat has already accepted every string.
        float muZhuSiLiaoCost = Float.parseFloat(muZhuSiLiaoCostStr);
        float muZhuYiMiaoCost = Float.parseFloat(muZhuYiMiaoCostStr);
        float muZhuShouYaoCost = Float.parseFloat(muZhuShouYaoCostStr);
        float renGongShuiDianCost = Float.parseFloat(renGongShuiDianCostStr);
        float zhongZhuZheJiuCost = Float.parseFloat(zhongZhuZheJiuCostStr);
        float chanZiHeGeShu = Float.parseFloat(chanZiHeGeShuStr);

        // The sum is built one addition at a time through ArithUtil.addFloat.
        float f1 = ArithUtil.addFloat(muZhuSiLiaoCost, muZhuYiMiaoCost);
        float f2 = ArithUtil.addFloat(f1, muZhuShouYaoCost);
        float f3 = ArithUtil.addFloat(f2, renGongShuiDianCost);
        float f4 = ArithUtil.addFloat(f3, zhongZhuZheJiuCost);
        // Checked only after parsing; "0", "0.0" and "-0" all compare equal to 0 and stop the
        // step, leaving the old result in place.
        if (chanZiHeGeShu == 0) {
            ToastUtils.showLong("年产仔数不能为0");
            return;
        }
        // divF is called with 2 as its third argument; the float is then shown as a string by
        // concatenation.
        float f5 = ArithUtil.divF(f4, chanZiHeGeShu, 2);
        tvPigletCost.setText(f5 + "");

    }

    /**
     * Step two computes the total and per-head cost of weaned piglets, starting from the step-one
     * result.
     */
    private void checkPartTwo() {
        String muZhuZongLiaoLiangStr = etMuZhuZongLiaoLiang.getText().toString().trim();
        String siLiaoDanJiaStr = etSiLiaoDanJia.getText().toString().trim();
        String muZhuYongYaoCostStr = etMuZhuYongYaoCost.getText().toString().trim();
        String heGeXinShengZiZhuShuStr = etHeGeXinShengZiZhuShu.getText().toString().trim();
        String heGeDuanNaiZiZhuShuStr = etHeGeDuanNaiZiZhuShu.getText().toString().trim();
        String ziZhuShouYaoChengBenStr = etZiZhuShouYaoChengBen.getText().toString().trim();
        String ziZhuYiMiaoChengBenStr = etZiZhuYiMiaoChengBen.getText().toString().trim();
        String ziZhuSiLiaoChengBenStr = etZiZhuSiLiaoChengBen.getText().toString().trim();
        String gaiCiChanFangRenGongStr = etGaiCiChanFangRenGong.getText().toString().trim();
        String gaiCiChanFangShuiDianStr = etGaiCiChanFangShuiDian.getText().toString().trim();

        if (TextUtils.isEmpty(muZhuZongLiaoLiangStr)) {
            ToastUtils.showLong("请输入母猪总料量");
            return;
        }
        if (TextUtils.isEmpty(siLiaoDanJiaStr)) {
            ToastUtils.showLong("请输入饲料单价");
            return;
        }
        if (TextUtils.isEmpty(muZhuYongYaoCostStr)) {
            ToastUtils.showLong("请输入母猪用药成本");
            return;
        }
        if (TextUtils.isEmpty(heGeXinShengZiZhuShuStr)) {
            ToastUtils.showLong("请输入合格新生仔猪数");
            return;
        }
        if (TextUtils.isEmpty(heGeDuanNaiZiZhuShuStr)) {
            ToastUtils.showLong("请输入合格断奶仔猪数");
            return;
        }
        if (TextUtils.isEmpty(ziZhuShouYaoChengBenStr)) {
            ToastUtils.showLong("请输入仔猪兽药成本");
            return;
        }
        if (TextUtils.isEmpty(ziZhuYiMiaoChengBenStr)) {
            ToastUtils.showLong("请输入仔猪疫苗成本");
            return;
        }
        if (TextUtils.isEmpty(ziZhuSiLiaoChengBenStr)) {
            ToastUtils.showLong("请输入仔猪饲料成本");
            return;
        }
        if (TextUtils.isEmpty(gaiCiChanFangRenGongStr)) {
            ToastUtils.showLong("请输入该次产房人工");
            return;
        }
        if (TextUtils.isEmpty(gaiCiChanFangShuiDianStr)) {
            ToastUtils.showLong("请输入该次产房水电");
            return;
        }
        // Ten values are checked at once; one bad entry rejects the whole step.
        if (!isAllFloat(muZhuZongLiaoLiangStr, siLiaoDanJiaStr, muZhuYongYaoCostStr,
                heGeXinShengZiZhuShuStr, heGeDuanNaiZiZhuShuStr, ziZhuShouYaoChengBenStr,
                ziZhuYiMiaoChengBenStr, ziZhuSiLiaoChengBenStr, gaiCiChanFangRenGongStr,
                gaiCiChanFangShuiDianStr)) {
            ToastUtils.showLong("请输入正确的数字");
            return;
        }
        float heGeXinShengZiZhuShu = Float.parseFloat(heGeXinShengZiZhuShuStr);
        float muZhuZongLiaoLiang = Float.parseFloat(muZhuZongLiaoLiangStr);
        float siLiaoDanJia = Float.parseFloat(siLiaoDanJiaStr);
        float muZhuYongYaoCost = Float.parseFloat(muZhuYongYaoCostStr);
        float heGeDuanNaiZiZhuShu = Float.parseFloat(heGeDuanNaiZiZhuShuStr);
        float ziZhuShouYaoChengBen = Float.parseFloat(ziZhuShouYaoChengBenStr);
        float ziZhuYiMiaoChengBen = Float.parseFloat(ziZhuYiMiaoChengBenStr);
        float ziZhuSiLiaoChengBen = Float.parseFloat(ziZhuSiLiaoChengBenStr);
        float gaiCiChanFangRenGong = Float.parseFloat(gaiCiChanFangRenGongStr);
        float gaiCiChanFangShuiDian = Float.parseFloat(gaiCiChanFangShuiDianStr);

        // Reads the step-one result from the screen instead of a field, so a value left by an
        // earlier tap is reused even if the step-one inputs have changed since.
        String piglet = tvPigletCost.getText().toString();
        if (!TextUtils.isEmpty(piglet)) {
            float pigletResult = Float.parseFloat(piglet);
            // Zero or a negative step-one result counts as not calculated and gets the same prompt
            // as an empty one.
            if (pigletResult > 0) {
                //f1=合格新生仔猪数*仔猪落地生产成本
                float f1 = ArithUtil.mulFloat(heGeXinShengZiZhuShu, pigletResult);
                //f2 = 母猪总料量*饲料单价
                float f2 = ArithUtil.mulFloat(muZhuZongLiaoLiang, siLiaoDanJia);
                //f3=f1+f2
                float f3 = ArithUtil.addFloat(f1, f2);
                //f4 = f3+母猪用药成本
                float f4 = ArithUtil.addFloat(f3, muZhuYongYaoCost);
                //f5 = f4 + 仔猪兽药
                float f5 = ArithUtil.addFloat(f4, ziZhuShouYaoChengBen);
                //f6 = f5 + 仔猪疫苗成本
                float f6 = ArithUtil.addFloat(f5, ziZhuYiMiaoChengBen);
                //f7 = f6 + 仔猪饲料成本
                float f7 = ArithUtil.addFloat(f6, ziZhuSiLiaoChengBen);
                //f8 = f7 + 该次产房人工
                float f8 = ArithUtil.addFloat(f7, gaiCiChanFangRenGong);
                //f9 = f8 + 该次产房水电
                float f9 = ArithUtil.addFloat(f8, gaiCiChanFangShuiDian);
                // The total is shown before the weaned count is checked, so with a zero count the
                // total updates while the average keeps its previous text.
                tvDuanNaiZiZhuTotalCost.setText(f9 + "");
                if (heGeDuanNaiZiZhuShu == 0) {
                    ToastUtils.showLong("合格断奶仔猪数不能为0");
                    return;
                }
                // Example: a total of 50000 over 100 weaned piglets gives 500.0 in
                // tvAverageDuanNaiZiZhuCost.
                float f10 = ArithUtil.divF(f9,heGeDuanNaiZiZhuShu,2);
                tvAverageDuanNaiZiZhuCost.setText(f10 + "");
            } else {
                ToastUtils.showLong("请先计算仔猪落地生产成本");
            }
        } else {
            ToastUtils.showLong("请先计算仔猪落地生产成本");
        }

    }

    /**
     * Step three computes a feed-to-gain ratio, a total cost and a cost per unit of sale weight
     * from nine inputs; it does not use results of the earlier steps.
     */
    private void checkPartThree() {
        String duanNaiWaiGouZiZhuShuStr = etDuanNaiWaiGouZiZhuShu.getText().toString().trim();
        String pingJunDuanNaiZiZhuChengBenStr = etPingJunDuanNaiZiZhuChengBen.getText().toString().trim();
        String duanNaiPingJunZhongStr = etDuanNaiPingJunZhong.getText().toString().trim();
        String zongChuLanFeiZhuShuStr = etZongChuLanFeiZhuShu.getText().toString().trim();
        String pingJunChuLanZhongStr = etPingJunChuLanZhong.getText().toString().trim();
        String siLiaoDanJiaPartThreeStr = etSiLiaoDanJiaPartThree.getText().toString().trim();
        String quanChengSiLiaoYongLiaoStr = etQuanChengSiLiaoYongLiao.getText().toString().trim();
        String shouYaoYiMiaoChengBenStr = etShouYaoYiMiaoChengBen.getText().toString().trim();
        String renGongShuiDianStr = etRenGongShuiDianPartThree.getText().toString().trim();

        if (TextUtils.isEmpty(duanNaiWaiGouZiZhuShuStr)) {
            ToastUtils.showLong("请输入断奶仔/外购猪数");
            return;
        }
        if (TextUtils.isEmpty(pingJunDuanNaiZiZhuChengBenStr)) {
            ToastUtils.showLong("请输入平均断奶/外购仔猪成本");
            return;
        }
        if (TextUtils.isEmpty(duanNaiPingJunZhongStr)) {
            ToastUtils.showLong("请输入断奶/外购平均重");
            return;
        }
        if (TextUtils.isEmpty(zongChuLanFeiZhuShuStr)) {
            ToastUtils.showLong("请输入总出栏肥猪数");
            return;
        }
        if (TextUtils.isEmpty(pingJunChuLanZhongStr)) {
            ToastUtils.showLong("请输入平均出栏重");
            return;
        }
        if (TextUtils.isEmpty(siLiaoDanJiaPartThreeStr)) {
            ToastUtils.showLong("请输入饲料单价");
            return;
        }
        if (TextUtils.isEmpty(quanChengSiLiaoYongLiaoStr)) {
            ToastUtils.showLong("请输入全程饲料用量");
            return;
        }
        if (TextUtils.isEmpty(shouYaoYiMiaoChengBenStr)) {
            ToastUtils.showLong("请输入兽药疫苗成本");
            return;
        }
        if (TextUtils.isEmpty(renGongShuiDianStr)) {
            ToastUtils.showLong("请输入人工水电成本");
            return;
        }
        //断奶仔/外购猪数
        if (!isAllFloat(duanNaiWaiGouZiZhuShuStr, pingJunDuanNaiZiZhuChengBenStr,
                duanNaiPingJunZhongStr, zongChuLanFeiZhuShuStr, pingJunChuLanZhongStr,
                siLiaoDanJiaPartThreeStr, quanChengSiLiaoYongLiaoStr, shouYaoYiMiaoChengBenStr,
                renGongShuiDianStr)) {
            ToastUtils.showLong("请输入正确的数字");
            return;
        }
        // The comments in this block name each input before it is parsed.
        float waiGouShu = Float.parseFloat(duanNaiWaiGouZiZhuShuStr);
        //平均断奶/外购仔猪成本
        float pingJunDuanNaiZiZhuCost = Float.parseFloat(pingJunDuanNaiZiZhuChengBenStr);
        //断奶/外购平均重
        float duanNaiWaiGouPingJunZhong = Float.parseFloat(duanNaiPingJunZhongStr);
        //总出栏肥猪数
        float chuLanFeiZhuShu = Float.parseFloat(zongChuLanFeiZhuShuStr);
        //平均出栏重
        float chuLanPingJunZhong = Float.parseFloat(pingJunChuLanZhongStr);
        //饲料单价
        float siLiaoDanJia = Float.parseFloat(siLiaoDanJiaPartThreeStr);
        //全程饲料用量
        float quanChengSiLiaoYongLiao = Float.parseFloat(quanChengSiLiaoYongLiaoStr);
        //兽药疫苗成本
        float shouYaoYiMiaoCost = Float.parseFloat(shouYaoYiMiaoChengBenStr);
        //人工水电成本
        float renGongShuiDianCost = Float.parseFloat(renGongShuiDianStr);

        // Weight gained is sale weight times head count minus entry weight times entry count, e.g.
        // 110×100 = 11000 minus 7×100 = 700 gives 10300.
        float temOne = ArithUtil.mulFloat(chuLanPingJunZhong, chuLanFeiZhuShu);
        float temTwo = ArithUtil.mulFloat(duanNaiWaiGouPingJunZhong, waiGouShu);
        double temThree = ArithUtil.sub(temOne, temTwo);
        double quanChengLiaoRouBi = 0;
        // A zero gain skips the division and leaves the ratio at 0, shown as "0.0: 1".
        if (temThree != 0) {
            // With total feed 28840 and gain 10300 the ratio is 2.8, shown as "2.8: 1".
            quanChengLiaoRouBi = ArithUtil.div(quanChengSiLiaoYongLiao, temThree,2);
        }
        tvQuanChengLiaoRouBi.setText(quanChengLiaoRouBi+": 1");

        //一、总饲料成本=外购仔猪数*外购仔猪单价+全程饲料用量*饲料单价+兽药疫苗成本+人工水电成本
        //temOne = 外购仔猪数*外购仔猪单价
        temOne = ArithUtil.mulFloat(waiGouShu, pingJunDuanNaiZiZhuCost);
        //temTwo = 全程饲料用量*饲料单价
        temTwo = ArithUtil.mulFloat(siLiaoDanJia, quanChengSiLiaoYongLiao);
        //totalCost = temOne + temTwo
        float totalCost = ArithUtil.addFloat(temOne, temTwo);
        //totalCost = totalCost + 兽药疫苗成本
        totalCost = ArithUtil.addFloat(totalCost, shouYaoYiMiaoCost);
        //totalCost = totalCost + 人工水电成本
        totalCost = ArithUtil.addFloat(totalCost, renGongShuiDianCost);
        // Example: 100×300 + 28840×3 + 5000 + 4000 = 30000 + 86520 + 9000 = 125520.
        tvYuFeiZhuTotalCost.setText(totalCost + "");
        double yuFeiZhuChuLanChengBen = 0;
        //temOne = 平均出栏重 * 总出栏肥猪数 = 总重
        temOne = ArithUtil.mulFloat(chuLanPingJunZhong, chuLanFeiZhuShu);
        // A total sale weight of zero shows "0" and skips the division.
        if (temOne == 0) {
            tvYuFeiZhuChuLanChengBen.setText(0+"");
        } else {
            //yuFeiZhuChuLanChengBen = 总饲料成本/总重
            yuFeiZhuChuLanChengBen=ArithUtil.div(totalCost,temOne,2);
            tvYuFeiZhuChuLanChengBen.setText(yuFeiZhuChuLanChengBen+"");
        }
    }

    /**
     * Returns true only when every argument parses with Float.parseFloat; an empty argument list
     * returns true.
     */
    private static boolean isAllFloat(String... values) {
        for (String value : values) {
            try {
                // Float.parseFloat also accepts forms such as "1e3", "2f", "NaN" and "Infinity",
                // and these pass the check; empty strings never reach here because each caller
                // tests for emptiness first.
                Float.parseFloat(value);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the leave record that pairs with the enter record from initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A zero entry time means no enter record was written, so no leave record is written
        // either.
        if (inTimeMills == 0) {
            return;
        }
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("成本计算器");
        pageTable.setPageId("31");
        pageTable.setIdentification("costcalcuators");
        pageTable.setClassName("CostCalculationActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Duration in milliseconds, turned into seconds with three decimals below, e.g. 65432 ms
        // gives 65.432.
        long timeUsed = outTimeMills - inTimeMills;
        pageTable.setTimestamp((outTimeMills / 1000) + "");
        // Divides by 1000.0 so the division is in double; the 3 is the scale argument passed to
        // ArithUtil.div.
        pageTable.setSecond((ArithUtil.div(timeUsed, 1000.0,3)) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }
}
