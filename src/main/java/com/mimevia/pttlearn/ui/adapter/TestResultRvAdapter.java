/*
 * Renders a graded question in a test result list: a numbered title, a type label with its score,
 * and one inflated row per option. Each option row carries a letter, a selection icon and a right
 * or wrong mark. After the rows come a verdict, the score earned, the correct answer and an
 * explanation. While the rows are built, the letters of the selected options are joined into a
 * comma-separated string. The verdict compares that string exactly with getAnswerOptions.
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
import com.mimevia.pttlearn.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TestResultRvAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    private Context context;
    private List<ArrayList<ImageView>> imglist = new ArrayList<>();
    /**
     * Replaced by a new list on every bind and filled with the option icon views of the question
     * bound most recently.
     */
    private ArrayList<ImageView> imglist2;
    private LayoutInflater layoutInflater;


    public TestResultRvAdapter(List<QuestionBean> data, Context context) {
        super(R.layout.item_rv_test_result, data);
        // The inflater is fetched once from the context and reused for every option row of every
        // bind.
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
        // The number comes from the holder's layout position plus one, so the first row reads "1.
        // " followed by the title.
        helper.setText(R.id.tv_question_title_result, layoutPosition + 1 + ". " + item.getQusTitle());


        int qusType = item.getQusType();
        // A type other than 1, 2 or 3 leaves the label untouched, so it keeps whatever the
        // recycled view showed.
        if (qusType == 1) {
            helper.setText(R.id.tv_question_type_result, "【单选题】" + item.getScore() + "分");//qusType:1单选  2多选 3判断
        } else if (qusType == 2) {
            helper.setText(R.id.tv_question_type_result, "【多选题】" + item.getScore() + "分");//qusType:1单选  2多选 3判断
        } else if (qusType == 3) {
            helper.setText(R.id.tv_question_type_result, "【判断题】" + item.getScore() + "分");//qusType:1单选  2多选 3判断
        }

        LinearLayout llt_answer_result = helper.getView(R.id.llt_answer_result);
        // Emptying the container first keeps a recycled row from piling up option rows from
        // earlier binds.
        llt_answer_result.removeAllViews();

        List<QuestionBean.ItemBean> itemBeans = item.getItemBeans();
        imglist2 = new ArrayList<>();

        String writeAnswer = "";
        for (int i = 0; i < itemBeans.size(); i++) {
            // Each option gets a freshly inflated view with no parent, so its icons start from the
            // layout defaults instead of a previous bind's state.
            View v_answer_item_result = layoutInflater.inflate(R.layout.v_answer_item_result, null);
            TextView tv_answer_item = v_answer_item_result.findViewById(R.id.tv_answer_item);
            ImageView iv_item_icon = v_answer_item_result.findViewById(R.id.iv_item_icon);
            ImageView iv_right_wrong = v_answer_item_result.findViewById(R.id.iv_right_wrong);//选项对错图标

            QuestionBean.ItemBean itemBean = itemBeans.get(i);
            imglist2.add(iv_item_icon);
            String option = "";
            // Letters run from A to K for indexes 0 to 10; an option at index 11 or later gets an
            // empty prefix.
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

            boolean ans_isCorrect = itemBean.isAns_IsCorrect();//判断当前项是“对”“错”
            // A correct option gets the right mark whether or not it was chosen, so the result
            // shows every correct option.
            if (ans_isCorrect) {
                iv_right_wrong.setImageDrawable(context.getDrawable(R.mipmap.ic_right));
            }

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


                //设置选中此项是错误的图标
                if (!ans_isCorrect) {
                    iv_right_wrong.setImageDrawable(context.getDrawable(R.mipmap.ic_wrong));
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
                // Options that were not chosen get the unselected icon for the question type; a
                // type other than 1, 2 or 3 keeps the layout's default icon.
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

        //正确答案
        String answerOptions = item.getAnswerOptions();
        TextView tv_answer_right_or_wrong = helper.getView(R.id.tv_answer_right_or_wrong);
        LogUtils.d("writeAnswer:" + writeAnswer + ",answerOptions:" + answerOptions);
        // The check is an exact string match: "A,C" matches only "A,C", not "C,A" or "A, C". The
        // score shown is either the full getScore value or 0, with no partial credit.
        if (writeAnswer.equals(answerOptions)) {
            tv_answer_right_or_wrong.setText("回答正确");
            tv_answer_right_or_wrong.setTextColor(context.getResources().getColor(R.color.greenBtn));
            helper.setText(R.id.tv_get_score, "(得分:" + item.getScore() + "分)");
        } else {
            tv_answer_right_or_wrong.setText("回答错误");
            tv_answer_right_or_wrong.setTextColor(context.getResources().getColor(R.color.exitRed));
            helper.setText(R.id.tv_get_score, "(得分:0分)");
        }
        helper.setText(R.id.tv_true_option, "正确答案: " + answerOptions);
        String analyze = item.getAnalyze();
        // A null or empty explanation is shown as 无, so the label never ends with an empty value.
        if (TextUtils.isEmpty(analyze)) {
            helper.setText(R.id.tv_analyze, "解析: " + "无");
        } else {
            helper.setText(R.id.tv_analyze, "解析: " + analyze);
        }


    }


}
