/*
 * Receives callbacks from the WeChat SDK for this app. onCreate and onNewIntent pass each incoming
 * intent to the IWXAPI, which calls back onReq for requests that start in WeChat and onResp for
 * the results of calls this app made. onReq turns a shared message's extInfo text into a screen to
 * open, chosen by prefix, and otherwise asks the app server to resolve it as a share id. onResp
 * exchanges a successful sign-in code for an access token and openId, then either checks phone
 * binding and logs in through the app server or posts an EventBus event, depending on
 * MyApplication.wxType; share results finish the activity, and two share types also post events.
 * State is shared with the rest of the app through SPUtils keys (TOKEN, SHARE_ID, isRegister,
 * WX_OPEN_ID and the login profile fields) and MyApplication statics.
 */
package com.mimevia.pttlearn.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AccessTokenResult;
import com.mimevia.pttlearn.bean.CheckWxParam;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.ShareData;
import com.mimevia.pttlearn.bean.ShareTagBean;
import com.mimevia.pttlearn.bean.WxLoginResult;
import com.mimevia.pttlearn.ui.activity.EBookActivity;
import com.mimevia.pttlearn.ui.activity.InviteNewHelpActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.TopTenActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.WriteFarmAddressActivity;
import com.mimevia.pttlearn.ui.activity.WxRegisterActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.forum.WatchBlockListActivity;
import com.mimevia.pttlearn.ui.activity.forum.WatchThreadVideoOrNormalActivity;
import com.mimevia.pttlearn.ui.activity.vip.CouponExchangeActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.activity.web.WebAgentLiveHogsActivity;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * SDK handle created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate
	 * having run first.
	 */
	private IWXAPI api;
	/**
	 * Assigned only by showProgressDialog and cleared only by dismissProgressDialog.
	 */
	private ProgressDialog mPDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be the app id registered with WeChat for this package; the same id is sent again in
		// the token request in getAccessToken.
		String wxId = "YOUR_WX_APP_ID";
		api = WXAPIFactory.createWXAPI(this, wxId, false);

		// handleIntent dispatches to onReq or onResp on this call; an exception is printed and
		// swallowed so the activity is still registered with AppManager below.
		try {
			api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one rather than the one
		// that first created the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtils.d("onReq:" + req.getType() + "," + req.openId + "," + req.transaction);

		// Only show-message requests are acted on; every other request type just finishes the
		// activity.
		switch (req.getType()) {
			// WeChat asks the app to show a message that was shared from it
			case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
				goToShowMsg((ShowMessageFromWX.Req)req);
				break;
			default:
				break;
		}
		// Runs after goToShowMsg returns, so the activity finishes even while the asynchronous
		// share-id lookup is still in flight; that lookup's callback still uses this activity as
		// its context.
		finish();
	}

	/**
	 * The message's media object must be a WXAppExtendObject, because the cast throws for any
	 * other type. Prefixes of extInfo are tested in a fixed order and the first match wins. Each
	 * branch strips its prefix with replace, which removes every occurrence and not only the
	 * leading one; for example "shareId=ab12" yields "ab12".
	 */
	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		WXMediaMessage message = showReq.message;
		WXAppExtendObject wxAppExtendObject = (WXAppExtendObject) message.mediaObject;

		// This text is built only for the debug log below and does not affect routing.
		StringBuilder msg = new StringBuilder();
		msg.append("description: ");
		msg.append(message.description);
		msg.append("\n");
		msg.append("extInfo: ");
		msg.append(wxAppExtendObject.extInfo);
		msg.append("\n");
		msg.append("filePath: ");
		msg.append(wxAppExtendObject.filePath);

		LogUtils.d("msg:" + msg);
		String extInfo = wxAppExtendObject.extInfo;
		// A null or empty extInfo skips every prefix test and opens MainActivity.
		if(!TextUtils.isEmpty(extInfo)){
			if(extInfo.startsWith("shareId=")){
				String shareId = extInfo.replace("shareId=", "");
				LogUtils.d("shareId:" + shareId);
				// The share id is saved under SHARE_ID before MainActivity starts, so it is
				// already stored when that screen opens.
				SPUtils.putString(WXEntryActivity.this,"SHARE_ID",shareId);

				Intent intent = new Intent(WXEntryActivity.this,MainActivity.class);
				startActivity(intent);
				finish();
			}
			else {
				// Only the prefix is checked here, so any text after it is ignored and nothing is
				// passed on except the "from" marker.
				if(extInfo.startsWith("reMenKeChen")){
					Intent intent = new Intent(WXEntryActivity.this,TopTenActivity.class);
					intent.putExtra("from","WX");
					startActivity(intent);
					finish();
				}
				else {
					if(extInfo.startsWith("merchandiseId=")){
						String merchandiseId = extInfo.replace("merchandiseId=", "");
						LogUtils.d("merchandiseId:" + merchandiseId);

						// parseInt throws NumberFormatException on a non-numeric id; for example
						// "merchandiseId=42" opens the video screen with the int 42.
						int id = Integer.parseInt(merchandiseId);
						Intent intent = new Intent(WXEntryActivity.this,WatchVideoNewActivity.class);
						intent.putExtra("merchandiseId",id);
						startActivity(intent);
						finish();
					}
					else{
						if(extInfo.startsWith("articleID=")){
							String articleId = extInfo.replace("articleID=", "");
							LogUtils.d("articleId:" + articleId);

							Intent intent = new Intent(WXEntryActivity.this,WatchAticleActivity.class);
							intent.putExtra("articleId",articleId);
							startActivity(intent);
							finish();
						}
						else{
							if(extInfo.startsWith("linkUrl=")){
								String linkUrl = extInfo.replace("linkUrl=", "");
								LogUtils.d("linkUrl:" + linkUrl);
								Intent intent = new Intent(WXEntryActivity.this, WatchWebActivity.class);
								intent.putExtra("introUrl",linkUrl);
								startActivity(intent);
								finish();
							}
							else{
								if(extInfo.startsWith("voteId=")){
									String voteId = extInfo.replace("voteId=", "");
									Intent intent = new Intent(WXEntryActivity.this, WatchWebActivity.class);
									// The vote screen always loads the same fixed page, and the
									// vote id travels as a separate extra.
									intent.putExtra("introUrl","http://app-host.example/h5/vote/index.html");
									intent.putExtra("voteId",voteId);
									startActivity(intent);
									finish();
								}
								else{
									if(extInfo.startsWith("tagId=")){
										// Expects exactly "tagId=<id>&level=<n>". For example
										// "tagId=7&level=2" splits into two parts and forwards
										// "7". With any other number of '&' parts no screen opens,
										// but the activity still finishes.
										String[] split = extInfo.split("&");
										if(split.length == 2){
											String tagId = split[0].replace("tagId=", "");
											String level = split[1].replace("level=", "");

											Intent intent = new Intent(WXEntryActivity.this,SpecialSubjectDetailNewActivity.class);
											intent.putExtra("tagId",tagId);
											startActivity(intent);
										}
										finish();
									}
									else{
										// This is the JSON form of the tag share. Gson maps it to
										// ShareTagBean, and malformed JSON throws
										// JsonSyntaxException. Only the tag id is forwarded.
										if(extInfo.startsWith("{\"tagId")){
											Gson gson = new Gson();
											ShareTagBean shareTagBean = gson.fromJson(extInfo, ShareTagBean.class);
											if(shareTagBean != null){
												String tagId = shareTagBean.getTagId();
												shareTagBean.getLevel();

												Intent intent = new Intent(WXEntryActivity.this,SpecialSubjectDetailNewActivity.class);
												intent.putExtra("tagId",tagId);
												startActivity(intent);
											}
											finish();
										}
										else{
											if(extInfo.startsWith("threadId=")){
												// A bare "threadId=" with no id opens the forum
												// home; otherwise the rest of the text is sent as
												// thread_id to the thread screen.
												if("threadId=".equals(extInfo)){
													Intent intent = new Intent(WXEntryActivity.this,ForumActivity.class);
													intent.putExtra("from","WX");
													startActivity(intent);
													finish();
												}
												else{
													String threadId = extInfo.replace("threadId=", "");
													Intent intent = new Intent(WXEntryActivity.this,WatchThreadVideoOrNormalActivity.class);
													intent.putExtra("thread_id",threadId);
													intent.putExtra("from","WX");
													startActivity(intent);
													finish();
												}
											}
											else{
												if(extInfo.startsWith("subPage=")){
													// Mirrors the thread case: an empty "subPage=" opens
													// the forum home, and a value opens that block's
													// list as blockId.
													if("subPage=".equals(extInfo)){
														Intent intent = new Intent(WXEntryActivity.this,ForumActivity.class);
														intent.putExtra("from","WX");
														startActivity(intent);
														finish();
													}
													else{
														String subPageId = extInfo.replace("subPage=", "");
														Intent intent = new Intent(WXEntryActivity.this,WatchBlockListActivity.class);
														intent.putExtra("blockId",subPageId);
														intent.putExtra("from","WX");
														startActivity(intent);
														finish();
													}
												}
												else{
													if(extInfo.startsWith("orderJupApp@@")){
														// Everything after the "@@" marker is handed to the
														// points shop screen as the url to load.
														String orderJupApp = extInfo.replace("orderJupApp@@", "");
														Intent intent = new Intent(WXEntryActivity.this, IntegralShopActivity.class);
														intent.putExtra("url",orderJupApp);
														intent.putExtra("from","WX");
														startActivity(intent);
														finish();
													}
													else{
														if(extInfo.startsWith("CouponInfoCode=")){
															String CouponInfoCode = extInfo.replace("CouponInfoCode=", "");
															Intent intent = new Intent(WXEntryActivity.this,CouponExchangeActivity.class);
															intent.putExtra("couponInfoCode",CouponInfoCode);
															intent.putExtra("from","WX");
															startActivity(intent);
															finish();
														}
														else{
															// This prefix is not caught by the "CouponInfoCode="
															// test above, because the character after
															// "CouponInfoCode" is 'B' here rather than '='.
															if(extInfo.startsWith("CouponInfoCodeBook=0")){
																startActivity(new Intent(WXEntryActivity.this,EBookActivity.class));
																finish();
															}
															else{
																if(extInfo.startsWith("essayId=")){
																	Intent intent = new Intent(WXEntryActivity.this, WebAgentLiveHogsActivity.class);
																	// The essay id is appended to the page address as
																	// its id query parameter instead of being sent as a
																	// separate extra.
																	intent.putExtra("urlLink","https://app-host.example/H5/PigQiHuo/book.html?id="+extInfo.replace("essayId=",""));
																	startActivity(intent);
																	finish();
																}
																else{
																	if(extInfo.startsWith("logId=")){
																		String logId = extInfo.replace("logId=","");
																		Intent intent = new Intent(WXEntryActivity.this, InviteNewHelpActivity.class);
																		intent.putExtra("logId",logId);
																		intent.putExtra("from","WX");
																		startActivity(intent);
																		finish();
																	}
																	else{
																		// Any other text shorter than 9 characters opens
																		// MainActivity. Text of 9 or more characters is
																		// treated as a raw share id and resolved by the
																		// server; for example "abc" goes home and
																		// "abcdefghi" triggers the lookup.
																		if(extInfo.length()<9){
																			Intent intent = new Intent(WXEntryActivity.this,MainActivity.class);
																			startActivity(intent);
																			finish();
																		}
																		else{
																			String url = "https://app-host.example:8021/api/Study/Share04?shareId=" + extInfo;
																			LogUtils.d("WxEntryActivity:" + url);
																			// The stored login token is sent as a header, or an
																			// empty string when none has been saved.
																			String token = SPUtils.getString(WXEntryActivity.this, "TOKEN", "");
																			OkGo.<String>post(url)
																					.headers("token",token)
																					.execute(new StringCallback() {
																						@Override
																						public void onSuccess(Response<String> response) {
																							LogUtils.d("根据微信传过来的信息获取课程Id:" + response.body());
																							// Server code 0 with data stores the returned share
																							// id and opens either the course or the login
																							// screen. Code 3 shows the message and opens login.
																							// Any other code is only logged.
																							ShareData shareData = new Gson().fromJson(response.body(), ShareData.class);
																							if(shareData != null){
																								int code = shareData.getCode();
																								if(code == 0){
																									ShareData.DataBean data = shareData.getData();
																									if(data != null){
																										int merchandiseId = data.getMerchandiseId();
																										String shareId = data.getShareId();
																										SPUtils.putString(WXEntryActivity.this,"SHARE_ID",shareId);

																										// The isRegister flag, written by wxLogin, decides
																										// whether the course opens directly or the user must
																										// log in first.
																										boolean isRegister = SPUtils.getBoolean(WXEntryActivity.this, "isRegister", false);
																										if(isRegister){
																											Intent intent = new Intent(WXEntryActivity.this,WatchVideoNewActivity.class);
																											intent.putExtra("merchandiseId",merchandiseId);
																											startActivity(intent);
																										}
																										else{
																											Intent intent = new Intent(WXEntryActivity.this,LoginActivity.class);
																											startActivity(intent);
																										}
																										finish();
																									}
																								}
																								else {
																									if(code == 3){
																										ToastUtils.showLong(shareData.getMessage());
																										Intent intent = new Intent(WXEntryActivity.this,LoginActivity.class);
																										startActivity(intent);
																										finish();
																									}
																									else{
																										LogUtils.d(shareData.getMessage());
																									}
																								}
																							}
																						}

																						@Override
																						public void onError(Response<String> response) {
																							super.onError(response);
																							// A transport failure is only logged; no screen is
																							// opened.
																							LogUtils.d("根据微信传过来的信息获取课程Id失败:" + response.body());
																						}
																					});
																		}
																	}
																}

															}

														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		else {
			Intent intent = new Intent(WXEntryActivity.this,MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.d("resp,openid = " + resp.openId);
		// Holds a string resource id used only in the log line after the switch; every case
		// assigns one.
		int result = 0;
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				result = R.string.errcode_success;
				// A SendAuth response means a sign-in request succeeded, and its one-time code is
				// exchanged for a token in getAccessToken.
				if (resp instanceof SendAuth.Resp) {
					SendAuth.Resp auth = (SendAuth.Resp) resp;
					String code = auth.code;
					LogUtils.d("code:" + code);
					getAccessToken(code);

				} else {
					// Any other successful response is treated as a share result.
					// MyApplication.shareType decides the follow-up: "inviteFriend" and
					// "inviteShareGetOneYearVip" post EventBus events, and the other listed types
					// only finish. An unlisted type does nothing here and is finished at the end
					// of the method.
					LogUtils.d("分享成功");
					if("course".equals(MyApplication.shareType)){
						finish();
					}

					if("special".equals(MyApplication.shareType)){
						finish();
					}
					else {
						if("certificate".equals(MyApplication.shareType)){
							finish();
						}
						else {
							
							if("letterAdmission".equals(MyApplication.shareType)){
								finish();
							}
							else {
								if("inviteFriend".equals(MyApplication.shareType)){
									EventBus.getDefault().post("inviteSuccessGiveVip");
									finish();
								}
								else {
									if("inviteShareGetOneYearVip".equals(MyApplication.shareType)){
										EventBus.getDefault().post("inviteShareGetOneYearVip");
										finish();
									}
									else{
										if("studentCard".equals(MyApplication.shareType)){
											finish();
										}
										else{
											if("collegeIntroduce".equals(MyApplication.shareType)){
												finish();
											}
											else{
												if("groundPlan".equals(MyApplication.shareType)){
													finish();
												}
												else{
													if("sharePigPrice".equals(MyApplication.shareType)){
														finish();
													}
													else {
														if("courseDetail".equals(MyApplication.shareType)){
															finish();
														}
														else{
															if("silkBag".equals(MyApplication.shareType)){
																finish();
															}
															else{
																if("testList".equals(MyApplication.shareType)){
																	finish();
																}
																else{
																	if("inviteShare".equals(MyApplication.shareType)){
																		finish();
																	}
																	else{
																		if("integralStore".equals(MyApplication.shareType)){
																			finish();
																		}
																		else{
																			if("shareWeb".equals(MyApplication.shareType)){
																				finish();
																			}
																			else{
																				if("shareAticle".equals(MyApplication.shareType)){
																					finish();
																				}
																				else{
																					if("groupZone".equals(MyApplication.shareType)){
																						finish();
																					}
																					else{
																						if("liveHogs".equals(MyApplication.shareType)){
																							finish();
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}

										}
									}
								}
							}
						}
					}
				}
				break;
			// User cancellation only selects the cancel message for the log; no event or screen
			// change follows here.
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				LogUtils.d("");
				result = R.string.errcode_cancel;
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = R.string.errcode_deny;
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				result = R.string.errcode_unsupported;
				break;
			default:
				result = R.string.errcode_unknown;
				break;
		}
		// A withdrawal waiting for the openId is told that the sign-in was not given.
		if (resp instanceof SendAuth.Resp && resp.errCode != BaseResp.ErrCode.ERR_OK && "2".equals(MyApplication.wxType)) {
			EventBus.getDefault().post("wxAuthNotGiven");
		}
		// Logs the outcome for every response type, including share and sign-in results.
		LogUtils.d("微信授权登录" + getString(result) + ",type=" + resp.getType());
		// subscribe message response
		if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
			SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
			String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
					subscribeMsgResp.openId,
					subscribeMsgResp.templateID,
					subscribeMsgResp.scene,
					subscribeMsgResp.action,
					subscribeMsgResp.reserved
			);
			LogUtils.d(text);
		}
		// mini program launch response
		if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
			// Diagnostic only: the mini program's reply is logged and the result is not used
			// further.
			WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
			String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s",
					launchMiniProgramResp.openId,
					launchMiniProgramResp.extMsg,
					launchMiniProgramResp.errStr
			);
			LogUtils.d(text);
		}

		// business view response
		if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
			WXOpenBusinessView.Resp businessViewResp = (WXOpenBusinessView.Resp) resp;
			String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
					businessViewResp.openId,
					businessViewResp.extMsg,
					businessViewResp.errStr,
					businessViewResp.businessType
			);
			LogUtils.d(text);
		}

		// business webview response
		if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
			WXOpenBusinessWebview.Resp businessWebviewResp = (WXOpenBusinessWebview.Resp) resp;
			String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",
					businessWebviewResp.businessType,
					businessWebviewResp.resultInfo,
					businessWebviewResp.errCode
			);
			LogUtils.d(text);
		}
		// Finishes for every response. Requests started by getAccessToken keep running, and their
		// callbacks still start screens from this activity.
		finish();
	}

	/**
	 * Exchanges the sign-in code at WeChat's OAuth endpoint using the authorization_code grant.
	 * The JSON reply is mapped to AccessTokenResult. The openId is saved under WX_OPEN_ID before
	 * branching on MyApplication.wxType: "1" continues the login through checkWxBinding, "2" only
	 * posts "alreadyGetOpenId", and any other value stops after saving.
	 */
	private void getAccessToken(String code) {
		String getAccessTokenUrl="https://api.weixin.qq.com/sns/oauth2/access_token"
				+"?appid=YOUR_WX_APP_ID"
				+"&secret=YOUR_WX_APP_SECRET"
				+"&code="+code
				+"&grant_type=authorization_code";
		OkGo.<String>get(getAccessTokenUrl)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.d("获取微信openId的code成功");
						AccessTokenResult accessTokenResult = new Gson().fromJson(response.body(), AccessTokenResult.class);
						if(accessTokenResult != null){
							String accessToken = accessTokenResult.getAccess_token();
							String openId = accessTokenResult.getOpenid();
							SPUtils.putString(WXEntryActivity.this,"WX_OPEN_ID",openId);

							if("1".equals(MyApplication.wxType)){
								checkWxBinding(openId,accessToken);
							}
							else {
								if("2".equals(MyApplication.wxType)){
									EventBus.getDefault().post("alreadyGetOpenId");
								}
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LogUtils.d("获取微信openId的code失败:" + response.body());
						// A failed token request shows a generic server-error toast, and the login
						// chain stops here.
						ToastUtils.showLong("服务器开小差了,请稍后再使用");
					}
				});

	}

	/**
	 * Posts the openId and access token as a JSON body built from CheckWxParam. On code 0,
	 * non-empty data for which "1".endsWith(data) holds, which is only "1", sends the user to
	 * WxRegisterActivity with both values; any other data goes on to wxLogin. Code 3 is handed to
	 * ReLoginUtils, and other codes show the server message.
	 */
	private void checkWxBinding(String openId,String accessToken) {

		CheckWxParam checkWxParam = new CheckWxParam();
		checkWxParam.setAccessToken(accessToken);
		checkWxParam.setOpenId(openId);
		String jsonString = new Gson().toJson(checkWxParam);
		LogUtils.d("查看微信是否绑定手机号的请求参数:" + openId);
		OkGo.<String>post("https://app-host.example:8021/api/Study/S015")
				.upJson(jsonString)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.d("查看微信是否绑定手机号成功:" + response.body());
						CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
						if(commonResponse != null){
							int code = commonResponse.getCode();
							if(code == 0){
								String data = commonResponse.getData();
								if(!TextUtils.isEmpty(data) && "1".endsWith(data)){
									ToastUtils.showLong("你的账号还没有绑定手机号,请先绑定手机号");
									Intent intent = new Intent(WXEntryActivity.this, WxRegisterActivity.class);
									intent.putExtra("openId",openId);
									intent.putExtra("accessToken",accessToken);
									startActivity(intent);
									finish();
								}
								else {
									wxLogin(openId,accessToken);
								}
							}
							else {
								if(code == 3){
									ReLoginUtils.needReLogin(WXEntryActivity.this,commonResponse.getMessage());
								}
								else {
									ToastUtils.showLong(commonResponse.getMessage());
								}
							}

						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LogUtils.d("获取微信是否绑定手机号失败:" + response.body());
						ToastUtils.showLong("服务器开小差了,请稍后再使用");
					}
				});
	}

	/**
	 * Sends the openId and token as form parameters. On code 0 with data, it stores the session
	 * and profile fields in SPUtils and MyApplication. TOKEN is written before either next screen
	 * starts. isRegister 0 leads to WriteFarmAddressActivity with the token; any other value leads
	 * to MainActivity. Code 3 is handed to ReLoginUtils, and other codes show the message.
	 */
	private void wxLogin(String openId,String accessToken) {
		OkGo.<String>post("https://app-host.example:8021/api/Study/S004")
				.params("openId",openId)
				.params("accessToken",accessToken)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.d("微信登录成功");
						WxLoginResult wxLoginResult = new Gson().fromJson(response.body(), WxLoginResult.class);
						if(wxLoginResult != null){
							int code = wxLoginResult.getCode();
							if(code == 0){
								WxLoginResult.DataBean data = wxLoginResult.getData();
								if(data != null){
									String token = data.getToken();
									String phone = data.getPhone();
									MyApplication.phone = phone;

									SPUtils.putBoolean(WXEntryActivity.this,"IS_FIRST_LOGIN",false);
									SPUtils.putString(WXEntryActivity.this,"TELEPHONE_NUM",phone);
									String accId = data.getAccId();
									SPUtils.putString(WXEntryActivity.this,"ACC_ID",accId);
									MyApplication.accId = accId;
									SPUtils.putString(WXEntryActivity.this,"ORG_ID",data.getOrgId());
									SPUtils.putInt(WXEntryActivity.this,"ROLE",data.getRole());
									SPUtils.putString(WXEntryActivity.this,"HEAD_ICON",data.getPhoto());
									SPUtils.putString(WXEntryActivity.this,"UNION_ID",data.getUnionId());
									SPUtils.putString(WXEntryActivity.this,"NICK_NAME",data.getAccName());
									ToastUtils.showLong("登录成功");
									int isRegister = data.getIsRegister();

									SPUtils.putString(WXEntryActivity.this,"TOKEN",token);

									// The isRegister flag saved here is what goToShowMsg later
									// reads to choose between the course screen and login.
									if(isRegister == 0){
										SPUtils.putBoolean(WXEntryActivity.this,"isRegister",false);
										Intent intent = new Intent(WXEntryActivity.this,WriteFarmAddressActivity.class);
										intent.putExtra("token",token);
										startActivity(intent);
										finish();
									}
									else {
										SPUtils.putBoolean(WXEntryActivity.this,"isRegister",true);
										Intent intent = new Intent(WXEntryActivity.this,MainActivity.class);
										startActivity(intent);
										// LoginActivity is closed only when AppManager still holds
										// it, so the back stack does not return to the login
										// screen after a successful login.
										if(AppManager.hasActivity(LoginActivity.class)){
											AppManager.getAppManager().finishActivity(LoginActivity.instence);
										}
										finish();
									}
								}
							}
							else {
								if(code == 3){
									ReLoginUtils.needReLogin(WXEntryActivity.this,wxLoginResult.getMessage());
								}
								else {
									ToastUtils.showLong(wxLoginResult.getMessage());
								}
							}

						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LogUtils.d("微信登录失败:" + response.body());
						ToastUtils.showLong("服务器开小差了,请稍后再使用");
					}
				});
	}


	/**
	 * Each call builds a new dialog and replaces the previous reference. If the activity is
	 * already finishing, the dialog is created but never shown; otherwise it is shown on the main
	 * thread through UIUtils.
	 */
	public void showProgressDialog(String message) {

		mPDialog = new ProgressDialog(this);
		mPDialog.setMessage(message);
		mPDialog.setCanceledOnTouchOutside(false);
		if (isFinishing()) {
			return;
		}
		UIUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				mPDialog.show();
			}
		});
	}


	public void dismissProgressDialog() {

		// The null check makes repeated calls, or calls before any show, do nothing; clearing the
		// field lets the next show start fresh.
		if (mPDialog != null) {
			mPDialog.dismiss();
			mPDialog = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels OkGo requests tagged with this activity and removes it from AppManager, undoing
		// the registration made in onCreate.
		OkGo.getInstance().cancelTag(this);
		AppManager.getAppManager().finishActivity(this);

	}
}
