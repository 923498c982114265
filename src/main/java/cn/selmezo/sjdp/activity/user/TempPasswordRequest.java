/*
 * Background request for a temporary password. It sends a GET to the API endpoint with the phone
 * number and type 1, then hands the outcome to owner.owner.handler15. The raw body goes as what 4;
 * any exception sends what 5 with its message.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

import com.fennolio.bal.util.HttpUtil;

/**
 * 获取临时密码的http请求代理类
 * @ClassName TempPasswordRequest
 */
class TempPasswordRequest implements Runnable {

	final RequestCodeClickListener owner;
	private final String phoneNumber;

	TempPasswordRequest(RequestCodeClickListener receiver, String phoneNumber) {
		this.owner = receiver;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void run() {
		// The message is obtained before the try so both the success and failure paths can send
		// it.
		Message msg15 = owner.owner.handler15.obtainMessage();
		try {
			StringBuilder url = new StringBuilder();
			url.append("http://www.bizreview.example/review/api/v1/").append("my/password/temporary");// 获取临时密码
			url.append("?phonenum=").append(phoneNumber)
					.append("&type=").append("1");
			String result = HttpUtil.get(url.toString());
			msg15.what = 4;
			msg15.obj = result;
			owner.owner.handler15.sendMessage(msg15);
		} catch (Exception e) {
			e.printStackTrace();
			msg15.what = 5;
			msg15.obj = e.getMessage();
			owner.owner.handler15.sendMessage(msg15);
		}
	}
}
