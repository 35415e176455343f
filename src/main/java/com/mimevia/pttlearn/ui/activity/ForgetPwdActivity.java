/*
 * Runs one form for registering, resetting a password or changing it, with the mode picked by the
 * "type" intent extra. Opening the screen inserts an "enter" page-tracking row through
 * PageTableDao, and onDestroy inserts a matching "leave" row with the stay duration; both rows use
 * inTimeMills. Asking for a code posts the phone number, disables the code button and starts a
 * 60-second countdown whose end enables it again. Submitting checks the code and password, then
 * posts to an endpoint chosen by type. All requests are tagged with the activity so onDestroy can
 * cancel them.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

public class ForgetPwdActivity extends BaseActivity {
	/**
	 * 重置密码
	 */

	@BindView(R.id.tv_reset_pwd_or_register_pwd)
	TextView tvResetPwdOrRegisterPwd;
	@BindView(R.id.et_telephone)
	EditText etTelephone;
	@BindView(R.id.et_pwd)
	EditText etPwd;
	@BindView(R.id.et_auth_code)
	EditText etAuthCode;
	@BindView(R.id.tv_get_auth_code)
	TextView tvGetAuthCode;
	@BindView(R.id.iv_hide_or_show_pwd)
	ImageView ivHideOrShowPwd;
	@BindView(R.id.tv_pwd_text)
	TextView tvPwdText;
	@BindView(R.id.btn_reset_pwd)
	Button btnResetPwd;
	@BindView(R.id.llt_get_auth_code)
	LinearLayout lltGetAuthCode;
	/**
	 * register：注册；reset：重置密码；fix：修改
	 */
	private String type;
	/**
	 * False while the password field is masked; the eye icon flips it in onViewClicked.
	 */
	private boolean isShowPwd;
	//用户通过点击分享来到此注册页，inviteId即为分享人Id
	private String inviteId;

	/**
	 * 开始时间
	 */
	private  long inTimeMills;

	/**
	 * 倒计时
	 */
	private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division of the remaining time, e.g. 45,800 ms left shows "45S 获取".
			long seconds = millisUntilFinished / 1000;
			tvGetAuthCode.setText(seconds+"S 获取");
			tvGetAuthCode.setTextColor(getResources().getColor(R.color.textGray));
		}

		@Override
		public void onFinish() {
			// Restores the label and enables the code layout again, which onViewClicked disabled
			// when it started the countdown.
			LogUtils.d("倒计时结束");
			tvGetAuthCode.setText("重新获取");
			tvGetAuthCode.setTextColor(getResources().getColor(R.color.greenBtn));
			lltGetAuthCode.setClickable(true);
			lltGetAuthCode.setEnabled(true);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd);
		// Binding must come before initData, which writes text into the bound views.
		ButterKnife.bind(this);
		initImmersionBar();

		// initDb sets inTimeMills, which onDestroy needs for the duration and for the life id of
		// the leave row.
		initDb();

		initData();
	}

	/**
	 * 初始化数据库
	 */
	private void initDb() {
		//记录进入时间
		inTimeMills = System.currentTimeMillis();

		// Inserts the "enter" row. onDestroy inserts the "leave" row with the same page fields.
		PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
		PageTable pageTable = new PageTable();

		pageTable.setPageName("忘记密码");
		pageTable.setPageId("63");
		pageTable.setIdentification("forgotpassword");

		pageTable.setClassName("ForgetPwdActivity");
		// Takes the shared MyApplication counter and then increments it, so the next row from any
		// page gets the next index.
		pageTable.setPageIndex(MyApplication.pageIndex + "");
		MyApplication.pageIndex++;
		pageTable.setPageParam("");

		pageTable.setAccountId(MyApplication.accId);
		pageTable.setCompanyId(MyApplication.companyId);
		pageTable.setStatus("进入");
		// Stored in whole seconds, e.g. 12,345,678 ms gives "12345".
		pageTable.setTimestamp("" + inTimeMills / 1000);
		// The enter row always records zero seconds; the leave row carries the real duration.
		pageTable.setSecond("0");
		pageTable.setRemark("");
		// Life id is the account plus the entry second. The leave row uses the same second.
		pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
		pageTableDao.insert(pageTable);
	}

	private void initData() {
		// For a null or unknown type, none of the branches match, and the title and password label
		// keep their layout text.
		type = getIntent().getStringExtra("type");
		if ("register".equals(type)) {
			tvResetPwdOrRegisterPwd.setText("注册账号");
			tvPwdText.setText("密码");
		} else if ("reset".equals(type)) {
			tvResetPwdOrRegisterPwd.setText("重置密码");
			tvPwdText.setText("新密码");
		} else if ("fix".equals(type)) {
			tvResetPwdOrRegisterPwd.setText("修改密码");
			tvPwdText.setText("新密码");
		}
		// Pre-fills the phone number saved under "TELEPHONE_NUM" and moves the cursor to its end.
		String phone = SPUtils.getString(ForgetPwdActivity.this, "TELEPHONE_NUM", "");
		if (!TextUtils.isEmpty(phone)) {
			etTelephone.setText(phone);
			etTelephone.setSelection(phone.length());
		}
	}

	@OnClick({R.id.iv_back_reset_pwd, R.id.llt_get_auth_code, R.id.btn_reset_pwd, R.id.iv_hide_or_show_pwd})
	public void onViewClicked(View view) {
		// Clicks that isFastClick reports as too quick are dropped here.
		if (!BtnFastClickUtils.isFastClick()) {
			switch (view.getId()) {
				case R.id.iv_back_reset_pwd:
					finish();
					break;
				case R.id.llt_get_auth_code:
					String phone = etTelephone.getText().toString().trim();
					// Any trimmed input of 11 or more characters is accepted. No digit check is
					// made.
					if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
						getResetCode(phone);
						// The button is disabled and the countdown starts as soon as the request
						// is sent, without waiting for the reply; onFinish enables the button
						// again.
						lltGetAuthCode.setClickable(false);
						lltGetAuthCode.setEnabled(false);
						countDownTimer.start();
					} else {
						ToastUtils.showLong("请输入正确的手机号");
					}
					break;
				case R.id.btn_reset_pwd:
					submitNewPwdToServer();
					break;
				case R.id.iv_hide_or_show_pwd:
					String pwd = etPwd.getText().toString().trim();
					// Shown switches to masked using the text class plus the password variation;
					// masked switches to the visible-password type. The cursor is then moved back
					// to the end of the text.
					if (isShowPwd) {
						isShowPwd = false;
						ivHideOrShowPwd.setImageDrawable(getDrawable(R.mipmap.ic_show_pwd));
						etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
					} else {
						ivHideOrShowPwd.setImageDrawable(getDrawable(R.mipmap.ic_hide_pwd));
						etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						isShowPwd = true;
					}
					if (!TextUtils.isEmpty(pwd)) {
						etPwd.setSelection(pwd.length());
					}
					break;
			}
		}
	}

	/**
	 * 获取验证码
	 *
	 * @param phone
	 */
	private void getResetCode(String phone) {
		// The activity tag lets cancelTag in onDestroy drop this request if it is still pending.
		OkGo.<String>post("https://api.learn.example:8021/api/Study/S003")
				.tag(this)
				.params("phone", phone)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.d("获取验证码成功:" + response.body());
						Gson gson = new Gson();
						CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
						// Gson gives null for an empty body, and in that case no toast is shown.
						if (commonResponse != null) {
							int code = commonResponse.getCode();
							// Here 0 means the code was sent and 3 asks the user to log in again;
							// any other code shows the server message.
							if (code == 0) {
								ToastUtils.showLong("验证码已发送");
							} else if (code == 3) {
								ReLoginUtils.needReLogin(ForgetPwdActivity.this, commonResponse.getMessage());
							} else {
								ToastUtils.showLong(commonResponse.getMessage());
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// Failures are only logged, and the countdown keeps running.
						LogUtils.d("获取验证码失败:" + response.body());
					}
				});
	}

	/**
	 * 提交新密码
	 */
	private void submitNewPwdToServer() {
		String phone = etTelephone.getText().toString().trim();
		String pwd = etPwd.getText().toString().trim();
		String authCode = etAuthCode.getText().toString().trim();

		// Checks run in order: code present, password present, then password length 6 to 20 after
		// trimming. The first check that fails shows a toast and stops, e.g. "abc12" has 5
		// characters and is rejected.
		if (TextUtils.isEmpty(authCode)) {
			ToastUtils.showLong("请输入验证码");
			return;
		}

		if (TextUtils.isEmpty(pwd)) {
			ToastUtils.showLong("请输入密码");
			return;
		}
		if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtils.showLong("请设置6-20位数字字母密码");
			return;
		}
		String url = "";
		// Register posts to one endpoint and also reads the stored "SHARE_ID" as inviteId; reset
		// and fix share another endpoint.
		if ("register".equals(type)) {
			inviteId = SPUtils.getString(this, "SHARE_ID", "");
			url = "https://api.learn.example:8021/api/Study/S013";
		}else if ("reset".equals(type) || "fix".equals(type)) {
			url = "https://api.learn.example:8021/api/Study/S014";
		}
		OkGo.<String>post(url)
				.tag(this)
				.params("phone", phone)
				.params("code", authCode)
				.params("password", pwd)
				.params("inviteId", inviteId)
				.params("client", 1)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.d("提交重置密码:" + response.body());
						Gson gson = new Gson();
						CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
						if (commonResponse != null) {
							int code = commonResponse.getCode();
							if (code == 0) {
								//成功
								SPUtils.putString(ForgetPwdActivity.this, "PASSWORD", "");
								if ("register".equals(type)) {
									ToastUtils.showLong("注册成功");
									finish();
								} else if ("reset".equals(type)) {
									ToastUtils.showLong("重置密码成功,请使用新密码登录");
									finish();
								} else if ("fix".equals(type)) {
									ToastUtils.showLong("修改密码成功,请使用新密码登录");
									// Asks AppManager to finish the other activities, opens
									// LoginActivity, then finishes this screen.
									AppManager.getAppManager().finishAllExceptCurrent(ForgetPwdActivity.this);
									startActivity(new Intent(ForgetPwdActivity.this, LoginActivity.class));
									finish();
								}
							} else if (code == 2) {
								ReLoginUtils.needReLogin(ForgetPwdActivity.this, commonResponse.getMessage());
							} else {
								ToastUtils.showLong(commonResponse.getMessage());
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LogUtils.d("提交重置密码onError:" + response.body());
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		//记录页面停留时间
		PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
		// Leave row: the same life id as the enter row pairs the two, and Second holds the stay
		// time.
		PageTable pageTable = new PageTable();

		pageTable.setPageName("忘记密码");
		pageTable.setPageId("63");
		pageTable.setIdentification("forgotpassword");

		pageTable.setClassName("ForgetPwdActivity");
		pageTable.setPageParam("");
		pageTable.setPageIndex(MyApplication.pageIndex + "");
		MyApplication.pageIndex++;

		pageTable.setAccountId(MyApplication.accId);
		pageTable.setCompanyId(MyApplication.companyId);
		pageTable.setStatus("离开");

		long timeMillis = System.currentTimeMillis();
		long durationMills = timeMillis - inTimeMills;
		pageTable.setTimestamp("" + timeMillis / 1000);
		// The stay time in milliseconds is divided by 1000.0 through ArithUtil.div with scale
		// argument 3.
		pageTable.setSecond("" +  ArithUtil.div(durationMills, 1000.0, 3));
		pageTable.setRemark("");
		pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
		pageTableDao.insert(pageTable);
		// Cancels any pending code or submit request and stops the countdown, so their callbacks
		// no longer reach this activity.
		OkGo.getInstance().cancelTag(this);
		countDownTimer.cancel();
	}
}
