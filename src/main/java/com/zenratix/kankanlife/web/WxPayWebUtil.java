/*
 * Turns share requests from a web page, given as JSON, into WeChat shares through the Umeng social
 * SDK, then reports each finished share to the server and may show a reward dialog. Each public
 * entry point parses the JSON into WXPayWebActivity.ShareJson, and most open
 * Dialog_WeiXinShare_Tip so the user picks friend or moments; that choice is written into the
 * bean's type field, which the private helpers read to choose SHARE_MEDIA.WEIXIN or WEIXIN_CIRCLE.
 * When the share listener's onResult fires, Retrofit calls through OkhttpPost follow, in most
 * flows a first post returning todayShareCount and, only when that count is 1, an award post. A
 * 200 award reply shows EleActivityDialog with the amount multiplied by 100, vibrates, and lets
 * the dialog open GoldProfitActivity. No state is kept between calls; everything rides in the
 * captured bean, user and JSON.
 */
package com.zenratix.kankanlife.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.webkit.WebView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.dialog.Dialog_WeiXinShare_Tip;
import com.zenratix.kankanlife.dialog.EleActivityDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.other_activity.GoldProfitActivity;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.thirdclass.UMShareActionImp;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.thirdclass.UmMiniProgramShare;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.NumberUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Static helpers only; each entry point takes the host Activity and the raw JSON string sent by
 * the page.
 */
public class WxPayWebUtil {

	/**
	 * The 618 flow: the user picks a target, share() posts a link share, records it through
	 * eleUsershare618 and, on the first share of the day, claims the award.
	 */
	public static void activity618(final Activity context, final String json) {
		// The user is read once here and captured by the callbacks, so its id and telephone value
		// reach requests that run only after the share completes.
		final User user = SPUtil.getUserInfo(context);
		final WXPayWebActivity.ShareJson bean = GsonUtil.parseJsonToBean(json, WXPayWebActivity.ShareJson.class);
		Dialog_WeiXinShare_Tip dialog = new Dialog_WeiXinShare_Tip(context, new Dialog_WeiXinShare_Tip.OnClickBtnListener() {
			@Override
			public void friend() {
				// friend() and circle() differ only in this type string; the helpers compare it
				// against these exact literals, so changing one side without the other makes the
				// share silently do nothing.
				bean.type = "好友";
				share(bean, user, context);
			}
			@Override
			public void circle() {
				bean.type = "朋友圈";
				share(bean, user, context);
			}
		});
		dialog.show();
	}

	/**
	 * Same shape as activity618 but routes to shareMoney, whose report also sends activeId and
	 * inviteType and ends in the 722 dialog variant.
	 */
	public static void moneyActivity722(final Activity context, final String json) {
		final User user = SPUtil.getUserInfo(context);
		final WXPayWebActivity.ShareJson bean = GsonUtil.parseJsonToBean(json, WXPayWebActivity.ShareJson.class);
		Dialog_WeiXinShare_Tip dialog = new Dialog_WeiXinShare_Tip(context, new Dialog_WeiXinShare_Tip.OnClickBtnListener() {
			@Override
			public void friend() {
				bean.type = "好友";
				shareMoney(bean, user, context);
			}

			@Override
			public void circle() {
				bean.type = "朋友圈";
				shareMoney(bean, user, context);
			}
		});
		dialog.show();
	}

	//纯分享图片
	public static void shareImageActivity(final WXPayWebActivity activity, final String json){
		// The raw json is passed along too, because shareImageSure posts the whole original
		// payload, not just bean fields.
		final WXPayWebActivity.ShareJson bean = GsonUtil.parseJsonToBean(json, WXPayWebActivity.ShareJson.class);
		new Dialog_WeiXinShare_Tip(activity, new Dialog_WeiXinShare_Tip.OnClickBtnListener() {
			@Override
			public void friend() {
				bean.type = "好友";
				shareImage(bean, activity, json);
			}

			@Override
			public void circle() {
				bean.type = "朋友圈";
				shareImage(bean, activity, json);
			}
		}).show();
	}

	/**
	 * Picks the image source by priority: imageString if non-null, else imageBase64, else
	 * imageByte, which may itself be null here. Only the two known type values act; any other
	 * value shares nothing and reports nothing.
	 */
	private static void shareImage(final WXPayWebActivity.ShareJson bean, final WXPayWebActivity activity, final String json) {
		final String type = bean.type;
		final byte[] byteArray = bean.imageByte;
		final String imageBase64 = bean.imageBase64;
		final String imageString = bean.imageString;


		if (imageString != null){
			// 使用imageString，不为空。
			if (type.equals("好友")){
				// imageString and imageBase64 are both Strings, so argument order (string before
				// or after SHARE_MEDIA) is what selects the UMShareActionImp constructor; swapping
				// them picks the other overload.
				new UMShareActionImp(activity, imageString, SHARE_MEDIA.WEIXIN, new UMShareListenerImp(){
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						super.onResult(share_media);
						shareImageSure(activity, bean, json);
					}
				}).toShareImage();
			}else if (type.equals("朋友圈")){
				new UMShareActionImp(activity, imageString, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp(){
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						super.onResult(share_media);
						shareImageSure(activity, bean, json);
					}
				}).toShareImage();
			}
		}else if (imageBase64 != null){
			//使用imageBase64,不为空
			if (type.equals("好友")){
				// Here SHARE_MEDIA comes before the string, selecting the overload used for
				// imageBase64.
				new UMShareActionImp(activity, SHARE_MEDIA.WEIXIN, imageBase64, new UMShareListenerImp(){
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						super.onResult(share_media);
						shareImageSure(activity, bean, json);
					}
				}).toShareImage();
			}else if (type.equals("朋友圈")){
				new UMShareActionImp(activity, SHARE_MEDIA.WEIXIN_CIRCLE, imageBase64, new UMShareListenerImp(){
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						super.onResult(share_media);
						shareImageSure(activity, bean, json);
					}
				}).toShareImage();
			}
		}else{
			//使用BytesArray类型。
			if (type.equals("好友")){
				// Reached only when both string sources are null; the byte array is taken straight
				// from imageByte.
				new UMShareActionImp(activity, byteArray, SHARE_MEDIA.WEIXIN, new UMShareListenerImp(){
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						super.onResult(share_media);
						shareImageSure(activity, bean, json);
					}
				}).toShareImage();
			}else if (type.equals("朋友圈")){
				new UMShareActionImp(activity, byteArray, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp(){
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						super.onResult(share_media);
						shareImageSure(activity, bean, json);
					}
				}).toShareImage();
			}
		}


	}

	/**
	 * Reports a finished image share by posting the whole page JSON, turned into a map, to
	 * bean.awardUrl, then reads shareMoney from the reply to size the dialog. Unlike the other
	 * flows it makes one request and has no todayShareCount gate.
	 */
	private static void shareImageSure(final WXPayWebActivity activity, final WXPayWebActivity.ShareJson bean, String json){
		final News2Money news = RetrofitManager.getInstance2().create(News2Money.class);
		final HashMap<String, Object> hashMap = GsonUtil.parseJsonToMap(json);
		// currencyPost receives the target URL as an argument, so the endpoint is chosen by the
		// page through awardUrl.
		Call<TestHe> updateCheckCall = news.currencyPost(bean.awardUrl,OtherTools.getRequestBody(hashMap));
		new OkhttpPost<TestHe>(updateCheckCall)
				.postRequest(new OkhttpPost.successResponse() {
					@Override
					public void success(Object t) {
						TestHe he = (TestHe) t;
						// Any state other than 200 is dropped silently: no dialog and no
						// vibration.
						if (he.getState() == 200) {
							String result = he.getResult().toString();
							try {
								JSONObject object = new JSONObject(result);
								String shareMoney = object.getString("shareMoney");
								final int shareAmount;
								// shareMoney arrives as a decimal string; for "0.3" a product of
								// 30.0 gives a shareAmount of 30. The int cast truncates instead
								// of rounding.
								double mulDouble = NumberUtil.mulDouble(Double.parseDouble(shareMoney), 100);
								shareAmount = (int) mulDouble;
								new EleActivityDialog(activity, shareAmount, new EleActivityDialog.SetOnClick() {
									@Override
									public void click() {
										// The dialog's click opens GoldProfitActivity from the
										// same Activity that started the share.
										Intent intent = new Intent(activity, GoldProfitActivity.class);
										activity.startActivity(intent);
									}
								},905).show();
								Vibrator vibrator3 = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
								// A vibratorTime of 0 falls back to 1000 ms; any other value goes
								// to vibrate as milliseconds.
								vibrator3.vibrate(bean.vibratorTime == 0 ? 1000 : bean.vibratorTime);//震动时间
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}, false);
	}

	/**
	 * shareMedia chooses between the friend/moments dialog and a direct mini program share; values
	 * other than 101 and 102 do nothing at all.
	 */
	public static void currencyActivity(final Activity activity, String json, WebView webview) {
		final WXPayWebActivity.ShareJson bean = GsonUtil.parseJsonToBean(json, WXPayWebActivity.ShareJson.class);
		int moduleType = bean.shareMedia; //设置分享模块类型（int） 微信好友分享模式：101 ， 微信小程序分享模式：102
		if (moduleType == 101) {
			new Dialog_WeiXinShare_Tip(activity, new Dialog_WeiXinShare_Tip.OnClickBtnListener() {
				@Override
				public void friend() {
					bean.type = "好友";
					currencyWx(bean, activity, json);
				}

				@Override
				public void circle() {
					bean.type = "朋友圈";
					currencyWx(bean, activity, json);
				}
			}).show();
		} else if (moduleType == 102) {
			// The mini program share always targets SHARE_MEDIA.WEIXIN and shows no dialog, so
			// bean.type keeps its parsed value and is not read on this path.
			UmMiniProgramShare shared = new UmMiniProgramShare(activity, "http://www.share-host.example/",
					bean.url, bean.title, bean.describe, bean.path, bean.id,
					SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
				@Override
				public void onResult(SHARE_MEDIA share_media) {
					super.onResult(share_media);
					currencySure(activity, bean, json);
					// Only this mini program path notifies the page through backToApp(); the
					// dialog path in currencyWx never touches the WebView.
					WebViewUtil.toJsValue(webview,"javascript:backToApp()");
				}
			});
			shared.share();
		}
	}

	/**
	 * Two modes: isShareImage equal to 101 shares a bare image with the same source priority as
	 * shareImage, while any other value shares a card built from url, imageUrl, title and
	 * describe. Every branch reports through currencySure.
	 */
	private static void currencyWx(final WXPayWebActivity.ShareJson bean, final Activity activity, final String json) {
		final String type = bean.type;
		final String title = bean.title;
		final String describe = bean.describe;
		final String sharUrl = bean.url;
		final String imageUrl = bean.imageUrl;

		if (bean.isShareImage == 101){
			final byte[] byteArray = bean.imageByte;
			final String imageBase64 = bean.imageBase64;
			final String imageString = bean.imageString;
			// imageString wins over imageBase64, which wins over imageByte.
			if (imageString != null){
				if (type.equals("好友")) {
					new UMShareActionImp(activity, imageString, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
						@Override
						public void onResult(SHARE_MEDIA share_media) {
							super.onResult(share_media);
							currencySure(activity, bean, json);
						}
					}).toShareImage();
				} else if (type.equals("朋友圈")) {
					new UMShareActionImp(activity, imageString, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
						@Override
						public void onResult(SHARE_MEDIA share_media) {
							super.onResult(share_media);
							currencySure(activity, bean, json);
						}
					}).toShareImage();
				}
			}else if (imageBase64 != null){
				if (type.equals("好友")) {
					new UMShareActionImp(activity, SHARE_MEDIA.WEIXIN, imageBase64, new UMShareListenerImp() {
						@Override
						public void onResult(SHARE_MEDIA share_media) {
							super.onResult(share_media);
							currencySure(activity, bean, json);
						}
					}).toShareImage();
				} else if (type.equals("朋友圈")) {
					new UMShareActionImp(activity, SHARE_MEDIA.WEIXIN_CIRCLE, imageBase64, new UMShareListenerImp() {
						@Override
						public void onResult(SHARE_MEDIA share_media) {
							super.onResult(share_media);
							currencySure(activity, bean, json);
						}
					}).toShareImage();
				}
			}else{
				if (type.equals("好友")) {
					new UMShareActionImp(activity, byteArray, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
						@Override
						public void onResult(SHARE_MEDIA share_media) {
							super.onResult(share_media);
							currencySure(activity, bean, json);
						}
					}).toShareImage();
				} else if (type.equals("朋友圈")) {
					new UMShareActionImp(activity, byteArray, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
						@Override
						public void onResult(SHARE_MEDIA share_media) {
							super.onResult(share_media);
							currencySure(activity, bean, json);
						}
					}).toShareImage();
				}
			}

		}else{
			if (type.equals("好友")) {
				// This branch ends in toShare() rather than toShareImage(), matching the
				// constructor that takes url, imageUrl, title and describe.
				new UMShareActionImp(activity, sharUrl, imageUrl, title, describe, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						super.onResult(share_media);
						currencySure(activity, bean, json);
					}
				}).toShare();
			} else if (type.equals("朋友圈")) {
				new UMShareActionImp(activity, sharUrl, imageUrl, title, describe, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						super.onResult(share_media);
						currencySure(activity, bean, json);
					}
				}).toShare();
			}
		}

	}

	/**
	 * Two-step report: the page JSON is posted to bean.sureUrl, and only when the reply says
	 * todayShareCount is 1 is the same body posted to bean.awardUrl; a 200 from that second call
	 * shows the reward dialog.
	 */
	private static void currencySure(final Activity activity, final WXPayWebActivity.ShareJson bean, String json){
		// The map is built once and reused for both posts, so sureUrl and awardUrl receive
		// identical bodies.
		final HashMap<String, Object> hashMap = GsonUtil.parseJsonToMap(json);
		final News2Money news = RetrofitManager.getInstance2().create(News2Money.class);
		Call<TestHe> call = news.currencyPost(bean.sureUrl,OtherTools.getRequestBody(hashMap));
		new OkhttpPost<TestHe>(call)
				.postRequest(new OkhttpPost.successResponse() {
					@Override
					public void success(final Object t) {
						TestHe he = (TestHe) t;
						if (he.getState() == 200) {
							String result = he.getResult().toString();

							try {
								JSONObject object = new JSONObject(result);
								int todayShareCount = object.getInt("todayShareCount");
								// Any count other than 1, including later shares on the same day,
								// ends the flow here with no award request.
								if (todayShareCount == 1) {
									final int shareAmount;
									// amount is optional: null yields 0 in the dialog, while a
									// non-numeric string throws NumberFormatException, which the
									// surrounding catch swallows together with the award call.
									// Example: "1.5" gives 150.
									if (bean.amount != null) {
										double v = Double.parseDouble(bean.amount);
										double mulDouble = NumberUtil.mulDouble(v, 100);
										shareAmount = (int) mulDouble;
									} else {
										shareAmount = 0;
									}
									// news and hashMap are captured from the outer method, so the
									// award call reuses the same service instance and request
									// data.
									Call<TestHe> updateCheckCall = news.currencyPost(bean.awardUrl,OtherTools.getRequestBody(hashMap));
									new OkhttpPost<TestHe>(updateCheckCall)
											.postRequest(new OkhttpPost.successResponse() {
												@Override
												public void success(Object t) {
													TestHe he = (TestHe) t;
													if (he.getState() == 200) {
														// 905 is passed as the dialog's variant, the same
														// value shareImageSure uses.
														new EleActivityDialog(activity, shareAmount, new EleActivityDialog.SetOnClick() {
															@Override
															public void click() {
																Intent intent = new Intent(activity, GoldProfitActivity.class);
																activity.startActivity(intent);
															}
														},905).show();
														Vibrator vibrator3 = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
														vibrator3.vibrate(bean.vibratorTime == 0 ? 1000 : bean.vibratorTime);//震动时间
													}
												}
											}, false);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}, false);
	}


	/**
	 * Link share for the 722 flow; here json is the parsed bean, not a string, and on a listener
	 * result it goes to shareMoney722 with the captured user.
	 */
	private static void shareMoney(final WXPayWebActivity.ShareJson json, final User user, final Activity context) {
		final String type = json.type;
		final String title = json.title;
		final String describe = json.describe;
		final String url = json.url;
		final String imageUrl = json.imageUrl;
		if (type.equals("好友")) {
			new UMShareActionImp(context, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
				@Override
				public void onResult(SHARE_MEDIA share_media) {
					super.onResult(share_media);
					shareMoney722(user, json, context);
				}
			}).toShare();
		} else if (type.equals("朋友圈")) {
			new UMShareActionImp(context, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
				@Override
				public void onResult(SHARE_MEDIA share_media) {
					super.onResult(share_media);
					shareMoney722(user, json, context);
				}
			}).toShare();
		}
	}

	/**
	 * First step of the 722 report: sends uid, the invite fields and fromModel to moneyShare722,
	 * and continues to sureMoney722 only when todayShareCount comes back as 1.
	 */
	private static void shareMoney722(final User user, final WXPayWebActivity.ShareJson json,
									  final Activity context) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("uid", user.getId());
		map.put("inviteCode", json.inviteCode);
		map.put("activeId", json.activeId);
		map.put("inviteType", json.inviteType);
		// fromModel is the constant 1002 in every request map this class builds by hand.
		map.put("fromModel", 1002);
		final News2Money news = RetrofitManager.getInstance2().create(News2Money.class);
		Call<TestHe> updateCheckCall = news.moneyShare722(OtherTools.getRequestBody(map));
		new OkhttpPost<TestHe>(updateCheckCall)
				.postRequest(new OkhttpPost.successResponse() {
					@Override
					public void success(Object t) {
						TestHe he = (TestHe) t;
						if (he.getState() == 200) {
							String result = he.getResult().toString();
							try {
								JSONObject object = new JSONObject(result);
								int todayShareCount = object.getInt("todayShareCount");
								if (todayShareCount == 1) {
									sureMoney722(user, json, todayShareCount, context);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}, false);
	}

	/**
	 * Claims the 722 award: amount is scaled by 100 as in currencySure, then moneySure722 is
	 * posted; a 200 reply shows the 722 dialog and vibrates for a fixed 1000 ms, ignoring
	 * vibratorTime.
	 */
	private static void sureMoney722(final User user,final WXPayWebActivity.ShareJson json, int moneyShare,
									 final Activity context) {
		final  int  shareAmount;
		if (json.amount != null) {
			double v = Double.parseDouble(json.amount);
			double mulDouble = NumberUtil.mulDouble(v, 100);
			shareAmount = (int) mulDouble;
		}else{
			shareAmount = 0;
		}
		// The only caller passes a count it already checked to be 1, so this test holds on the
		// current path.
		if (moneyShare == 1) {
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("inviteCode", json.inviteCode);
			// str carries the DES.decrypt output of the stored telephone value, so user must be
			// non-null by this point.
			hashMap.put("str", DES.decrypt(user.getTelphone()));
			hashMap.put("activeId", json.activeId);
			hashMap.put("inviteType", json.inviteType);
			hashMap.put("fromModel", 1002);
			News2Money news = RetrofitManager.getInstance2().create(News2Money.class);
			Call<TestHe> updateCheckCall = news.moneySure722(OtherTools.getRequestBody(hashMap));
			new OkhttpPost<TestHe>(updateCheckCall)
					.postRequest(new OkhttpPost.successResponse() {
						@Override
						public void success(Object t) {
							TestHe he = (TestHe) t;
							if (he.getState() == 200) {
								new EleActivityDialog(context, shareAmount, new EleActivityDialog.SetOnClick() {
									@Override
									public void click() {
										Intent intent = new Intent(context, GoldProfitActivity.class);
										context.startActivity(intent);
									}
								},722).show();
								Vibrator vibrator3 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
								vibrator3.vibrate(1000);
							}
						}
					}, false);
		}
	}


	/**
	 * The 618 link share; both branches build the same map and call eleUsershare618, differing
	 * only in SHARE_MEDIA, so a change to the request must be made in both listeners.
	 */
	private static void share(final WXPayWebActivity.ShareJson json, final User user, final Activity context) {
		final String type = json.type;
		final String title = json.title;
		final String describe = json.describe;
		final String url = json.url;
		final String imageUrl = json.imageUrl;


		if (type.equals("好友")) {
			new UMShareActionImp(context, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
				@Override
				public void onResult(SHARE_MEDIA share_media) {
					super.onResult(share_media);
					// Unlike shareMoney722, this body carries no activeId or inviteType.
					HashMap<String, Object> map = new HashMap<>();
					map.put("uid", user.getId());
					map.put("inviteCode", json.inviteCode);
					map.put("fromModel", 1002);
					final News2Money news = RetrofitManager.getInstance2().create(News2Money.class);
					Call<TestHe> updateCheckCall = news.eleUsershare618(OtherTools.getRequestBody(map));
					new OkhttpPost<TestHe>(updateCheckCall)
							.postRequest(new OkhttpPost.successResponse() {
								@Override
								public void success(Object t) {
									TestHe he = (TestHe) t;
									if (he.getState() == 200) {
										String result = he.getResult().toString();
										try {
											JSONObject object = new JSONObject(result);
											int todayShareCount = object.getInt("todayShareCount");
											// Only the first share of the day, as counted by the
											// server, moves on to the award request.
											if (todayShareCount == 1) {
												getShareMoney(user, json, todayShareCount, context);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}, false);
				}
			}).toShare();
		} else if (type.equals("朋友圈")) {
			new UMShareActionImp(context, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
				@Override
				public void onResult(SHARE_MEDIA share_media) {
					super.onResult(share_media);
					HashMap<String, Object> map = new HashMap<>();
					map.put("uid", user.getId());
					map.put("inviteCode", json.inviteCode);
					map.put("fromModel", 1002);
					final News2Money news = RetrofitManager.getInstance2().create(News2Money.class);
					Call<TestHe> updateCheckCall = news.eleUsershare618(OtherTools.getRequestBody(map));
					new OkhttpPost<TestHe>(updateCheckCall)
							.postRequest(new OkhttpPost.successResponse() {
								@Override
								public void success(Object t) {
									TestHe he = (TestHe) t;
									if (he.getState() == 200) {
										String result = he.getResult().toString();
										try {
											JSONObject object = new JSONObject(result);
											int todayShareCount = object.getInt("todayShareCount");
											if (todayShareCount == 1) {
												getShareMoney(user, json, todayShareCount, context);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}, false);
				}
			}).toShare();
		}
	}

	/**
	 * Claims the 618 award through eleShareAward618 with inviteCode, the decrypted telephone value
	 * and fromModel; amount handling matches the other flows, so null gives 0 and "2" gives 200.
	 */
	private static void getShareMoney(final User user, final WXPayWebActivity.ShareJson json,
									  int todayShareCount, final Activity context) {
		final  int shareAmount;
		if (json.amount != null) {
			double v = Double.parseDouble(json.amount);
			double mulDouble = NumberUtil.mulDouble(v, 100);
			shareAmount = (int) mulDouble;
		}else{
			shareAmount = 0;
		}
		// Both callers in share() pass a count already checked to be 1.
		if (todayShareCount == 1) {
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("inviteCode", json.inviteCode);
			hashMap.put("str", DES.decrypt(user.getTelphone()));
			hashMap.put("fromModel", 1002);
			News2Money news = RetrofitManager.getInstance2().create(News2Money.class);
			Call<TestHe> updateCheckCall = news.eleShareAward618(OtherTools.getRequestBody(hashMap));
			new OkhttpPost<TestHe>(updateCheckCall)
					.postRequest(new OkhttpPost.successResponse() {
						@Override
						public void success(Object t) {
							TestHe he = (TestHe) t;
							// The dialog gets variant 618 and vibration stays fixed at 1000 ms
							// regardless of vibratorTime; tapping through opens
							// GoldProfitActivity.
							if (he.getState() == 200) { new EleActivityDialog(context, shareAmount, new EleActivityDialog.SetOnClick() {
								@Override
								public void click() {
									Intent intent = new Intent(context, GoldProfitActivity.class);
									context.startActivity(intent);
								}
							},618).show();

								Vibrator vibrator3 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
								vibrator3.vibrate(1000);
							}
						}
					}, false);
		}
	}

}
