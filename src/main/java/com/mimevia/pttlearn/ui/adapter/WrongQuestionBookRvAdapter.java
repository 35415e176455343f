/*
 * Renders each wrong-answer record as a numbered question with its type and score, the correct
 * answer, the analysis, and a set of option rows inflated into a container on every bind. The loop
 * labels each option A to K by its index and marks the correct option with a tick. For each option
 * the user chose, it appends the letter to a comma-separated string, marks the option with a cross
 * if it is wrong, and shows a selected icon that depends on the question type. The layout inflater
 * comes from the context passed to the constructor, and drawables are loaded through the adapter's
 * bound context.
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
import com.mimevia.pttlearn.bean.WrongQuestionMyEntity;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionBookRvAdapter extends BaseQuickAdapter<WrongQuestionMyEntity, BaseViewHolder> {

    /**
     * Fetched once from the constructor's context and reused to inflate every option row in every
     * bind.
     */
    private LayoutInflater layoutInflater;
    /**
     * Replaced on each bind with the option icons of the question being bound, in option order.
     */
    private ArrayList<ImageView> imageList;

    public WrongQuestionBookRvAdapter(List<WrongQuestionMyEntity> dataList,Context context){
        super(R.layout.item_rv_wrong_question_book,dataList);
        layoutInflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionMyEntity item) {
        //问题title
        String testName = item.getTestName();
        // Integer addition runs before the string join, so layout position 0 gives 0+1=1 and reads
        // "1. " followed by the test name.
        helper.setText(R.id.tv_question_title_wrong_question_item,helper.getLayoutPosition()+1 + ". " + testName);
        //问题类型
        int questionType = item.getQuestionType();//1是单选，2是多选，3是判断
        TextView tvQuestionType = helper.getView(R.id.tv_question_type_wrong_question_item);
        // A type other than 1, 2 or 3 leaves the type label untouched, so a recycled row keeps its
        // previous text.
        if (questionType == 1) {
            tvQuestionType.setText("【单选题】"+item.getScore()+"分");
        }else if (questionType == 2) {
            tvQuestionType.setText("【多选题】"+item.getScore()+"分");
        }else if (questionType == 3) {
            tvQuestionType.setText("【判断题】"+item.getScore()+"分");
        }
        //正确答案
        helper.setText(R.id.tv_true_answer,item.getTrueOption());
        //分析
        helper.setText(R.id.tv_analysis,item.getAnalysis());
        //集合
        LinearLayout linearLayout = helper.getView(R.id.llt_option_container_wrong_question_item);

        // The list is iterated without a null check, so a record is expected to carry a non-null
        // answer list.
        List<WrongQuestionMyEntity.AnswersReultBean> answersReult = item.getAnswersReult();

        imageList = new ArrayList<>();

        // Clearing first keeps option rows from a recycled row from piling up under the new
        // question.
        linearLayout.removeAllViews();
        String userOption = "";
        //动态添加
        for (int i = 0 ;i<answersReult.size() ;i++) {
            // With a null parent the row is inflated without the container's layout parameters, so
            // the root's layout_ attributes are not applied.
            View view =layoutInflater.inflate(R.layout.v_answer_item_result,null);//引入另一个布局进来
            TextView tvAnswer = view.findViewById(R.id.tv_answer_item);
            ImageView ivItemIcon = view.findViewById(R.id.iv_item_icon);
            ImageView iv_right_wrong = view.findViewById(R.id.iv_right_wrong);

            WrongQuestionMyEntity.AnswersReultBean bean = answersReult.get(i);

            imageList.add(ivItemIcon);
            //ABCD
            String optionAnswer = "";
            // Labels cover indexes 0 to 10 (A to K). A twelfth or later option gets an empty
            // prefix and shows only its content.
            if(i == 0){
                optionAnswer = "A.";
            }else if(i == 1){
                optionAnswer = "B.";
            }else if(i == 2){
                optionAnswer = "C.";
            }else if(i == 3){
                optionAnswer = "D.";
            }else if(i == 4){
                optionAnswer = "E.";
            }else if(i == 5){
                optionAnswer = "F.";
            }else if(i == 6){
                optionAnswer = "G.";
            }else if(i == 7){
                optionAnswer = "H.";
            }else if(i == 8){
                optionAnswer = "I.";
            }else if(i == 9){
                optionAnswer = "J.";
            }else if(i == 10){
                optionAnswer = "K.";
            }
            tvAnswer.setText(optionAnswer + bean.getContent());
            int isRight = bean.getIsRight();
            // The tick depends only on isRight 1, whether or not the option was chosen. Because
            // every row is freshly inflated, other rows keep the layout's default image.
            if(isRight == 1){//判断对还是错误
                iv_right_wrong.setImageDrawable(mContext.getDrawable(R.mipmap.ic_right));
            }
            //判断是否选择
            if (bean.isSelect()) {//选择了
                //拼接
                if (TextUtils.isEmpty(userOption)) {
                    if (i == 0) {
                        userOption = "A";
                    }else if (i == 1) {
                        userOption = "B";
                    }else if (i == 2) {
                        userOption = "C";
                    }else if (i == 3) {
                        userOption = "D";
                    }else if (i == 4) {
                        userOption = "E";
                    }else if (i == 5) {
                        userOption = "F";
                    }else if (i == 6) {
                        userOption = "G";
                    }else if (i == 7) {
                        userOption = "H";
                    }else if (i == 8) {
                        userOption = "I";
                    }else if (i == 9) {
                        userOption = "J";
                    }else if (i == 10) {
                        userOption = "K";
                    }
                }else{
                    if (i == 0) {
                        userOption = userOption + ",A";
                    }else if (i == 1) {
                        userOption = userOption + ",B";
                    }else if (i == 2) {
                        userOption = userOption + ",C";
                    }else if (i == 3) {
                        userOption = userOption + ",D";
                    }else if (i == 4) {
                        userOption = userOption + ",E";
                    }else if (i == 5) {
                        userOption = userOption + ",F";
                    }else if (i == 6) {
                        userOption = userOption + ",G";
                    }else if (i == 7) {
                        userOption = userOption + ",H";
                    }else if (i == 8) {
                        userOption = userOption + ",I";
                    }else if (i == 9) {
                        userOption = userOption + ",J";
                    }else if (i == 10) {
                        userOption = userOption + ",K";
                    }
                }

                // Only a chosen option with isRight 0 gets the cross, so a chosen correct option
                // keeps the tick set above.
                int isRight2 = bean.getIsRight();
                if(isRight2 == 0){//判断对还是错误
                    iv_right_wrong.setImageDrawable(mContext.getDrawable(R.mipmap.ic_wrong));
                }
                //1是单选，2是多选，3是判断
                if (questionType == 1) {//单选
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.ic_rb_already_select));
                }else if(questionType == 2){//多选
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.ic_cb_already_select));
                }else if(questionType == 3){//判断
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.ic_rb_already_select));
                }
            }else{
                //不是选择项
                if (questionType == 1) {//单选
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.cb_unselect));
                }else if(questionType == 2){//多选
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.rb_uncheck));
                }else if(questionType == 3){//判断
                    ivItemIcon.setImageDrawable(mContext.getDrawable(R.mipmap.cb_unselect));
                }
            }
            //添加view
            linearLayout.addView(view);
        }

    }
}
