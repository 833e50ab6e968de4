/*
 * Handles broadcasts from the push SDK (the cn.jpush.android actions) by logging them and, for
 * received and opened notifications, reading the JSON in the EXTRA bundle entry to decide what to
 * do. A received notification can send in-app broadcasts, chosen by pushtype, so other screens can
 * cancel or refresh. A payload with type "1" and clickid "1" logs the stored user out in either
 * branch: it resets the work status, deletes the chat alias, overwrites the stored User, posts
 * EVENT_EXIT and opens LoginActivity. An opened notification then starts a screen chosen from the
 * type and the stored User's userType, fetching details from MotherAppApi for type "3". The User
 * stored under key "User" in DataStorageFactory instance 0 is the shared state that every decision
 * reads.
 */
package com.zenvono.motherapp.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.common.WebViewActivity;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainTeacher.DoingActivity;
import com.zenvono.motherapp.message.MessageActivity;
import com.zenvono.motherapp.message.ShowUrlActivity;
import com.zenvono.motherapp.message2.ChatSession;
import com.zenvono.motherapp.module.message.MessageInfoBody;
import com.zenvono.motherapp.module.message.MessageInfoListResponse;
import com.zenvono.motherapp.module.message.MessageOneBody;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.teacher.WorkStatusBody;
import com.cynolia.comm.base.utils.LogUtils;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;

import java.util.Iterator;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

/**
 * Holds no fields, so each broadcast is handled only from its intent, its extras and the stored
 * User.
 */
public class MotherReceiver extends BroadcastReceiver {

	/**
	 * Dispatches on the action string inside one try whose catch discards every exception, so any
	 * throw that is not caught further in ends handling with nothing opened. An example is a
	 * non-numeric id in Integer.parseInt.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			// getExtras can return null. formatExtras then throws on keySet, and the outer catch
			// ends the call before any branch runs.
			LogUtils.d("JIGUANG-Example", "[MotherReceiver] onReceive - "
					+ intent.getAction() + ", extras: " + formatExtras(bundle));

			// The registration id is only logged here. It is not stored or passed on.
			if ("cn.jpush.android.intent.REGISTRATION"
					.equals(intent.getAction())) {
				String regId = bundle
						.getString("cn.jpush.android.REGISTRATION_ID");
				LogUtils.d("JIGUANG-Example", "[MotherReceiver] 接收Registration Id : "
						+ regId);
			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED"
					.equals(intent.getAction())) {
				LogUtils.d("JIGUANG-Example", "[MotherReceiver] 接收到推送下来的自定义消息: "
						+ bundle.getString("cn.jpush.android.MESSAGE"));
				// 推送透传消息
				handleCustomMessage(context, bundle);

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED"
					.equals(intent.getAction())) {
				LogUtils.d("JIGUANG-Example", "[MotherReceiver] 接收到推送下来的通知");
				// getInt returns 0 when the id key is absent, so a logged id of 0 can also mean
				// that no id was sent.
				int notifactionId = bundle
						.getInt("cn.jpush.android.NOTIFICATION_ID");
				LogUtils.d("JIGUANG-Example", "[MotherReceiver] 接收到推送下来的通知的ID: "
						+ notifactionId);

				// Without an EXTRA string, a received notification does nothing beyond the logs
				// above.
				String extra = bundle.getString("cn.jpush.android.EXTRA");
				if (extra != null) {
					try {
						JSONObject json = new JSONObject(extra);
						if (json != null && json.length() > 0) {
							// getString throws JSONException when clickid is absent, and the catch
							// below returns, so such a payload sends no broadcast and triggers no
							// logout.
							String clickId = json.getString("clickid");
							String pushType = "";
							// This is a substring test on the raw JSON text, not a key lookup. If
							// the text holds "pushtype" only inside some value, getString throws
							// and the catch returns.
							if (extra.contains("pushtype")) {
								pushType = json.getString("pushtype");
								// pushtype 1, 2, 9, 10 or 11 sends the cancel broadcast with the
								// pushtype attached. For 9 and 10 the cancel2 broadcast below
								// follows it, so both go out in that order.
								if (pushType.equals("9") || pushType.equals("10")
										|| pushType.equals("11")
										|| pushType.equals("2") || pushType.equals("1")) {
									Intent intentc = new Intent();
									intentc.setAction("com.zenvono.fragment.change.cancel");
									intentc.putExtra("name", "1");
									intentc.putExtra("pushtype", pushType);
									context.sendBroadcast(intentc);
								}
								if (pushType.equals("9") || pushType.equals("10")) {
									Intent intentc = new Intent();
									intentc.setAction("com.zenvono.fragment.change.cancel2");
									intentc.putExtra("name", "1");
									intentc.putExtra("pushtype", pushType);
									context.sendBroadcast(intentc);
								}
							} else {
								// Payloads without pushtype read the type key instead. The
								// combination clickid "1" and type "1" is the one that shows the
								// frozen-account toast and logs out.
								pushType = json.getString("type");
								if (clickId.equals("1") && pushType.equals("1")) {
									User user = DataStorageFactory.getInstance(context, 0).load(
											User.class, "User");
									if (user != null
											&& !user.userAccount.equals("")) {

										// This runs before loggedOutUser replaces the "User" entry because
										// it needs user.userID. A non-numeric id makes parseInt
										// throw into the outer catch, so the logout steps after it
										// are skipped.
										resetWorkStatus(user.userID);
									}
									// 执行退出,清空别名
									if (user != null) {
										// sequence is incremented before it is passed, so each
										// alias request carries a new number. The alias being
										// deleted is the user id itself.
										ChatSession.sequence++;
										ChatSession.AliasRequest aliasRequest = new ChatSession.AliasRequest();
										aliasRequest.type = ChatSession.ACTION_DELETE;
										aliasRequest.userId = user.userID;
										aliasRequest.alias = user.userID;
										ChatSession.getInstance().setAlias(context,
												ChatSession.sequence,
												aliasRequest);
									}
									IDataStorage storage = DataStorageFactory.getInstance(context, 0);
									User loggedOutUser = new User();
									loggedOutUser.userAccount = "";
									loggedOutUser.isLogin = "false";
									// loggedOutUser has an empty account and isLogin "false". The user !=
									// null && userAccount != "" checks treat this shape as logged
									// out.
									storage.storeOrUpdate(loggedOutUser, "User");
									ToastUtils.showToast(context, "您的账号已被冻结");
									EventBus.getDefault().post("EVENT_EXIT");
									Intent intent2 = new Intent(context,
											LoginActivity.class);
									// FLAG_ACTIVITY_NEW_TASK is needed because startActivity from
									// a non-Activity context, such as the one a receiver usually
									// gets, throws without it.
									intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent2);
									// Only an Activity context is finished. With any other
									// context, launching LoginActivity is the only navigation.
									if (context instanceof Activity) {
										((Activity) context).finish();// 账号被冻结
									}
								}
							}

							// Reloaded after the block above, which may have replaced the entry.
							// In the frozen case this load reads the logged-out User, so the
							// notifi broadcast below is skipped.
							User user = DataStorageFactory.getInstance(
									context.getApplicationContext(),
									0).load(User.class,
									"User");
							// Because && binds tighter than ||, this reads: "0"; or "1" with
							// clickid other than "1"; or any of 2, 3, 5, 6, 7, 8, 9, 10, 11. For
							// example, type "1" with clickid "1" fails, and so do "4" and any
							// other value.
							if (pushType.equals("0") || pushType.equals("1")
									&& !clickId.equals("1") || pushType.equals("2")
									|| pushType.equals("3") || pushType.equals("9")
									|| pushType.equals("10") || pushType.equals("11")
									|| pushType.equals("8") || pushType.equals("5")
									|| pushType.equals("6") || pushType.equals("7")) {
								if (user != null
										&& !user.userAccount.equals("")) {
									Intent intentc = new Intent();
									intentc.setAction("com.zenvono.fragment.change.notifi");
									intentc.putExtra("name", "1");
									context.sendBroadcast(intentc);
								}
							}
						}
					} catch (JSONException e) {
						// Any JSON error here ends handling silently. This covers a missing
						// clickid, type or pushtype key and EXTRA text that is not a JSON object.
						return;
					}
				}

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED"
					.equals(intent.getAction())) {
				LogUtils.d("JIGUANG-Example", "[MotherReceiver] 用户点击打开了通知");
				LogUtils.d("JIGUANG-Example", "[MotherReceiver] 接收到推送下来的自定义消息: "
						+ bundle.getString("cn.jpush.android.MESSAGE"));
				LogUtils.d("JIGUANG-Example", "[MotherReceiver] EXTRA_EXTRA22: "
						+ bundle.getString("cn.jpush.android.EXTRA"));
				// 打开自定义的Activity
				String extra = bundle.getString("cn.jpush.android.EXTRA");
				if (extra != null) {
					try {
						JSONObject json = new JSONObject(extra);
						if (json != null && json.length() > 0) {
							// A missing clickid throws here as well, but this catch falls back to
							// opening the list screen instead of returning.
							String clickId = json.getString("clickid");
							String pushType = "";
							if (extra.contains("pushtype")) {
								pushType = json.getString("pushtype");
								// Unlike the received branch, this cancel broadcast carries only
								// name, not pushtype, and no cancel2 broadcast is sent.
								if (pushType.equals("9") || pushType.equals("10")
										|| pushType.equals("11")
										|| pushType.equals("2") || pushType.equals("1")) {
									Intent intentc = new Intent();
									intentc.setAction("com.zenvono.fragment.change.cancel");
									intentc.putExtra("name", "1");
									context.sendBroadcast(intentc);
								}
							} else {
								pushType = json.getString("type");
								// Repeats the logout from the received branch. If both broadcasts
								// arrive for one frozen payload, the second run finds the stored
								// account empty and skips resetWorkStatus.
								if (clickId.equals("1") && pushType.equals("1")) {
									User user = DataStorageFactory.getInstance(context, 0).load(
											User.class, "User");
									if (user != null
											&& !user.userAccount.equals("")) {

										resetWorkStatus(user.userID);
									}
									// 执行退出,清空别名
									if (user != null) {
										ChatSession.sequence++;
										ChatSession.AliasRequest aliasRequest = new ChatSession.AliasRequest();
										aliasRequest.type = ChatSession.ACTION_DELETE;
										aliasRequest.userId = user.userID;
										aliasRequest.alias = user.userID;
										ChatSession.getInstance().setAlias(context,
												ChatSession.sequence,
												aliasRequest);
									}
									IDataStorage storage = DataStorageFactory.getInstance(context, 0);
									User loggedOutUser = new User();
									loggedOutUser.userAccount = "";
									loggedOutUser.isLogin = "false";
									storage.storeOrUpdate(loggedOutUser, "User");
									ToastUtils.showToast(context, "您的账号已被冻结");
									EventBus.getDefault().post("EVENT_EXIT");
									Intent intent2 = new Intent(context,
											LoginActivity.class);
									intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent2);
									if (context instanceof Activity) {
										((Activity) context).finish();// 账号被冻结
									}
								}
							}

							// Declared final so that the HttpCallback instances below can read
							// user.userID.
							final User user = DataStorageFactory.getInstance(
									context.getApplicationContext(),
									0).load(User.class,
									"User");
							// pushType holds pushtype when present, so pushtype "1" or "2" lands here
							// too. With clickid "1" nothing opens. Parents (userType "0") get
							// MainActivity with item "1", others get DoingActivity, and with no
							// account MainActivity opens with item "0".
							if (pushType.equals("1") || pushType.equals("2")) {
								if (!clickId.equals("1")) {
									if (user != null
											&& !user.userAccount.equals("")) {
										if (user.userType.equals("0")) {
											// 打开自定义的Activity
											Intent intent2 = new Intent(
													context, MainActivity.class);
											intent2.putExtra("item", "1");
											intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent2);
										} else {
											Intent intent2 = new Intent(
													context, DoingActivity.class);
											intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent2);
										}
									} else {
										Intent intent2 = new Intent(context,
												MainActivity.class);
										intent2.putExtra("item", "0");
										intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent2);
									}
								}
							} else if (pushType.equals("3")) {
								// updateid is required for type "3". If it is absent, getString
								// throws and the catch opens the list screen. It must also parse
								// as an int for setNid, otherwise the outer catch ends handling
								// with nothing opened.
								String updateid = json.getString("updateid");
								if (user != null
										&& !user.userAccount.equals("")) {
									// Only parents (userType "0") follow the info fetch with a
									// getMessageOne call. Other accounts, and users with no
									// account, just fetch and show the details.
									if (user.userType.equals("0")) {								
										final MessageInfoBody infoBody = new MessageInfoBody();
										infoBody.setNid(Integer.parseInt(updateid));
										MotherAppApi.INSTANCE.getMessageInfo(
												infoBody,
												new HttpCallback() {

													@Override
													public void onSuccess(Object o) {
														// If response.data is null, no screen opens and no
														// toast shows.
														MessageInfoListResponse response = (MessageInfoListResponse) o;
														if (response.data != null) {
															// getMessageOne is sent when state is null, empty,
															// or any value other than "1". For example, state
															// "0" sends it and state "1" does not. Its result is
															// ignored, and failures are only logged.
															if (response.data.state != null&&!response.data.state.equals("")) {
																if (!response.data.state.equals("1")) {
																	final MessageOneBody oneBody = new MessageOneBody();
																	oneBody.setNid(Integer.parseInt(updateid));
																	oneBody.setUserid(Integer.parseInt(user.userID));
																	MotherAppApi.INSTANCE.getMessageOne(
																			oneBody,
																			new HttpCallback() {
																				@Override
																				public void onSuccess(Object o) {
																				}

																				@Override
																				public void onNetworkAnomaly(String errorMsg) {
																					Log.v("OkHttp","onNetworkAnomaly errorMsg: "+ errorMsg);
																				}

																				@Override
																				public void onFailure(String code,
																						String failedMsg) {
																					Log.v("OkHttp", "onFailure failedMsg: "+ failedMsg);
																				}

																				@Override
																				public void onGetHeadersSuccess(Headers headers) {
																				}
																			});
																}
															}else{
																final MessageOneBody oneBody = new MessageOneBody();
																oneBody.setNid(Integer.parseInt(updateid));
																oneBody.setUserid(Integer.parseInt(user.userID));
																MotherAppApi.INSTANCE.getMessageOne(
																		oneBody,
																		new HttpCallback() {
																			@Override
																			public void onSuccess(Object o) {
																			}

																			@Override
																			public void onNetworkAnomaly(String errorMsg) {
																				Log.v("OkHttp","onNetworkAnomaly errorMsg: "+ errorMsg);
																			}

																			@Override
																			public void onFailure(String code,
																					String failedMsg) {
																				Log.v("OkHttp", "onFailure failedMsg: "+ failedMsg);
																			}

																			@Override
																			public void onGetHeadersSuccess(Headers headers) {
																			}
																		});
															}
															// The detail screen opens right after getMessageOne
															// is sent, without waiting for its answer. msgtype
															// "1" passes fbcontent as a url to WebViewActivity
															// with type "2". Any other non-empty msgtype passes
															// title and fbcontent as content to ShowUrlActivity.
															// A null or empty msgtype only shows the no-details
															// toast.
															if (response.data.msgtype != null&&!response.data.msgtype.equals("")) {
																if (response.data.msgtype.equals("1")) {
																	Intent i = new Intent(context,WebViewActivity.class);
																	i.putExtra("title", "");
																	i.putExtra("url",response.data.fbcontent);// 传详情url
																	i.putExtra("type", "2");
																	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																	context.startActivity(i);
																} else {
																	Intent i = new Intent(context,ShowUrlActivity.class);
																	i.putExtra("title", response.data.title);
																	i.putExtra("content",response.data.fbcontent);// 传详情内容
																	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																	context.startActivity(i);
																}
															} else {
																ToastUtils.showToast(context,"暂无活动详细");
															}
														}
													}
													@Override
													public void onNetworkAnomaly(String errorMsg) {
														Log.v("OkHttp",
																"onNetworkAnomaly errorMsg: "
																		+ errorMsg);
													}
													@Override
													public void onFailure(
															String code,
															String failedMsg) {
														Log.v("OkHttp",
																"onFailure failedMsg: "
																		+ failedMsg);
													}
													@Override
													public void onGetHeadersSuccess(
															Headers headers) {
													}
												});
									} else {

										// Logged-in non-parents get the same detail display as
										// parents, without the getMessageOne call.
										final MessageInfoBody infoBody = new MessageInfoBody();
										infoBody.setNid(Integer.parseInt(updateid));
										MotherAppApi.INSTANCE.getMessageInfo(
												infoBody,
												new HttpCallback() {

													@Override
													public void onSuccess(Object o) {
														MessageInfoListResponse response = (MessageInfoListResponse) o;
														if (response.data != null) {
															if (response.data.msgtype != null&&!response.data.msgtype.equals("")) {
																if (response.data.msgtype.equals("1")) {
																	Intent i = new Intent(context,WebViewActivity.class);
																	i.putExtra("title", "");
																	i.putExtra("url",response.data.fbcontent);// 传详情url
																	i.putExtra("type", "2");
																	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																	context.startActivity(i);
																} else {
																	Intent i = new Intent(context,ShowUrlActivity.class);
																	i.putExtra("title", response.data.title);
																	i.putExtra("content",response.data.fbcontent);// 传详情内容
																	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																	context.startActivity(i);
																}
															} else {
																ToastUtils.showToast(context,"暂无活动详细");
															}
														}
													}

													@Override
													public void onNetworkAnomaly(String errorMsg) {
														Log.v("OkHttp",
																"onNetworkAnomaly errorMsg: "
																		+ errorMsg);
													}

													@Override
													public void onFailure(
															String code,
															String failedMsg) {
														Log.v("OkHttp",
																"onFailure failedMsg: "
																		+ failedMsg);
													}

													@Override
													public void onGetHeadersSuccess(
															Headers headers) {
													}
												});
									}
								} else {

									// With no stored account, the details are still fetched and
									// shown the same way.
									final MessageInfoBody infoBody = new MessageInfoBody();
									infoBody.setNid(Integer.parseInt(updateid));
									MotherAppApi.INSTANCE.getMessageInfo(
											infoBody,
											new HttpCallback() {

												@Override
												public void onSuccess(Object o) {
													MessageInfoListResponse response = (MessageInfoListResponse) o;
													if (response.data != null) {
														if (response.data.msgtype != null&&!response.data.msgtype.equals("")) {
															if (response.data.msgtype.equals("1")) {
																Intent i = new Intent(context,WebViewActivity.class);
																i.putExtra("title", "");
																i.putExtra("url",response.data.fbcontent);// 传详情url
																i.putExtra("type", "2");
																i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																context.startActivity(i);
															} else {
																Intent i = new Intent(context,ShowUrlActivity.class);
																i.putExtra("title", response.data.title);
																i.putExtra("content",response.data.fbcontent);// 传详情内容
																i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																context.startActivity(i);
															}
														} else {
															ToastUtils.showToast(context,"暂无活动详细");
														}
													}
												}

												@Override
												public void onNetworkAnomaly(String errorMsg) {
													Log.v("OkHttp",
															"onNetworkAnomaly errorMsg: "
																	+ errorMsg);
												}

												@Override
												public void onFailure(
														String code,
														String failedMsg) {
													Log.v("OkHttp",
															"onFailure failedMsg: "
																	+ failedMsg);
												}

												@Override
												public void onGetHeadersSuccess(
														Headers headers) {
												}
											});
								}
							} else {
								// Any type other than "1", "2" or "3" opens MessageActivity, with
								// type "0" for parents and "1" for other accounts. With no stored
								// account, MainActivity opens with item "0".
								if (user != null
										&& !user.userAccount.equals("")) {
									if (user.userType.equals("0")) {
										Intent intent2 = new Intent(context,
												MessageActivity.class);
										intent2.putExtra("type", "0");
										intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent2);
									} else {
										Intent intent2 = new Intent(context,
												MessageActivity.class);
										intent2.putExtra("type", "1");
										intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent2);
									}
								} else {
									Intent intent1 = new Intent(context,
											MainActivity.class);
									intent1.putExtra("item", "0");
									intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent1);
								}
							}
						}
					} catch (JSONException e) {
						// Bad JSON, or a missing clickid, type or updateid key, lands here and
						// opens the same screen the default branch above would open. The logout
						// steps never ran in this case, because type is read before them and
						// updateid only after.
						User user = DataStorageFactory.getInstance(
								context.getApplicationContext(),
								0).load(User.class,
								"User");
						if (user != null && !user.userAccount.equals("")) {
							if (user.userType.equals("0")) {
								Intent intent2 = new Intent(context,
										MessageActivity.class);
								intent2.putExtra("type", "0");
								intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent2);
							} else {
								Intent intent2 = new Intent(context,
										MessageActivity.class);
								intent2.putExtra("type", "1");
								intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent2);
							}
						} else {
							Intent intent1 = new Intent(context,
									MainActivity.class);
							intent1.putExtra("item", "0");
							intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent1);
						}
					}
				} else {
					// An opened notification with no EXTRA string opens the same list screen,
					// chosen by userType.
					User user = DataStorageFactory.getInstance(
							context.getApplicationContext(),
							0).load(User.class, "User");
					if (user != null && !user.userAccount.equals("")) {
						if (user.userType.equals("0")) {
							Intent intent2 = new Intent(context,
									MessageActivity.class);
							intent2.putExtra("type", "0");
							intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent2);
						} else {
							Intent intent2 = new Intent(context,
									MessageActivity.class);
							intent2.putExtra("type", "1");
							intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent2);
						}
					} else {
						Intent intent1 = new Intent(context, MainActivity.class);
						intent1.putExtra("item", "0");
						intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent1);
					}
				}
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK"
					.equals(intent.getAction())) {
				// Rich push callbacks and connection changes are only logged.
				LogUtils.d("JIGUANG-Example", "[MotherReceiver] 用户收到到RICH PUSH CALLBACK: "
						+ bundle.getString("cn.jpush.android.EXTRA"));

			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent
					.getAction())) {
				// getBooleanExtra defaults to false, so an intent without the flag logs as
				// disconnected.
				boolean connected = intent.getBooleanExtra(
						"cn.jpush.android.CONNECTION_CHANGE", false);
				LogUtils.w("JIGUANG-Example", "[MotherReceiver]" + intent.getAction()
						+ " connected state change to " + connected);
			} else {
				LogUtils.d("JIGUANG-Example", "[MotherReceiver] Unhandled intent - "
						+ intent.getAction());
			}
		} catch (Exception e) {
			// 忽略处理过程中的所有异常
		}
	}

	// 拼接所有的 intent extra 数据用于日志
	private static String formatExtras(Bundle bundle) {
		// Builds one line per bundle key. The notification id and connection flag are read with
		// typed getters, and every other key is read through get. The EXTRA key expands into one
		// line per JSON member, so {"clickid":"1","type":"3"} gives two lines, each tagged with
		// the EXTRA key name. An empty EXTRA is skipped with an info log. EXTRA text that does not
		// parse logs an error and adds nothing for that key. Line order follows keySet and
		// json.keys, unsorted.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					LogUtils.i("JIGUANG-Example", "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(
							bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" + myKey
								+ " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					LogUtils.e("JIGUANG-Example",
							"Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

	private void handleCustomMessage(Context context, Bundle bundle) {
		String message = bundle.getString("cn.jpush.android.MESSAGE");
		String extras = bundle.getString("cn.jpush.android.EXTRA");
	}

	/**
	 * Sends workstate "0" for the given user through editWorkStatus and returns without waiting.
	 * Success is ignored and failures are only logged, so the caller's logout goes on whatever the
	 * server answers. parseInt runs first, so a non-numeric id throws to the caller before any
	 * request is built.
	 */
	private void resetWorkStatus(String userId) {
		WorkStatusBody body = new WorkStatusBody();
		body.setUserid(Integer.parseInt(userId));
		body.setWorkstate("0");
		MotherAppApi.INSTANCE.editWorkStatus(body,
				new HttpCallback() {

					@Override
					public void onSuccess(Object o) {
					}

					@Override
					public void onNetworkAnomaly(String errorMsg) {

						Log.v("OkHttp", "onNetworkAnomaly errorMsg: "
								+ errorMsg);
					}

					@Override
					public void onFailure(String code, String failedMsg) {
						Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
					}

					@Override
					public void onGetHeadersSuccess(Headers headers) {
					}
				});
	}

}
