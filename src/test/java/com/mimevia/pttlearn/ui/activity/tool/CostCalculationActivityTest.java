/*
 * Checks the three-step cost calculator, in which each button reads its own group of fields and
 * writes results to text views. Step one gives a per-piglet cost that step two requires. Step
 * three gives the feed-to-meat ratio, the total cost and the cost per kilogram. The fill helpers
 * type fixed values with one field left for each test to vary. Tests cover worked results, the
 * first empty field named in a toast, zero counts, lone "." or "-", running step two before step
 * one, zero gain and zero weight, and a missing login.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CostCalculationActivityTest {
    private CostCalculationActivity activity;

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void fillPartOne(String born) {
        // The fixed costs in part one add up to 2000.5, so a born count of 12 gives 166.71.
        type(R.id.et_mu_zhu_si_liao_cost, "1000");
        type(R.id.et_mu_zhu_yi_miao_cost, "200");
        type(R.id.et_mu_zhu_shou_yao_cost, "300.5");
        type(R.id.et_ren_gong_shui_dian_cost, "400");
        type(R.id.et_zhong_zhu_zhe_jiu_cost, "100");
        type(R.id.et_chan_zi_he_ge_shu, born);
    }

    private void fillPartTwo(String weaned) {
        // Part two adds these costs to the piglet cost from part one times the 12 piglets entered
        // here.
        type(R.id.et_mu_zhu_zong_liao_liang, "300");
        type(R.id.et_si_liao_dan_jia, "3.2");
        type(R.id.et_mu_zhu_yong_yao_cost, "50");
        type(R.id.et_he_ge_xin_sheng_zi_zhu_shu, "12");
        type(R.id.et_he_ge_duan_nai_zi_zhu_shu, weaned);
        type(R.id.et_zi_zhu_shou_yao_cheng_ben, "30");
        type(R.id.et_zi_zhu_yi_miao_cheng_ben, "40");
        type(R.id.et_zi_zhu_si_liao_cheng_ben, "60");
        type(R.id.et_gai_ci_chan_fang_ren_gong, "100");
        type(R.id.et_gai_ci_chan_fang_shui_dian, "20");
    }

    private void fillPartThree(String outWeight) {
        // Part three gives 100 pigs in at 7 kg and 100 out at outWeight kg, with 25750 kg of feed
        // at 3 per kg.
        type(R.id.et_duan_nai_wai_gou_zi_zhu_shu, "100");
        type(R.id.et_ping_jun_duan_nai_zi_zhu_cheng_ben, "400");
        type(R.id.et_duan_nai_ping_jun_zhong, "7");
        type(R.id.et_zong_chu_lan_fei_zhu_shu, "100");
        type(R.id.et_ping_jun_chu_lan_zhong, outWeight);
        type(R.id.et_si_liao_dan_jia_gai_ci_sheng_chan_cheng_ben, "3");
        type(R.id.et_quan_cheng_si_liao_yong_liao, "25750");
        type(R.id.et_shou_yao_yi_miao_cheng_ben, "5000");
        type(R.id.et_ren_gong_shui_dian, "8000");
    }

    @Test
    public void theThreeCalculatorsComputeFromWhatIsTyped() {
        activity = Screens.launch(CostCalculationActivity.class);

        // (1000 + 200 + 300.5 + 400 + 100) / 12 = 166.708.. → 166.71
        fillPartOne("12");
        Screens.click(activity.findViewById(R.id.tv_calculation_one));
        // Part two works from this rounded 166.71: 12 × 166.71 = 2000.52, which is where the .52
        // in 3260.52 comes from.
        assertEquals("166.71", shown(R.id.tv_piglet_cost));

        // 12 × 166.71 + 300 × 3.2 + 50 + 30 + 40 + 60 + 100 + 20 = 3260.52; / 11 = 296.41
        fillPartTwo("11");
        Screens.click(activity.findViewById(R.id.tv_calculation_two));
        assertEquals("3260.52", shown(R.id.tv_duan_nai_zi_zhu_total_cost));
        assertEquals("296.41", shown(R.id.tv_average_duan_nai_zi_zhu_cost));

        // gain 100 × 110 − 100 × 7 = 10300; 25750 / 10300 = 2.5;
        // total 100 × 400 + 25750 × 3 + 5000 + 8000 = 130250; per kg 130250 / 11000 = 11.84
        fillPartThree("110");
        Screens.click(activity.findViewById(R.id.tv_calculation_three));
        // The ratio is shown as "x: 1". The total is printed as a plain double with no rounding,
        // while the cost per kilogram is rounded to two places, 11.8409 to 11.84.
        assertEquals("2.5: 1", shown(R.id.tv_quan_cheng_liao_rou_bi));
        assertEquals("130250.0", shown(R.id.tv_yu_fei_zhu_total_cost));
        assertEquals("11.84", shown(R.id.tv_yu_fei_zhu_chu_lan_cheng_ben));
    }

    @Test
    public void eachCalculatorNamesItsFirstEmptyFieldAndRefusesZeroCounts() {
        activity = Screens.launch(CostCalculationActivity.class);
        Screens.click(activity.findViewById(R.id.tv_calculation_one));
        // With every field empty, the toast names the first field of part one, the sow feed cost.
        assertEquals("请输入母猪饲料成本", Screens.lastToast());
        fillPartOne("");
        Screens.click(activity.findViewById(R.id.tv_calculation_one));
        assertEquals("请输入产仔合格数", Screens.lastToast());
        fillPartOne("0");
        Screens.click(activity.findViewById(R.id.tv_calculation_one));
        // A zero born count is refused before dividing, and the result field stays empty.
        assertEquals("年产仔数不能为0", Screens.lastToast());
        assertEquals("", shown(R.id.tv_piglet_cost));

        fillPartTwo("11");
        // Blanking one field in the middle of part two makes the toast name that field.
        type(R.id.et_zi_zhu_yi_miao_cheng_ben, "");
        Screens.click(activity.findViewById(R.id.tv_calculation_two));
        assertEquals("请输入仔猪疫苗成本", Screens.lastToast());

        fillPartThree("110");
        // A single space counts as empty, so input is trimmed before the empty check.
        type(R.id.et_ren_gong_shui_dian, " ");
        Screens.click(activity.findViewById(R.id.tv_calculation_three));
        assertEquals("请输入人工水电成本", Screens.lastToast());
        assertEquals("", shown(R.id.tv_yu_fei_zhu_total_cost));
    }

    @Test
    public void aLonePointOrMinusIsRefusedWithAPrompt() {
        activity = Screens.launch(CostCalculationActivity.class);
        // A lone point cannot be parsed as a number, so the prompt is shown and no cost is
        // written.
        fillPartOne(".");
        Screens.click(activity.findViewById(R.id.tv_calculation_one));
        assertEquals("请输入正确的数字", Screens.lastToast());
        assertEquals("", shown(R.id.tv_piglet_cost));

        // A lone minus in the out weight is refused in the same way for part three.
        fillPartThree("-");
        Screens.click(activity.findViewById(R.id.tv_calculation_three));
        assertEquals("请输入正确的数字", Screens.lastToast());
        assertEquals("", shown(R.id.tv_yu_fei_zhu_total_cost));
    }

    @Test
    public void weaningCostNeedsThePigletCostFirstAndAWeanedCount() {
        activity = Screens.launch(CostCalculationActivity.class);
        fillPartTwo("11");
        Screens.click(activity.findViewById(R.id.tv_calculation_two));
        // Step two reads the piglet cost that step one leaves behind, so before step one it
        // refuses and writes nothing.
        assertEquals("请先计算仔猪落地生产成本", Screens.lastToast());
        assertEquals("", shown(R.id.tv_duan_nai_zi_zhu_total_cost));

        fillPartOne("12");
        Screens.click(activity.findViewById(R.id.tv_calculation_one));
        fillPartTwo("0");
        Screens.click(activity.findViewById(R.id.tv_calculation_two));
        // The total is shown; the average is refused.
        assertEquals("合格断奶仔猪数不能为0", Screens.lastToast());
        assertEquals("3260.52", shown(R.id.tv_duan_nai_zi_zhu_total_cost));
        assertEquals("", shown(R.id.tv_average_duan_nai_zi_zhu_cost));
    }

    @Test
    public void noWeightGainedLeavesTheRatioAndNoWeightLeavesTheCostAtZero() {
        activity = Screens.launch(CostCalculationActivity.class);
        // 100 out at 7 = 100 in at 7: nothing gained.
        fillPartThree("7");
        Screens.click(activity.findViewById(R.id.tv_calculation_three));
        // With zero gain the ratio is shown as 0.0 and not divided out. The total stays 130250.0.
        assertEquals("0.0: 1", shown(R.id.tv_quan_cheng_liao_rou_bi));
        assertEquals("130250.0", shown(R.id.tv_yu_fei_zhu_total_cost));
        // The cost per kilogram divides by the weight out, 100 × 7 = 700, not by the gain: 130250
        // / 700 = 186.07.
        assertEquals("186.07", shown(R.id.tv_yu_fei_zhu_chu_lan_cheng_ben));

        fillPartThree("0");
        Screens.click(activity.findViewById(R.id.tv_calculation_three));
        // With an out weight of 0 the cost per kilogram shows "0" and the division is not made.
        assertEquals("0", shown(R.id.tv_yu_fei_zhu_chu_lan_cheng_ben));
    }

    @Test
    public void withoutALoginTheCalculatorSendsTheUserToLogIn() {
        // An empty TOKEN counts as logged out, so launching the calculator sends the user to login
        // with a prompt.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        activity = Screens.launch(CostCalculationActivity.class);
        Screens.assertSentToLogin(activity);
        assertEquals("请登录", Screens.lastToast());
    }
}
