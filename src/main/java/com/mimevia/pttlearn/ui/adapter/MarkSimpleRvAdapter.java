/*
 * Renders a shorter form of the graded test card: a numbered title, a type label with the score,
 * and one inflated row per answer option. It has no correct answer, analysis, verdict or right and
 * wrong marks. BaseQuickAdapter calls convert for each bind, and convert empties the option
 * container and rebuilds it from the item's answersReult list. Each row shows a letter prefix and
 * a selected or unselected icon chosen by question type.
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

public class MarkSimpleRvAdapter extends BaseQuickAdapter<MarkTest, BaseViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Recreated on every convert call, so it only ever holds the option icon views of the item
     * bound last.
     */
    private ArrayList<ImageView> imglist2;

    /**
     * The inflater is taken from this.context through LAYOUT_INFLATER_SERVICE, so construction
     * needs a context that can supply it.
     */
    public MarkSimpleRvAdapter(List<MarkTest> demoInfos, Context context) {
        super(R.layout.item_rv_mark_simple, demoInfos);
        this.context = context;
        if(null==context){
            this.context=mContext;
        }
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkTest testResult) {
        // Layout positions start at 0, so the first item's title reads "1. " followed by its name.
        int position = helper.getLayoutPosition() + 1;
        helper.setText(R.id.tv_question_title_mark_item, position + ". " + testResult.getTestName());
        //单选题、多选题、判断题

        TextView tvQuestionType=(TextView) helper.getView(R.id.tv_question_type_mark_item);

        // Types 1, 2 and 3 each get a label followed by the score. Any other value sets no text on
        // this view.
        int questionType=testResult.getQuestionType();
        if (questionType==1){
            tvQuestionType.setText("【单选题】"+testResult.getScore()+"分");
        }else if (questionType==2){
            tvQuestionType.setText("【多选题】"+testResult.getScore()+"分");
        }else if (questionType==3){
            tvQuestionType.setText("【判断题】"+testResult.getScore()+"分");
        }

        LinearLayout optionContainer=helper.getView(R.id.llt_option_container_mark_item);
        // Clearing first stops the option rows of a recycled card's previous item from staying
        // above the new ones.
        optionContainer.removeAllViews();
        List<MarkTest.AnswersReultBean> answersReult = testResult.getAnswersReult();
        //已选选项字符串
        String  optionStr="";
        imglist2 = new ArrayList<>();
        // Indexes 0 to 10 map to the prefixes A. to K.; from index 11 the prefix is empty.
        // Example: j = 4 shows "E." followed by the content.
        for (int j = 0; j < answersReult.size(); j++) {
            View v = layoutInflater.inflate(R.layout.v_answer_item_result_simple, null);
            TextView tvAnswer = v.findViewById(R.id.tv_answer_item);
            ImageView ivItemIcon = v.findViewById(R.id.iv_item_icon);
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

            // Chosen options add their letter to optionStr, with a comma before every letter but
            // the first. Example: options 1 and 3 chosen give "B,D".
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
            // Appending in loop order keeps each row in line with its letter.
            optionContainer.addView(v);
        }
    }
}
