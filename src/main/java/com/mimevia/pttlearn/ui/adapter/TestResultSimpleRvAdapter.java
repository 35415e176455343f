/*
 * Renders a question in a compact result list: a numbered title, a type label with its score, and
 * one inflated row per option showing its letter and a selection icon. It has no right or wrong
 * marks, no verdict and no explanation. During the loop, the letters of the selected options are
 * still joined into a comma-separated string, the same way as in the full result adapter. Option
 * rows are rebuilt from scratch on every bind after the container is emptied.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class TestResultSimpleRvAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    private Context context;
    private List<ArrayList<ImageView>> imglist = new ArrayList<>();
    /**
     * Replaced by a new list on every bind and filled with the icon views of the question bound
     * most recently.
     */
    private ArrayList<ImageView> imglist2;
    private LayoutInflater layoutInflater;


    public TestResultSimpleRvAdapter(List<QuestionBean> data, Context context) {
        super(R.layout.item_rv_test_result_simple, data);
        // The inflater is fetched once and reused for every option row.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        //                            "ans_Id": "21607587535ed625f0f30348.57991247",
        //                            "ans_Context": "一体化",
        //                            "ans_Img": "",
        //                            "ans_ImgAnalyze": "",
        //                            "ans_IsCorrect": true,
        //                            "ans_State": "0",
        //                            "ans_TypeId": ""

        int layoutPosition = helper.getLayoutPosition();
        // The displayed number is the layout position plus one, so position 0 reads "1. ".
        helper.setText(R.id.tv_question_title_result_simple, layoutPosition + 1 + ". " + item.getQusTitle());


        int qusType = item.getQusType();
        // A type outside 1 to 3 leaves the label with the recycled view's previous text.
        if (qusType == 1) {
            helper.setText(R.id.tv_question_type_result_simple, "【单选题】" + item.getScore() + "分");//qusType:1单选  2多选 3判断
        } else if (qusType == 2) {
            helper.setText(R.id.tv_question_type_result_simple, "【多选题】" + item.getScore() + "分");//qusType:1单选  2多选 3判断
        } else if (qusType == 3) {
            helper.setText(R.id.tv_question_type_result_simple, "【判断题】" + item.getScore() + "分");//qusType:1单选  2多选 3判断
        }

        LinearLayout llt_answer_result = helper.getView(R.id.llt_answer_result_simple);
        // Without this call, a recycled row would keep option rows added by earlier binds.
        llt_answer_result.removeAllViews();

        List<QuestionBean.ItemBean> itemBeans = item.getItemBeans();
        imglist2 = new ArrayList<>();

        String writeAnswer = "";
        for (int i = 0; i < itemBeans.size(); i++) {
            // Each option view is inflated fresh with no parent, so no icon state carries over
            // from another question.
            View v_answer_item_result = layoutInflater.inflate(R.layout.v_answer_item_result_simple, null);
            TextView tv_answer_item = v_answer_item_result.findViewById(R.id.tv_answer_item);
            ImageView iv_item_icon = v_answer_item_result.findViewById(R.id.iv_item_icon);

            QuestionBean.ItemBean itemBean = itemBeans.get(i);
            imglist2.add(iv_item_icon);
            String option = "";
            // Indexes 0 to 10 map to A to K; later indexes get an empty prefix.
            if (i == 0) {
                option = "A.";
            } else if (i == 1) {
                option = "B.";
            } else if (i == 2) {
                option = "C.";
            } else if (i == 3) {
                option = "D.";
            } else if (i == 4) {
                option = "E.";
            } else if (i == 5) {
                option = "F.";
            } else if (i == 6) {
                option = "G.";
            } else if (i == 7) {
                option = "H.";
            } else if (i == 8) {
                option = "I.";
            } else if (i == 9) {
                option = "J.";
            } else if (i == 10) {
                option = "K.";
            }
            tv_answer_item.setText(option + itemBean.getAns_Context());

            int ans_state = itemBean.getAns_State();
            if (ans_state == 1) {//选中此选项
                //拼接用户答案
                if (TextUtils.isEmpty(writeAnswer)) {
                    if (i == 0) {
                        writeAnswer = "A";
                    } else if (i == 1) {
                        writeAnswer = "B";
                    } else if (i == 2) {
                        writeAnswer = "C";
                    } else if (i == 3) {
                        writeAnswer = "D";
                    } else if (i == 4) {
                        writeAnswer = "E";
                    } else if (i == 5) {
                        writeAnswer = "F";
                    } else if (i == 6) {
                        writeAnswer = "G";
                    } else if (i == 7) {
                        writeAnswer = "H";
                    } else if (i == 8) {
                        writeAnswer = "I";
                    } else if (i == 9) {
                        writeAnswer = "J";
                    } else if (i == 10) {
                        writeAnswer = "K";
                    }
                } else {
                    if (i == 0) {
                        writeAnswer = writeAnswer + ",A";
                    } else if (i == 1) {
                        writeAnswer = writeAnswer + ",B";
                    } else if (i == 2) {
                        writeAnswer = writeAnswer + ",C";
                    } else if (i == 3) {
                        writeAnswer = writeAnswer + ",D";
                    } else if (i == 4) {
                        writeAnswer = writeAnswer + ",E";
                    } else if (i == 5) {
                        writeAnswer = writeAnswer + ",F";
                    } else if (i == 6) {
                        writeAnswer = writeAnswer + ",G";
                    } else if (i == 7) {
                        writeAnswer = writeAnswer + ",H";
                    } else if (i == 8) {
                        writeAnswer = writeAnswer + ",I";
                    } else if (i == 9) {
                        writeAnswer = writeAnswer + ",J";
                    } else if (i == 10) {
                        writeAnswer = writeAnswer + ",K";
                    }
                }


                //设置选项被选中的图标
                if (qusType == 1) {
                    iv_item_icon.setImageDrawable(context.getDrawable(R.mipmap.ic_rb_already_select));
                } else if (qusType == 2) {
                    iv_item_icon.setImageDrawable(context.getDrawable(R.mipmap.ic_cb_already_select));
                } else if (qusType == 3) {
                    iv_item_icon.setImageDrawable(context.getDrawable(R.mipmap.ic_rb_already_select));
                }

            } else {
                // Unselected options get a per-type icon; any other type keeps the layout default.
                if (qusType == 1) {
                    iv_item_icon.setImageDrawable(context.getDrawable(R.mipmap.cb_unselect));
                } else if (qusType == 2) {
                    iv_item_icon.setImageDrawable(context.getDrawable(R.mipmap.rb_uncheck));
                } else if (qusType == 3) {
                    iv_item_icon.setImageDrawable(context.getDrawable(R.mipmap.cb_unselect));
                }
            }
            llt_answer_result.addView(v_answer_item_result);


        }


    }


}
