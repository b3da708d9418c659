/*
 * Turns an HTTP text response into a typed result for callers in the net package. A successful
 * response body is parsed by JsonUtil into T, treated as a ResultEntity, and handed to
 * onSuccess(T) only when its status flag is true. Every failure goes to the subclass's onFailed:
 * an HTTP error, an empty body, an unparsable body or a false status. If onFailed returns false,
 * notifyMsg shows the message as a toast.
 */
package com.telnonor.spider.net;

import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.net.entity.ResultEntity;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * @ClassName: JavaResponseHandler
 * @Description:处理json格式<泛型>请求回调，自动解析Json格式供net包使用
 */
public abstract class JavaResponseHandler<T> extends TextHttpResponseHandler {
	private Class<T> classType;
	private Type type;

	/**
	 * Each constructor sets only one of classType and type; when a Type was given, onSuccess
	 * parses with it.
	 */
	public JavaResponseHandler(Class<T> classType) {
		this.classType = classType;
	}

	public JavaResponseHandler(Type type) {
		this.type = type;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		LogUtil.dTag("JavaHttp", "onFailure---->" + responseString);
		// A null throwable message means no toast is shown, because notifyMsg skips empty or null
		// text.
		notifyMsg(onFailed(statusCode, responseString, throwable.getMessage()),
				throwable.getMessage());
	}

	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		LogUtil.dTag("JavaHttp", "onSuccess---->" + responseString);
		// An empty or null body counts as a failure and is reported with the HTTP status code.
		if (TextUtils.isEmpty(responseString)) {
			notifyMsg(onFailed(statusCode, responseString,"网络错误"),"网络错误");
			return;
		}
		Object resultEntityBase = null;
		if (type != null) {
			resultEntityBase = JsonUtil.parse(responseString, type);
		} else {
			resultEntityBase = JsonUtil.parse(responseString, classType);
		}
		if (resultEntityBase == null) {
			notifyMsg(onFailed(statusCode, responseString, "解析数据出错"),"解析数据出错");
			return;
		}

		// T must be ResultEntity or a subtype; any other parsed type makes this cast throw
		// ClassCastException.
		ResultEntity resultEntity = (ResultEntity) resultEntityBase;
		if (!resultEntity.isStatus()) {
			String msg = resultEntity.getMsg();
			// Server-side failures pass the entity's own code rather than the HTTP status code.
			notifyMsg(onFailed(resultEntity.getCode(), responseString, msg) ,msg);
			return;
		}
		onSuccess((T) resultEntityBase);
	}

	private void notifyMsg(boolean isTakedRunning, String msg) {
		if (!isTakedRunning) {
			if (!TextUtils.isEmpty(msg)) {
				Toast.makeText(SpiderApplication.getInstance(), msg,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 请求失败、返回数据无法解析或服务器返回错误编号{@linkplain ResultEntity#code}时回调
	 * 
	 * @param errorNo
	 *            请求错误编号
	 * @param strMsg
	 *            服务器返回的原始字符串
	 * @param errorMessage
	 *            请求错误描述
	 * @return 返回是否由业务层自己处理错误提示,false:将调用父类进行集体错误提示,true:由业务层自己处理错误提示。
	 */
	public abstract boolean onFailed(int errorNo, String strMsg, String errorMessage);

	/**
	 * 请求发送完毕，已收到回复
	 * 
	 * @param result
	 *            回复的json经过解析得来的数据
	 */
	public abstract void onSuccess(T result);

}
