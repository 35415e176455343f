/*
 * Renders graded test results. Each MarkTest becomes a card with a numbered title, a type label
 * with its score, the correct answer, the analysis, a right or wrong verdict with the points
 * earned, and one inflated row per answer option. BaseQuickAdapter calls convert for each bind.
 * convert empties the option container and rebuilds it, so a recycled card never keeps another
 * item's rows. Each option row gets a letter prefix, marks for correct and wrongly chosen options,
 * and a selected or unselected icon chosen by question type.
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
import com.mimevia.pttlearn.bean.MarkTest;

import java.util.ArrayList;
import java.util.List;

public class MarkRvAdapter extends BaseQuickAdapter<MarkTest, BaseViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Recreated on every convert call, so it only ever holds the option icon views of the item
     * bound most recently.
     */
    private ArrayList<ImageView> imglist2;

    /**
     * The given layoutInflater is stored as is and inflates every option row in convert, so it has
     * to be non-null.
     */
    public MarkRvAdapter(List<MarkTest> demoInfos, Context context, LayoutInflater layoutInflater) {
        super(R.layout.item_rv_mark, demoInfos);
        if(null==context){
            this.context=mContext;
        }else{
            this.context = context;
        }
        this.layoutInflater = layoutInflater;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkTest testResult) {
        // Layout positions start at 0, so adding 1 numbers titles from 1: the item at position 0
        // is shown as "1. " followed by its name.
        int position = helper.getLayoutPosition() + 1;
        helper.setText(R.id.tv_question_title_mark_item, position + ". " + testResult.getTestName());
        //单选题、多选题、判断题

        TextView tvQuestionType=(TextView) helper.getView(R.id.tv_question_type_mark_item);

        // Types 1, 2 and 3 each get their own label with the item's score appended. Any other
        // value sets no text on this view.
        int questionType=testResult.getQuestionType();
        if (questionType==1){
            tvQuestionType.setText("【单选题】"+testResult.getScore()+"分");
        }else if (questionType==2){
            tvQuestionType.setText("【多选题】"+testResult.getScore()+"分");
        }else if (questionType==3){
            tvQuestionType.setText("【判断题】"+testResult.getScore()+"分");
        }

        //正确答案
        helper.setText(R.id.tv_true_answer_mark_item, testResult.getTrueAnswer());
        //解析
        helper.setText(R.id.tv_analysis_mark_item, testResult.getAnalysis());

        //判断对错及得分
        TextView trueWrong=(TextView) helper.getView(R.id.tv_answer_true_or_false_mark_item);
        TextView score=(TextView) helper.getView(R.id.tv_score_mark_item);
        // A correct answer shows the full question score in the green color, and a wrong one shows
        // 0 in the red color.
        if (testResult.isTrue() == true) {
            trueWrong.setText("回答正确");
            trueWrong.setTextColor(context.getResources().getColor(R.color.greenBtn));

            score.setText("(得分: "+ testResult.getScore()+")");
        } else {
            trueWrong.setText("回答错误");
            trueWrong.setTextColor(context.getResources().getColor(R.color.exitRed));

            score.setText("(得分: 0)");
        }

        LinearLayout optionContainer=helper.getView(R.id.llt_option_container_mark_item);
        // Holders are recycled, so without this the option rows of a previously bound item would
        // stay and the new ones would pile up under them.
        optionContainer.removeAllViews();
        List<MarkTest.AnswersReultBean> answersReult = testResult.getAnswersReult();
        //已选选项字符串
        String  optionStr="";
        imglist2 = new ArrayList<>();
        // Indexes 0 to 10 get the prefixes A. to K.; from index 11 the prefix stays empty and only
        // the content is shown. Example: j = 2 shows "C." followed by the option's content.
        for (int j = 0; j < answersReult.size(); j++) {
            View v = layoutInflater.inflate(R.layout.v_answer_item_result, null);
            TextView tvAnswer = v.findViewById(R.id.tv_answer_item);
            ImageView ivItemIcon = v.findViewById(R.id.iv_item_icon);
            ImageView ivRightWrong = v.findViewById(R.id.iv_right_wrong);
            MarkTest.AnswersReultBean answersReultBean = answersReult.get(j);
            imglist2.add(ivItemIcon);
            //选项字母前缀
            String answerPrefix="";
            if (j == 0) {
                answerPrefix = "A.";
            } else if (j == 1) {
                answerPrefix = "B.";
            } else if (j == 2) {
                answerPrefix = "C.";
            } else if (j == 3) {
                answerPrefix = "D.";
            } else if (j == 4) {
                answerPrefix = "E.";
            }else if (j == 5) {
                answerPrefix = "F.";
            }else if (j == 6) {
                answerPrefix = "G.";
            }else if (j == 7) {
                answerPrefix = "H.";
            }else if (j == 8) {
                answerPrefix = "I.";
            }else if (j == 9) {
                answerPrefix = "J.";
            }else if (j == 10) {
                answerPrefix = "K.";
            }

            tvAnswer.setText(answerPrefix + answersReultBean.getContent());

            //对的标识
            if(answersReultBean.getIsRight()==1){
                ivRightWrong.setImageDrawable(mContext.getDrawable(R.mipmap.ic_right));
            }
            // optionStr collects the letters of chosen options, joined by commas: the first chosen
            // letter is written bare and later ones get a leading comma. Example: options 0 and 2
            // chosen gives "A,C". Indexes above 10 add nothing.
            if (answersReultBean.isSelect()) {
                //是选中状态
                if(TextUtils.isEmpty(optionStr)){
                    if (j == 0) {
                        optionStr = "A";
                    } else if (j == 1) {
                        optionStr = "B";
                    } else if (j == 2) {
                        optionStr = "C";
                    } else if (j == 3) {
                        optionStr = "D";
                    } else if (j == 4) {
                        optionStr = "E";
                    }else if (j == 5) {
                        optionStr = "F";
                    }else if (j == 6) {
                        optionStr = "G";
                    }else if (j == 7) {
                        optionStr = "H";
                    }else if (j == 8) {
                        optionStr = "I";
                    }else if (j == 9) {
                        optionStr = "J";
                    }else if (j == 10) {
                        optionStr = "K";
                    }
                }else{
                    if (j == 0) {
                        optionStr += ",A";
                    } else if (j == 1) {
                        optionStr +=",B";
                    } else if (j == 2) {
                        optionStr += ",C";
                    } else if (j == 3) {
                        optionStr += ",D";
                    } else if (j == 4) {
                        optionStr += ",E";
                    } else if (j == 5) {
                        optionStr += ",F";
                    } else if (j == 6) {
                        optionStr += ",G";
                    } else if (j == 7) {
                        optionStr += ",H";
                    } else if (j == 8) {
                        optionStr += ",I";
                    } else if (j == 9) {
                        optionStr += ",J";
                    } else if (j == 10) {
                        optionStr += ",K";
                    }
                }
                // Only a chosen option with isRight 0 gets the wrong mark. A chosen correct option
                // keeps the right mark, and an unchosen wrong one shows neither mark.
                if(answersReultBean.getIsRight()==0){
                    ivRightWrong.setImageDrawable(mContext.getDrawable(R.mipmap.ic_wrong));

                }
                //1单选 2多选 3判断
                if (questionType == 1) {
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.ic_rb_already_select));
                } else if (questionType == 2) {
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.ic_cb_already_select));
                } else if (questionType == 3) {
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.ic_rb_already_select));
                }
            } else {
                //不是选中状态
                if (questionType == 1) {
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.cb_unselect));
                } else if (questionType == 2) {
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.rb_uncheck));
                } else if (questionType == 3) {
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.cb_unselect));
                }
            }
            // Rows are appended in list order, so their on-screen order matches the letters given
            // above.
            optionContainer.addView(v);
        }
    }
}
