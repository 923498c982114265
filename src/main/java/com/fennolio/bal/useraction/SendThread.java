/*
 * One-shot worker that sends each stored action by UDP to UserAction.IP and PORT and deletes every
 * entry whose reply was "01", leaving the rest for a later run. run always clears
 * UserAction.isSending, even on exception, so sendAction can start another thread.
 */
package com.fennolio.bal.useraction;

import com.fennolio.bal.util.UdpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 发送信息线程
 */
class SendThread extends Thread {

	public SendThread() {

	}

	private void send() {
		HashMap storage = UserActionStorage.storage;
		if (storage.isEmpty()) {
			return;
		}
		ArrayList keepList = new ArrayList();
		HashMap snapshot;
		// Locks the same class monitor as the synchronized put and remove, so the copy never
		// overlaps a change.
		synchronized (UserActionStorage.class) {
			snapshot = new HashMap(storage);
		}
		for (Iterator iter = snapshot.keySet().iterator(); iter.hasNext();) {
			Long keyTmp = (Long) iter.next();
			String contentTmp = (String) snapshot.get(keyTmp);
			String rtn = UdpUtil.send(UserAction.IP, UserAction.PORT,
					contentTmp);
			if (rtn != null && "01".equals(rtn)) {
				keepList.add(keyTmp);
			}			
		}
		for (Iterator iterator = keepList.iterator(); iterator.hasNext();) {
			Long keyTmp = (Long) iterator.next();
			UserActionStorage.remove(keyTmp);
		}
	}

	@Override
	public void run() {
		try {
			send();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			UserAction.isSending = false;
		}
	}

}
