/*
 * Renders one month of points statistics per row. Each row has a header giving the points gained
 * and used that month, then one detail line per entry in the month's detail list, inflated from a
 * child layout into a container. The current year and month are captured once in the constructor.
 * A row for that month is labelled "this month" instead of with its own year and month, so a row's
 * label depends on when the adapter was created.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IntegralStatistics;

import java.util.Calendar;
import java.util.List;

public class AllIntegralRvAdapter extends BaseQuickAdapter<IntegralStatistics.DataBean.YearResultBean, BaseViewHolder> {

    private Context context;
    /**
     * Calendar.MONTH is 0-based, so one is added to match the 1-based month compared in convert.
     * For example, March gives Calendar.MONTH 2 and currentMonth 3.
     */
    private int currentMonth;
    private int currentYear;
    /**
     * Obtained once from the constructor's context and reused to inflate every detail line in
     * convert.
     */
    private LayoutInflater layoutInflater;

    public AllIntegralRvAdapter(List<IntegralStatistics.DataBean.YearResultBean> data, Context context) {
        super(R.layout.item_rv_all_integral, data);
        this.context = context;
        Calendar instance = Calendar.getInstance();
        currentYear = instance.get(Calendar.YEAR);
        currentMonth = instance.get(Calendar.MONTH) + 1;//需要加1
        layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralStatistics.DataBean.YearResultBean item) {
        int month = item.getMonth();
        int year = item.getYear();
        int scoreObtain = item.getScoreObtain();
        int scoreUse = item.getScoreUse();
        // Rows are recycled and the branches below fill only the amount views they need. Both
        // views are blanked first so a row showing only gained points does not keep an old "used"
        // text.
        helper.setText(R.id.tv_get_all_integral, "");
        helper.setText(R.id.tv_use_all_integral, "");
        // There are three cases. When nothing was gained, only the used amount appears in the
        // header, so zero gained and zero used still shows "本月使用0". When nothing was used, the
        // header is followed by the gained number. Otherwise all three views are filled. For
        // example, gained 20 and used 5 gives header "本月获取", gained "20" and used "使用5".
        if (currentMonth == month && currentYear == year) {
            if (scoreObtain == 0) {
                helper.setText(R.id.tv_month_year_all_integral, "本月使用" + scoreUse);
            } else if (scoreUse == 0) {
                helper.setText(R.id.tv_month_year_all_integral, "本月获取");
                helper.setText(R.id.tv_get_all_integral, scoreObtain + "");//获取的
            } else {
                helper.setText(R.id.tv_month_year_all_integral, "本月获取");
                helper.setText(R.id.tv_get_all_integral, scoreObtain + "");//获取的
                helper.setText(R.id.tv_use_all_integral, "使用" + scoreUse);//使用的
            }
        } else {//非当前月
            // The same three cases apply to other months, but the header is prefixed with the
            // row's own year and month instead of "本月".
            if (scoreObtain == 0) {
                helper.setText(R.id.tv_month_year_all_integral, year + "年" + month + "月使用" + scoreUse);
            } else if (scoreUse == 0) {
                helper.setText(R.id.tv_month_year_all_integral, year + "年" + month + "月获取");
                helper.setText(R.id.tv_get_all_integral, scoreObtain + "");//获取的
            } else {
                helper.setText(R.id.tv_month_year_all_integral, year + "年" + month + "月获取");
                helper.setText(R.id.tv_get_all_integral, scoreObtain + "");//获取的
                helper.setText(R.id.tv_use_all_integral, "使用" + scoreUse);//使用的
            }
        }

        //获取和使用积分集合
        List<IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean> scoreiDetails = item.getScoreiDetails();
        LinearLayout linearLayout=helper.getView(R.id.llt_all_integral_container);
        //复用的条目先清空旧的明细
        linearLayout.removeAllViews();
        for (int i = 0; i < scoreiDetails.size(); i++) {
            // Inflating with a null root drops the child layout's root layout parameters, so
            // addView gives each line the container's default parameters.
            View inflateView = layoutInflater.inflate(R.layout.item_all_integral, null);
            TextView tvGetReason=(TextView)inflateView.findViewById(R.id.tv_get_reason_all_integral);
            TextView tvGetTime=(TextView)inflateView.findViewById(R.id.tv_get_time_all_integral);
            TextView tvScore=(TextView)inflateView.findViewById(R.id.tv_score_all_integral);
            View view=inflateView.findViewById(R.id.v_all_integral_line);
            // The divider is hidden only on the last line, so separators appear between entries
            // only. It is set explicitly in both branches because each line is freshly inflated
            // from the layout's default state.
            if (i==scoreiDetails.size()-1){
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
            }
            IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean scoreiDetailsBean = scoreiDetails.get(i);
            tvGetReason.setText(scoreiDetailsBean.getIntegralDesc());
            tvGetTime.setText(scoreiDetailsBean.getLogTime());
            int score=scoreiDetailsBean.getScore();
            //获取积分是正值，使用积分是负值
            if (score>0){
                tvScore.setTextColor(context.getResources().getColor(R.color.colorGoldDeep));
            }else {
                tvScore.setTextColor(context.getResources().getColor(R.color.textBlack));
            }
            tvScore.setText(score+"");
            linearLayout.addView(inflateView);
        }
    }
}
