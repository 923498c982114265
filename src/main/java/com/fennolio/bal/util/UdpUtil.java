/*
 * Sends one UDP datagram and waits up to five seconds for a single reply. The reply is returned as
 * trimmed UTF-8 text.
 */
package com.fennolio.bal.util;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * UDP发送工具：发送一条内容并返回对方的应答，失败返回null
 * 
 */
public class UdpUtil {
	private static final int TIMEOUT = 5 * 1000;

	public static String send(String ip, int port, String content) {
		DatagramSocket socket = null;
		try {
			socket = new DatagramSocket();
			socket.setSoTimeout(TIMEOUT);
			byte[] data = content.getBytes("UTF-8");
			socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), port));
			// A reply longer than 1024 bytes is cut to fit. A multi-byte character split at the
			// cut decodes as a replacement character.
			byte[] buffer = new byte[1024];
			DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
			socket.receive(answer);
			return new String(answer.getData(), 0, answer.getLength(), "UTF-8").trim();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (socket != null) {
				socket.close();
			}
		}
	}
}
