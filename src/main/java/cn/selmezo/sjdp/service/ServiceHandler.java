/*
 * Handler() with no Looper binds to the thread that creates it, so that thread must have a Looper.
 */
package cn.selmezo.sjdp.service;

import android.os.Handler;

/**
 * 后台服务的Handler，在创建服务的线程上处理消息
 */
class ServiceHandler extends Handler {

	ServiceHandler(SystemService service) {
	}
}
