/*
 * Shows long toasts, and turns AMap search error codes into Chinese messages that are both toasted
 * and written to the Android info log as a framed block. showerror drives that path: its switch
 * picks a message by throwing it, and one shared catch turns the message into a toast plus a
 * logError call. logError writes each line through print, using the separator that is built once
 * when the class loads. The log tag and the separator are static, so every call shares them.
 */
package com.lanrivik.peisong.MyUtils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

/**
 * 吐司工具类
 */
public class ToastUtil {

	/**
	 * Every line of a logError block goes out under this tag at info level, so filtering logcat by
	 * it shows the whole block together.
	 */
	public static final String TAG = "AMAP_ERROR";
	/**
	 * Set once by the static block below, then only read by logError to draw the frame lines.
	 */
	static String separatorLine;
	static {

		StringBuilder sb = new StringBuilder();
		// Eighty repetitions give an 80-character rule; printLog rows are 78 characters between
		// two bars, so they come out at the same 80 width.
		for (int i = 0; i < 80; i++) {
			sb.append("=");
		}
		separatorLine = sb.toString();

	}

	/**
	 * Writes one fixed block in order: rule, title, rule, message, code, blank line, lookup hint,
	 * help line, rule. Log.i is called once per line, so another thread's log lines can appear
	 * between them.
	 */
	private static void logError(String errorMsg, int errorCode) {
		print(separatorLine);
		print("                                   错误信息                                     ");
		print(separatorLine);
		print(errorMsg);
		print("错误码: " + errorCode);
		print("                                                                               ");
		print("如果需要更多信息，请根据错误码到以下地址进行查询");
		print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
		print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
		print(separatorLine);

	}

	/**
	 * Single point through which all logging here passes, so changing the tag or level here
	 * changes the whole block.
	 */
	private static void print(String logString) {
		Log.i(TAG, logString);
	}

	/**
	 * Boxes text into rows of 78 characters, recursing on the remainder. For example, 100
	 * characters print one full row of 78, then recurse on 22 characters padded with 56 spaces.
	 * Exactly 78 characters take the else branch and then recurse on an empty string, which prints
	 * a row of 78 spaces. A null message throws on length().
	 */
	private static void printLog(String errorMsg) {
		int length = errorMsg.length();
		if (length < 78) {
			StringBuilder sb = new StringBuilder();
			sb.append("|").append(errorMsg);
			// Pads with 78 minus the text length, so every row is a bar, 78 characters and a bar.
			for (int i = 0; i < 78 - errorMsg.length(); i++) {
				sb.append(" ");
			}
			sb.append("|");
			print(sb.toString());
		} else {
			print("|" + errorMsg.substring(0, 78) + "|");
			printLog(errorMsg.substring(78));
		}
	}

	/**
	 * 显示吐司
	 * 
	 * @param context
	 * @param resId
	 */
	public static void show(Context context, int resId) {
		// Here resId is a resource id, so this overload takes the text from the context's
		// resources rather than showing the number.
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示吐司
	 * 
	 * @param context
	 * @param msg
	 */
	public static void show(Context context, String msg) {
		// LENGTH_LONG is used here as in the resource-id overload, so both show for the same time.
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
	
	
	/**
	 * Every listed code throws an AMapException holding its message, and the catch below takes it.
	 * So each known code ends in the catch, and any other code ends in default. No case falls
	 * through, because each one throws. Both paths show a long toast and pass the original
	 * errorcode to logError, so the logged code is always the argument.
	 */
	public static void showerror(Context context,int errorcode){
		
		try {
			switch (errorcode) {
			case 1001:
				throw new AMapException("用户签名未通过");
			case 1002:
				throw new AMapException("用户key不正确或过期");
			case 1003:
				throw new AMapException("请求服务不存在");
			case 1004:
				throw new AMapException("访问已超出日访问量");
			case 1005:
				throw new AMapException("用户访问过于频繁");
			case 1006:
				throw new AMapException("用户IP无效");
			case 1007:
				throw new AMapException("用户域名无效");
			case 1008:
				throw new AMapException("用户MD5安全码未通过");
			case 1009:
				throw new AMapException("请求key与绑定平台不符");
			case 1010:
				throw new AMapException("IP访问超限");
			case 1011:
				throw new AMapException("服务不支持https请求");
			case 1012:
				throw new AMapException("权限不足，服务请求被拒绝");
			case 1013:
				throw new AMapException("开发者删除了key，key被删除后无法正常使用");
			case 1100:
				throw new AMapException("请求服务响应错误");
			case 1101:
				throw new AMapException("引擎返回数据异常");
			case 1102:
				throw new AMapException("服务端请求链接超时");
			case 1103:
				throw new AMapException("读取服务结果超时");
			case 1200:
				throw new AMapException("请求参数非法");
			case 1201:
				throw new AMapException("缺少必填参数");
			case 1202:
				throw new AMapException("请求协议非法");
			case 1203:
				throw new AMapException("其他未知错误");
			case 1800:
				throw new AMapException("没有对应的错误");
			case 1801:
				throw new AMapException("协议解析错误 - ProtocolException");
			case 1802:
				throw new AMapException("socket 连接超时 - SocketTimeoutException");
			case 1803:
				throw new AMapException("url异常 - MalformedURLException");
			case 1804:
				throw new AMapException("未知主机 - UnKnowHostException");
			case 1806:
				throw new AMapException("http或socket连接失败 - ConnectionException");
			case 1900:
				throw new AMapException("未知错误");
			case 1901:
				throw new AMapException("无效的参数 - IllegalArgumentException");
			case 1902:
				throw new AMapException("IO 操作异常 - IOException");
			case 1903:
				throw new AMapException("空指针异常 - NullPointException");
			case 2000:
				throw new AMapException("tableID格式不正确不存在");
			case 2001:
				throw new AMapException("ID不存在");
			case 2002:
				throw new AMapException("服务器维护中");
			case 2003:
				throw new AMapException("key对应的tableID不存在");
			case 2100:
				throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
			case 2101:
				throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
			case 2200:
				throw new AMapException("已开启自动上传");
			case 2201:
				throw new AMapException("USERID非法");
			case 2202:
				throw new AMapException("NearbyInfo对象为空");
			case 2203:
				throw new AMapException("两次单次上传的间隔低于7秒");
			case 2204:
				throw new AMapException("Point为空，或与前次上传的相同");
			case 3000:
				throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
			case 3001:
				throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
			case 3002:
				throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
			case 3003:
				throw new AMapException("起点终点距离过长");
			case 4000:
				throw new AMapException("短串分享认证失败");
			case 4001:
				throw new AMapException("短串请求失败");
			// Codes not listed, for example 1805, show the fixed prefix followed by the number and
			// log the block with that same code.
			default:
				Toast.makeText(context,"查询失败："+errorcode, Toast.LENGTH_LONG).show();
				logError("查询失败", errorcode);
				break;
			}
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(),Toast.LENGTH_LONG).show();
			logError(e.getMessage(), errorcode);
		}
		
		
	}
	
	
}
